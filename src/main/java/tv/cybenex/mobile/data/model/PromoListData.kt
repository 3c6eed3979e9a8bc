/*
 * Maps one promo list from JSON through Gson, with its entries held as PromoDetailData in details.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Unlike the other two models, no property here has a default value, and only link is declared
 * nullable.
 */
data class PromoListData(
        @SerializedName("ID")
        var id: Int,
        @SerializedName("Title")
        var title: String,
        @SerializedName("Type")
        var type: Int,
        @SerializedName("Temp")
        var placeType: Int,
        @SerializedName("Link")
        var link: String?,
        @SerializedName("Detail")
        var details: ArrayList<PromoDetailData>
)
