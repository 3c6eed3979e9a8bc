/*
 * Holds one clip's sequence, episode, subtitle, thumbnail, play date and end date, which Gson maps
 * from PascalCase JSON keys.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

/**
 * Both dates stay raw strings.
 */
data class ClipsData(
        @SerializedName("Seq") var seq: Int,
        @SerializedName("Episode") var episode: Int,
        @SerializedName("SubTitle") var subTitle: String,
        @SerializedName("Thumbnail") var thumbnail: String,
        @SerializedName("PlayDate") var playDate: String,
        @SerializedName("EndDate") var endDate: String
)
