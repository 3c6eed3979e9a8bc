/*
 * Holds one Gson-parsed record whose keys, such as VODID and Title, use plain names rather than
 * Vod's prefixed ones.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so a missing string or list key leaves null behind non-null types.
 */
data class VodData(
    @SerializedName("VODID") val id: String,
    @SerializedName("VODType") val type: String,
    @SerializedName("VideoFrom") val videoFrom: String,
    @SerializedName("Title") val title: String,
    @SerializedName("HeadFrame") val headFrame: String,
    @SerializedName("Finish") val finish: Boolean,
    @SerializedName("LastEpisode") val lastEpisode: Int,
    @SerializedName("Actor") val actor: String,
    @SerializedName("Guest") val guest: String,
    @SerializedName("SubTypes") val subTypes: ArrayList<VodSubType>
)
