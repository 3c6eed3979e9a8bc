/*
 * Loads one Ad Manager interstitial for a fixed ad unit and shows it later, so loadAd must succeed
 * before showAd has anything to display.
 */
package tv.cybenex.mobile.ad

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import tv.cybenex.mobile.links.SiteUrls

class AdManagerInterstitialLoader(mContext: Context) {

    private var context = mContext
    private var interstitialAd: AdManagerInterstitialAd? = null


    /**
     * Each call sends a fresh request; on success the new ad replaces any held one, and the
     * listener hears the outcome asynchronously.
     */
    fun loadAd(listener: LoadListener) {
        val request = AdManagerAdRequest.Builder().build()
        AdManagerInterstitialAd.load(context, SiteUrls.AD_UNIT_PATH, request, object : AdManagerInterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(p0: LoadAdError) {
                listener.onLoadFailed()
            }

            override fun onAdLoaded(p0: AdManagerInterstitialAd) {
                interstitialAd = p0
                listener.onLoadSucceeded()
            }

        })

    }

    /**
     * Does nothing until a load has succeeded, and the ad is not cleared after showing.
     */
    fun showAd(activity: Activity) {
        interstitialAd?.show(activity)
    }

    interface LoadListener {
        fun onLoadSucceeded() {}
        fun onLoadFailed() {}
    }
}
