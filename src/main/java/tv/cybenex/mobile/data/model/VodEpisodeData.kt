/*
 * Holds one VOD title's episode listing as Gson reads it. SerializedName maps capitalized JSON
 * keys onto mutable properties, and episodes, trailers and clips are kept as separate lists.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor, and keys missing
 * from the JSON keep values such as vodType "01" and empty lists.
 */
data class VodEpisodeData(
    @SerializedName("Title")
    var title: String = "",
    @SerializedName("Finish")
    var finish: Boolean = false,
    @SerializedName("LastEpisode")
    var lastEpisode: Int = 0,
    @SerializedName("VODType")
    var vodType: String = "01",
    @SerializedName("Classic")
    var classic: Boolean = false,
    @SerializedName("HeadFrame")
    var headFrame: String = "",
    @SerializedName("HeadFrameBanner")
    var headFrameBanner: String = "",
    @SerializedName("VideoFrom")
    var videoFrom: String = "1",
    @SerializedName("UpdateDate")
    var updateDate: String = "",

    @SerializedName("Episodes")
    var episodes: ArrayList<EpisodeData> = ArrayList(),
    @SerializedName("Trailer")
    var trailer: ArrayList<TrailerData> = ArrayList(),
    @SerializedName("Clips")
    var clips: ArrayList<ClipsData> = ArrayList()
)
