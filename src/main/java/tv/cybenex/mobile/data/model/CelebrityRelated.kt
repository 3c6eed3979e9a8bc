/*
 * Gson maps one related-item JSON object onto these properties; a key missing from the JSON keeps
 * its default, such as -1 for seq.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

data class CelebrityRelated(
    @SerializedName("fsVOD_NO")
    var vodNo: String = "",

    @SerializedName("fnSEQ")
    var seq: Int = -1,

    @SerializedName("fsTITLE")
    var title: String = "",

    @SerializedName("fsHEAD_FRAME")
    var headFrame: String = "",

    @SerializedName("fsUNIT_NAME")
    var unitName: String = ""
)
