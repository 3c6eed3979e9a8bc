/*
 * Holds nine values that Gson binds from the JSON keys given in SerializedName, and the
 * constructor requires every one of them.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson fills these fields without calling this constructor.
 */
data class ClientVar(
        @SerializedName("fsTYPE") var type: String,
        @SerializedName("fsVOD_NO") var vodNo: String,
        @SerializedName("fnSEQ") var seq:Int,
        @SerializedName("fsPART") var part: String,
        @SerializedName("fnTIME") var time: Long,
        @SerializedName("fsHEAD_FRAME") var headFrame: String,
        @SerializedName("fsTITLE") var title: String,
        @SerializedName("fnEPISODE") var episode: Int,
        @SerializedName("fsVIDEO_FROM") var videoFrom: String
)
