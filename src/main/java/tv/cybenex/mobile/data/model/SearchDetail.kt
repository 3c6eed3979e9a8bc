/*
 * Holds one search result record parsed by Gson, with each property bound to its upper-case JSON
 * key through @SerializedName.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps these
 * defaults for keys missing from the JSON; totalEpisode starts at -1 rather than 0, and type has
 * no JSON key, so it stays "detail" unless code sets it.
 */
data class SearchDetail(
        @SerializedName("fsTITLE_M")
        var titleM: String = "",
        @SerializedName("fnEPISODE")
        var episode: Int = 0,
        @SerializedName("fsCONTENT")
        var content: String? = null,
        @SerializedName("fbHAS_VIDEO")
        var hasVideo: Boolean = false,
        @SerializedName("fsARTICLE_CATE")
        var category: String = "",
        @SerializedName("fsVOD_NO")
        var vodNo: String? = null,
        @SerializedName("fnSEQ")
        var seq: Int = 0,
        @SerializedName("fsTITLE")
        var title: String = "",
        @SerializedName("fsIMAGE")
        var imageUrl: String = "",
        @SerializedName("fdDATE")
        var date: String? = null,
        @SerializedName("fsVOD_TYPE")
        var vodType: String = "",
        @SerializedName("fnTOTAL_EPISODE")
        var totalEpisode: Int = -1,
        @SerializedName("fbIS_FINAL")
        var isFinal: Boolean = false,
        @SerializedName("fsIMAGE_LOGO_PC")
        var logoPC: String? = null,
        @SerializedName("fsIMAGE_LOGO_MOBILE")
        var logoMobile: String? = null,
        var type:String = "detail"
)
