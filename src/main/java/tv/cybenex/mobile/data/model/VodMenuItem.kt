/*
 * Describes one VOD menu entry as six strings read by Gson.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to an empty string, so keys absent from the JSON stay empty.
 */
data class VodMenuItem(
    @SerializedName("label")
    var label: String = "",
    @SerializedName("category")
    var category: String = "",
    @SerializedName("typeCode")
    var typeCode: String = "",
    @SerializedName("bannerCode")
    var bannerCode: String = "",
    @SerializedName("promoCode")
    var promoCode: String = "",
    @SerializedName("viewPath")
    var viewPath: String = ""
)
