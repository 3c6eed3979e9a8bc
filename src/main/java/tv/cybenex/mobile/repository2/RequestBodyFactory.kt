/*
 * Serializes a JSONObject with toString into an OkHttp request body typed application/json, UTF-8.
 */
package tv.cybenex.mobile.repository2

import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

open class RequestBodyFactory {
    fun toRequestBody(json: JSONObject): RequestBody{
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString())
    }
}
