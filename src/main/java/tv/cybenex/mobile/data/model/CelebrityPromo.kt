/*
 * Gson reads one celebrity promo, with its title, type, more link and detail list, from the
 * annotated JSON keys.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

/**
 * Detail entries default to an empty list and the id defaults to zero.
 */
data class CelebrityPromo(
    @SerializedName("fnID")
    var id: Int? = 0,
    @SerializedName("fsPROMO_TITLE")
    var promoTitle: String? = "",
    @SerializedName("fsPROMO_TYPE")
    var promoType: String? = "",
    @SerializedName("fsMORE_LINK")
    var moreLink: String? = "",
    @SerializedName("PROMO_DETAIL")
    var promoDetail: List<CelebrityPromoDetail>? = listOf()
)
