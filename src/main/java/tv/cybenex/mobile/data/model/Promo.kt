/*
 * Gson-mapped promotion with ID, title, type and temp fields; link and detailList are nullable, so
 * readers must handle JSON that omits them.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

data class Promo(
    @SerializedName("ID")
    val id: Int,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Type")
    val type: String,
    @SerializedName("Temp")
    val temp: String,
    @SerializedName("Link")
    val link: String?,
    @SerializedName("Detail")
    val detailList: List<PromoDetail>?
)
