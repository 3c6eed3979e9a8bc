/*
 * Maps one entry of the Detail array in PromoListData from JSON through Gson.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only iframeUrl is declared nullable, and every property defaults to an empty string when its key
 * is absent from the JSON.
 */
data class PromoDetailData(
        @SerializedName("ID")
        var id: String = "",
        @SerializedName("Title")
        var title: String = "",
        @SerializedName("StartDate")
        var startDate: String = "",
        @SerializedName("Headframe")
        var headFrame: String = "",
        @SerializedName("Headframe_m")
        var headFrameMobile: String = "",
        @SerializedName("CDNID")
        var cdnId: String = "",
        @SerializedName("IframeURL")
        var iframeUrl: String? = "",
        @SerializedName("BreadcrumbText")
        var breadCrumbText: String = ""
)
