/*
 * Wraps the outcome of one HTTP call as a status code, an optional body and an error message. The
 * Response constructor copies the status code. On failure it also reads the error body and tries
 * to parse it as the Success/ErrMessage/Data envelope. The Throwable constructor records a failed
 * call as code 500. In both cases isSuccessful judges by code alone.
 */
package tv.cybenex.mobile.api

import java.io.IOException
import org.json.JSONObject
import retrofit2.Response
import tv.cybenex.mobile.utils.Logger

class ApiResult<T> {
    private val tag = ApiResult::class.java.simpleName
    var code = 999
        private set
    var body: T? = null
        private set
    /**
     * Only the failure path overwrites this, so a 2xx result keeps "unknown error" here.
     */
    var errorMessage: String? = "unknown error"
        private set

    /**
     * A 500 from the Throwable constructor and any non-2xx status both read as failed here.
     */
    val isSuccessful: Boolean
        get() = code in 200..299

    constructor(response: Response<T>) {
        this.code = response.code()

        if (response.isSuccessful) {
            this.body = response.body()
        }
        else {
            // Reading the error body can throw IOException; that case is logged and treated like a
            // missing body.
            val apiError = if (response.errorBody() != null) {
                try {
                    response.errorBody()!!.string()
                } catch (e: IOException) {
                    Logger.logDebug(tag, "error while parsing response")
                    null
                }
            } else null
            // Fall back to the HTTP status message when the error body is missing or blank
            var msg = if (apiError == null || apiError.trim { it <= ' ' }.isEmpty()) response.message() else apiError

            this.body = response.body()
            try {
                // Example: a 400 whose error body is
                // {"Success":false,"ErrMessage":"bad","Data":null} leaves msg = "bad" and builds
                // ApiResponse(false, "bad", null). A plain-text status message fails JSONObject
                // parsing, so msg stays as that text.
                JSONObject(msg).run {
                    if(has("ErrMessage")) {
                        // msg is replaced before Success and Data are read, so if either key is
                        // missing and building the envelope throws, the ErrMessage text is still
                        // kept.
                        msg = getString("ErrMessage")
                    }
                    ApiResponse(getBoolean("Success"), msg, get("Data"))
                }.apply {
                    // The parsed envelope becomes the body only when the response carried none;
                    // the cast to T is unchecked.
                    if (this@ApiResult.body == null) {
                        this@ApiResult.body = this as T
                    }
                }
            } catch (ex: Exception) {
                Logger.logDebug(tag, "error message cannot convert JSON")
            }
            this.errorMessage = msg

        }
        // Every response is logged at error level here, including successful ones.
        Logger.logError(
            tag,
            "Code:$code,Body:${body?.run { this.toString() }},ErrorMessage:$errorMessage"
        )
    }

    /**
     * Used when the call produced no response; errorMessage is null if the throwable has no
     * message.
     */
    constructor(error: Throwable) {
        this.code = 500
        this.body = null
        this.errorMessage = error.message
    }
}
