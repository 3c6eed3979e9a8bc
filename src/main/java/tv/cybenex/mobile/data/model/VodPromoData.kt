/*
 * Holds one promo block: its ID, title, subtitle, a temp string and the VodData items read from
 * the Detail key.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

data class VodPromoData(
    @SerializedName("ID")
    val id: String,
    @SerializedName("Title")
    val title: String,
    @SerializedName("SubTitle")
    val subTitle: String,
    @SerializedName("Temp")
    val temp: String,
    @SerializedName("Detail")
    val details: ArrayList<VodData>
)
