/*
 * Shows one medium-rectangle ad in a caller's container by trying a list of ad tags in order until
 * one loads. Each tag's schema picks an ad SDK: "dfp", "admob", "facebook" or "medialink". load
 * and reload start the attempt at index, and every failure callback calls loadNextTag, which
 * clears the container and moves to the next tag. Each success callback reports to the AdCallback
 * and puts the loaded view into the container. The fields keep the last view created per SDK, so
 * destroy, pause and resume act on those.
 */
package tv.cybenex.mobile.ad

import android.content.Context
import android.view.ViewGroup
import com.facebook.ads.Ad
import com.facebook.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.sdk.api.BannerView
import tv.cybenex.mobile.data.model.AdTag
import tv.cybenex.mobile.utils.Logger

class MediumRectangleAdLoader(private val context: Context) {
    private var dfpAdView: AdManagerAdView? = null
    private var admobAdView: AdView? = null
    private var facebookAdView: com.facebook.ads.AdView? = null
    private var mediaLinkView: BannerView? = null
    private var container: ViewGroup? = null
    private var callback: AdCallback? = null
    /**
     * Position in tags of the tag now being tried. load does not reset it, so only reload starts
     * the list again from the first tag.
     */
    private var index = 0
    private var tags = ArrayList<AdTag>()
    private val adName = "MediumRectangleAd"

    /**
     * Saves the tags, container and callback that the listeners read later, then tries the tag at
     * the current index. If an earlier chain already ran past the end of the list, nothing loads.
     */
    fun load(tags: ArrayList<AdTag>, container: ViewGroup, callback: AdCallback?) {
        Logger.instance.logVerbose(adName, "load")
        this.tags = tags
        this.container = container
        this.callback = callback

        // Guards against an empty list and against an index already past the end.
        if (tags.size > index) {
            loadAd(tags[index])
        }
    }

    /**
     * Destroys whichever SDK views are still held. Views dropped after a failure are already null
     * and are skipped. The fields and the container are left as they are.
     */
    fun destroy() {
        dfpAdView?.destroy()
        admobAdView?.destroy()
        facebookAdView?.destroy()
        mediaLinkView?.destroy()
    }

    /**
     * Only the medialink view is paused and resumed; the other views get no lifecycle forwarding
     * here.
     */
    fun pause() {
        mediaLinkView?.pause()
    }

    fun resume() {
        mediaLinkView?.resume()
    }

    fun reload() {
        Logger.instance.logVerbose(adName, "reload")
        // Removes the ad on screen before the list is tried again from index 0.
        container?.removeAllViews()
        index = 0
        if (tags.size > index) {
            loadAd(tags[index])
        }
    }

    /**
     * Starts one asynchronous load for the given tag and returns. The listener set up here decides
     * what happens next: it shows the view on success or calls loadNextTag on failure.
     */
    private fun loadAd(tag: AdTag) {
        Logger.instance.logVerbose(adName, "loadAd:${tag.schema}, ${tag.tag}")
        when (tag.schema) {
            "dfp" -> {
                dfpAdView = AdManagerAdView(context)
                dfpAdView?.adUnitId = tag.tag
                dfpAdView?.adSize = AdSize.MEDIUM_RECTANGLE
                val request =
                    AdManagerAdRequest.Builder().build()
                dfpAdView?.adListener = object : com.google.android.gms.ads.AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        // The failure is reported for every tag that fails, so the callback can
                        // get several failures before a success or before the list runs out.
                        callback?.onAdFailLoad(adName, error.toString())
                        dfpAdView = null
                        loadNextTag()
                    }

                    override fun onAdLoaded() {
                        callback?.onAdLoaded(adName)
                        container?.removeAllViews()
                        // Adds whatever dfpAdView holds at the time of the callback, so the
                        // container keeps at most this one ad view.
                        container?.addView(dfpAdView)
                    }
                }
                dfpAdView?.loadAd(request)
                return
            }
            "admob" -> {
                admobAdView = AdView(context)
                admobAdView?.adUnitId = tag.tag
                admobAdView?.adSize = AdSize.MEDIUM_RECTANGLE
                val request = AdRequest.Builder().build()
                admobAdView?.adListener = object : com.google.android.gms.ads.AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        callback?.onAdFailLoad(adName, error.toString())
                        admobAdView = null
                        loadNextTag()
                    }

                    override fun onAdLoaded() {
                        callback?.onAdLoaded(adName)
                        container?.removeAllViews()
                        container?.addView(admobAdView)
                    }
                }
                admobAdView?.loadAd(request)
                return
            }
            "facebook" -> {
                // Facebook takes its placement id and its fixed 250-high rectangle size in the
                // constructor, not through setters.
                facebookAdView =
                    com.facebook.ads.AdView(
                        context, tag.tag, com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250
                    )

                val loadAdConfig = facebookAdView
                    ?.buildLoadAdConfig()
                    ?.withAdListener(object : AdListener {
                        override fun onAdLoaded(ad: Ad) {
                            callback?.onAdLoaded(adName)
                            container?.removeAllViews()
                            container?.addView(facebookAdView)
                        }

                        override fun onError(ad: Ad, adError: com.facebook.ads.AdError?) {
                            callback?.onAdFailLoad(adName, adError?.errorMessage)
                            facebookAdView = null
                            loadNextTag()
                        }

                        override fun onAdClicked(p0: Ad?) {
                        }

                        override fun onLoggingImpression(p0: Ad?) {
                        }
                    })
                    ?.build()
                facebookAdView?.loadAd(loadAdConfig)
                return
            }
            "medialink" -> {
                mediaLinkView = BannerView(context)
                mediaLinkView?.setPosId(tag.tag)
                mediaLinkView?.setRequestMode(2)
                mediaLinkView?.setBannerAdListener(object : BannerView.BannerAdListener {
                    override fun onAdLoaded(bannerView: BannerView, loadStatus: Int) {
                        callback?.onAdLoaded(adName)
                        // Keeps the view passed back by the SDK, so later pause, resume and
                        // destroy calls act on the view that is shown.
                        mediaLinkView = bannerView
                        container?.removeAllViews()
                        container?.addView(mediaLinkView)
                    }

                    override fun onAdFailed(bannerView: BannerView, loadStatus: Int) {
                        callback?.onAdFailLoad(adName, loadStatus.toString())
                        mediaLinkView = null
                        loadNextTag()
                    }

                    override fun onAdClicked(bannerView: BannerView?) {
                    }

                    override fun onAdReady(bannerView: BannerView) {
                    }
                })
                mediaLinkView?.loadAd()
                return
            }
        }
        // Only a schema not matched above reaches here; it is skipped straight away, with no
        // callback.
        loadNextTag()

    }

    /**
     * Example with tags [unknown, admob, dfp]: index 0 is skipped, admob at index 1 fails, dfp at
     * index 2 is tried. If dfp also fails, index becomes 3, the check fails and the container
     * stays empty.
     */
    private fun loadNextTag() {
        container?.removeAllViews()
        index += 1
        if (tags.size > index) {
            loadAd(tags[index])
        }
    }
}
