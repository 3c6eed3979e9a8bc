/*
 * Holds one episode's sequence, number, subtitle, thumbnail and play and end dates, read from
 * capitalized JSON keys.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only isSelect has a default, so code that builds this directly must pass all six other values.
 */
data class EpisodeData(
    @SerializedName("Seq") var seq: Int,
    @SerializedName("Episode") var episode: Int,
    @SerializedName("SubTitle") var subTitle: String,
    @SerializedName("Thumbnail") var thumbnail: String,
    @SerializedName("PlayDate") var playDate: String,
    @SerializedName("EndDate") var endDate: String,
    var isSelect: Boolean = false
)
