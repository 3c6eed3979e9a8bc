/*
 * Holds one item's ID, title, start date, two head-frame images, CDN ID and two optional links,
 * which Gson binds to JSON keys.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only iframeUrl and link are declared nullable.
 */
data class ConcentrationData(
        @SerializedName("ID") var id: String,
        @SerializedName("Title") var title: String,
        @SerializedName("StartDate") var startDate: String,
        @SerializedName("Headframe") var headFrame: String,
        @SerializedName("Headframe_m") var headFrameMobile: String,
        @SerializedName("CDNID") var cdnId: String,
        @SerializedName("IframeURL") var iframeUrl: String?,
        @SerializedName("Link") var link: String?
)
