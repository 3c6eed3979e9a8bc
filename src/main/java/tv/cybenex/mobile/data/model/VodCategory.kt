/*
 * Gson fills code, name and the overseas flag from JSON keys; unannotated isSelect uses its own
 * name.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

data class VodCategory (
    @SerializedName("fsCODE") var code: String = "",
    @SerializedName("fsNAME") var name: String = "",
    @SerializedName("fcOVERSEAS") var overSeas: Boolean = false,
    var isSelect: Boolean = false
)
