/*
 * Holds one episode record that Gson parses; every property is nullable and defaults to empty,
 * zero or a plain object.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

data class CelebrityEpisode(
    @SerializedName("fsVOD_NO")
    var vodNo: String? = "",
    @SerializedName("fnSEQ")
    var seq: Int? = 0,
    @SerializedName("fnEPISODE")
    var episode: Int? = 0,
    @SerializedName("fsUNIT_NAME")
    var unitName: String? = "",
    @SerializedName("fsHEAD_FRAME")
    var headFrame: String? = "",
    @SerializedName("fdPLAY_DATE")
    var playDate: String? = "",
    var lstTYPE: Any? = Any()
)
