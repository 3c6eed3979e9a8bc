/*
 * Groups ad tag lists by placement, with each list read from its JSON key. Every list is nullable,
 * so callers must check for null before use.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class AdPriority(
        @SerializedName("pauseBanner") var pauseArray: ArrayList<AdTag>?,
        @SerializedName("banner300x250") var bannerArray: ArrayList<AdTag>?,
        @SerializedName("interstitial") var interstitialArray: ArrayList<AdTag>?,
        @SerializedName("bottomBanner") var bottomBannerArray: ArrayList<AdTag>?
)
