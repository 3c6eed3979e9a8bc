/*
 * Gson fills these properties from the JSON keys named in @SerializedName; because every parameter
 * has a default, missing keys keep those defaults.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

data class Banner(
    @SerializedName("fsIMAGE1")
    var image_PC: String = "",
    @SerializedName("fsIMAGE2")
    var image_Mobile: String = "",
    @SerializedName("fbIS_TARGET")
    var isTarget: Boolean = false,
    @SerializedName("fsURL")
    var url: String = "",
    @SerializedName("fsEMBED")
    var embed: String = ""
)
