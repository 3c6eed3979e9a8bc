/*
 * Loads a single interstitial by walking a list of ad tags in order, each naming an ad network by
 * its schema and a unit id, and moving to the next tag whenever a load fails. The first successful
 * load ends the walk and leaves that network's ad in its field. show() checks whether any held ad
 * is ready. It then either shows or discards the ad, depending on the time since the last ad as
 * stored in PreferenceStore, and once past that check clears every field. The position in the list
 * is kept across calls to load().
 */
package tv.cybenex.mobile.ad

import android.app.Activity
import android.content.Context
import com.valriria.ValririaADListener
import com.valriria.ValririaInterstitialAD
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import tv.cybenex.mobile.data.model.AdTag
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.utils.AppUtils
import tv.cybenex.mobile.utils.Logger
import java.util.Date

class InterstitialAdManager(mContext: Context) {
    private val logTag = "InterstitialAd"
    private var context: Context = mContext
    private var callback: AdCallback? = null
    private var tags: ArrayList<AdTag> = ArrayList()
    private var admobAd: com.google.android.gms.ads.interstitial.InterstitialAd? = null
    private var facebookAd: InterstitialAd? = null
    private var mediaLinkAd: com.sdk.api.InterstitialAd? = null
    private var admanagerAd: AdManagerInterstitialAd? = null
    private var valririaAd: ValririaInterstitialAD? = null
    /**
     * Index into tags of the tag being tried. It only grows and load() does not reset it, so with
     * three tags of which the first two failed, a second load() on this instance starts at
     * tags[2].
     */
    private var index = 0
    /**
     * Starts an asynchronous load for one tag. Failure callbacks report, drop the ad and call
     * loadNextTag, success callbacks only report, and an unknown schema skips straight to the next
     * tag.
     */
    private fun loadTag(tag: AdTag) {
        Logger.instance.logVerbose(logTag, "loadAd:" + tag.schema + ", " + tag.tag)
        when (tag.schema) {
            "facebook" -> {
                // The Facebook ad object exists before it has loaded, which is why show() checks
                // isAdLoaded instead of null for it.
                facebookAd = InterstitialAd(context, tag.tag)
                val loadAdConfig = facebookAd?.buildLoadAdConfig()
                        ?.withAdListener(object : InterstitialAdListener {
                            override fun onAdLoaded(ad: Ad?) {
                                callback?.onAdLoaded(logTag)
                            }

                            override  fun onError(ad: Ad?, error: AdError?) {
                                callback?.onAdFailLoad(logTag, error?.errorMessage)
                                facebookAd = null
                                loadNextTag()
                            }

                            override fun onInterstitialDisplayed(p0: Ad?) {
                            }

                            override fun onLoggingImpression(p0: Ad?) {
                            }

                            override fun onInterstitialDismissed(p0: Ad?) {
                            }

                            override fun onAdClicked(p0: Ad?) {
                            }
                        })
                        ?.build()

                facebookAd?.loadAd(loadAdConfig)
            }
            "admob" -> {
                val request = AdRequest.Builder().build()
                com.google.android.gms.ads.interstitial.InterstitialAd.load(context, tag.tag, request, object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        callback?.onAdFailLoad(logTag, p0.toString())
                        admobAd = null
                        loadNextTag()
                    }

                    override fun onAdLoaded(p0: com.google.android.gms.ads.interstitial.InterstitialAd) {
                        callback?.onAdLoaded(logTag)
                        // Assigned only on success, so a non-null admobAd means a loaded ad.
                        admobAd = p0
                    }
                })
            }
            "medialink" -> {
                // As with Facebook, this object is held while loading, and show() relies on
                // isAdReady for readiness.
                mediaLinkAd = com.sdk.api.InterstitialAd(context, tag.tag)
                mediaLinkAd!!.setListener(object : com.sdk.api.InterstitialAdListener {
                    override fun onAdFailed(errorCode: Int) {
                        callback?.onAdFailLoad(logTag, errorCode.toString())
                        mediaLinkAd = null
                        loadNextTag()
                    }

                    override fun onAdLoaded() {
                        callback?.onAdLoaded(logTag)
                    }

                    override fun onAdDisplayed() {
                    }

                    override fun onAdDismissed() {
                    }

                    override fun onAdClicked() {
                    }
                })
                mediaLinkAd?.setNeedPrepareView(true)
                mediaLinkAd?.setRequestMode(2)
                mediaLinkAd?.loadAd()
            }
            "dfp" -> {
                val request = AdManagerAdRequest.Builder().build()
                AdManagerInterstitialAd.load(context, tag.tag, request, object : AdManagerInterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        callback?.onAdFailLoad(logTag, p0.toString())
                        admanagerAd = null
                        loadNextTag()
                    }

                    override fun onAdLoaded(p0: AdManagerInterstitialAd) {
                        callback?.onAdLoaded(logTag)
                        admanagerAd = p0
                    }
                })
            }
            "valriria" -> {
                valririaAd = ValririaInterstitialAD(context)
                valririaAd?.setAdUnit(tag.tag)
                valririaAd?.setAdListener(object : ValririaADListener {
                    override fun onAdFailLoaded(errorCode: String?) {
                        callback?.onAdFailLoad(logTag, errorCode)
                        // The failed valriria ad is destroyed before its reference is dropped.
                        valririaAd?.destroy()
                        valririaAd = null
                        loadNextTag()
                    }

                    override fun onAdLoaded(adUnit: String?) {
                        callback?.onAdLoaded(logTag)
                    }

                })
                valririaAd?.loadAd()
            }

            else -> loadNextTag()
        }
    }


    /**
     * Stops silently past the end of the list: with two tags that both fail, index goes from 0 to
     * 1 (loading tags[1]) and then to 2, after which nothing more is loaded or reported.
     */
    private fun loadNextTag() {
        index++
        if (tags.size > index) {
            val next = tags[index]
            loadTag(next)
        }
    }

    /**
     * Replaces the tag list and callback, then starts at the current index; an empty list or an
     * index already past the end loads nothing and calls no callback.
     */
    fun load(tags: ArrayList<AdTag>, callback: AdCallback?) {
        Logger.instance.logVerbose(logTag, "load")
        this.tags = tags
        this.callback = callback
        if (tags.size > index) {
            val next = tags[index]
            loadTag(next)
        }
    }


    fun show(activity: Activity, sharedPreferenceManager: PreferenceStore) {

        // Returns without touching the delay or the held ads when no network has a ready ad.
        if (admanagerAd == null
                && admobAd == null
                && facebookAd?.isAdLoaded != true
                && mediaLinkAd?.isAdReady != true
                && valririaAd == null)
            return
        val isDebugMode = sharedPreferenceManager.isDebugMode
        // Debug mode passes a delay of 0 to the check; otherwise the delay stored in preferences
        // is used along with the time of the last shown ad.
        val delay = if (isDebugMode) 0 else sharedPreferenceManager.adDelay
        val delayTimeOut = AppUtils.isDelayTimeOut(delay, sharedPreferenceManager.lastAdTime)
        if(delayTimeOut) {
            // The timestamp, in milliseconds since the epoch, is recorded before showing and
            // counts toward the next delay check.
            sharedPreferenceManager.lastAdTime = Date().time
            // Every held ad is shown, and because the walk stops at its first success, one load()
            // chain leaves at most one of these set.
            admanagerAd?.show(activity)
            admobAd?.show(activity)
            facebookAd?.show()
            mediaLinkAd?.show()
            valririaAd?.show()
        } else {
            // Inside the delay window the ads are discarded rather than kept.
            facebookAd?.destroy()
            valririaAd?.destroy()
        }
        // A shown or discarded ad is not held, so a new load() is needed before the next show.
        admanagerAd = null
        admobAd = null
        facebookAd = null
        mediaLinkAd = null
        valririaAd = null
    }
}
