/*
 * Maps one promoted item from JSON through Gson, binding each property to its SerializedName key.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

/**
 * With a default on every property, a key missing from the JSON leaves -1 in channelId and
 * totalEpisode, false in isFinal and empty strings elsewhere.
 */
data class PromoDetail (
    @SerializedName("Type")
    var type: String = "",
    @SerializedName("VOD_NO")
    var vodNo: String = "",
    @SerializedName("FourGTVID")
    var id: String = "", // ID
    @SerializedName("ChannelID")
    var channelId: Int = -1, // ID
    @SerializedName("Title")
    var title: String = "",
    @SerializedName("HeadFrame")
    var image: String = "",
    @SerializedName("LastEpisode")
    var totalEpisode: Int = -1,
    @SerializedName("Finish")
    var isFinal: Boolean = false,
    @SerializedName("LogoImage_PC")
    var channelImagePC: String = "",
    @SerializedName("LogoImage_Mobile")
    var channelImageMobile: String = ""
)
