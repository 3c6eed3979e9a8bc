/*
 * Gson maps one trailer entry's capitalized JSON keys onto these properties.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so building one directly must supply all six.
 */
data class TrailerData(
    @SerializedName("Seq")
    var seq: Int,

    @SerializedName("Episode")
    var episode: Int,

    @SerializedName("SubTitle")
    var subTitle: String,

    @SerializedName("Thumbnail")
    var thumbnail: String,

    @SerializedName("PlayDate")
    var playDate: String,

    @SerializedName("EndDate")
    var endDate: String
)
