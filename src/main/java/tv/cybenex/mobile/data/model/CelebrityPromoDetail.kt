/*
 * Maps one promo detail JSON object, with its nested episode list, onto Kotlin properties through
 * Gson, each annotation naming the JSON key.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; a missing key then
 * keeps its default, such as -1 for seq, while an explicit JSON null still arrives as null.
 */
data class CelebrityPromoDetail(
    @SerializedName("fsTYPE")
    var type: String? = "",

    @SerializedName("fsTYPE_NAME")
    var typeName: String? = "",

    @SerializedName("fsVOD_NO")
    var vodNo: String? = "",

    @SerializedName("fnSEQ")
    var seq: Int? = -1,

    @SerializedName("fsTITLE")
    var title: String? = "",

    @SerializedName("fdDATE")
    var date: String? = "",

    @SerializedName("fnYEAR")
    var year: Int? = 0,

    @SerializedName("fsIMAGE")
    var image: String? = "",

    @SerializedName("fnTOTAL_EPISODE")
    var totalEpisode: Int? = 0,

    @SerializedName("fbIS_FINAL")
    var isFinal: Boolean? = false,

    @SerializedName("fsQUALITY")
    var quality: String? = "",

    @SerializedName("fsDESCRIPTION")
    var description: String? = "",

    @SerializedName("fsUNIT_NAME")
    var unitName: String? = "",

    @SerializedName("clsVOD_EPISODE_LIST")
    var episodeList: List<CelebrityEpisode>? = listOf()
)
