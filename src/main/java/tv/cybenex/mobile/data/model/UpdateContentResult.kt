/*
 * Gson result pairing a channel string with a read-only list of Vod entries.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

data class UpdateContentResult(
    @SerializedName("channel")
    val channel: String,

    @SerializedName("vod")
    val vodList: List<Vod>
)
