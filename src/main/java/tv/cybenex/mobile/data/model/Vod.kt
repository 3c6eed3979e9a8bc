/*
 * Holds one record that Gson parses from JSON. Each annotated key fills its property; newOrder,
 * hotOrder and lstTYPE have no annotation, so Gson reads them from keys matching their own names.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only vodNo lacks a default, so there is no no-argument constructor. The -1, empty and "1"
 * defaults therefore apply only when built in Kotlin code.
 */
data class Vod(
    @SerializedName("fsVOD_NO") val vodNo: String,
    @SerializedName("fsTITLE") var title: String = "",
    @SerializedName("fsTYPE1") var channelType: String = "",
    @SerializedName("fbIS_FINAL") var isFinal: Boolean = false,
    @SerializedName("fnTOTAL_EPISODE") var episode: Int = -1,
    @SerializedName("fbIS_FREE") var isFree: Boolean = false,
    @SerializedName("fsHEAD_FRAME") var frame: String = "",
    @SerializedName("fdDATE") var date: String? = "",
    @SerializedName("fbDOWN") var down: Boolean = false,
    @SerializedName("fcOVERSEAS") var overseas: Boolean = false,
    @SerializedName("fsVIDEO_FROM") var videoFrom: String = "1",
    var newOrder: Int = -1,
    var hotOrder: Int = -1,
    var lstTYPE: ArrayList<VodCategory>? = ArrayList()
)
