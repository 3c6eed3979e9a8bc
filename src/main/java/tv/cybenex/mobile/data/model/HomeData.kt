/*
 * Gson-mapped home payload with three lists (glance, concentration and promo entries) and one live
 * item; every parameter has a default, so fields missing from the JSON stay null.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

data class HomeData(
    @SerializedName("Glance")
    var glance: ArrayList<GlanceData>? = null,
    @SerializedName("Concentration")
    var concentration: ArrayList<ConcentrationData>? = null,
    @SerializedName("PromoList")
    var promoList: ArrayList<PromoListData>? = null,
    @SerializedName("Live")
    var live: HomeLiveData? = null
)
