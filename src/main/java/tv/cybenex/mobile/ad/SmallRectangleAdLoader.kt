/*
 * Fills a small banner-sized container with the first ad that loads from an ordered list of tags.
 * The SDK is chosen by schema: "dfp", "admob", "facebook" or "valriria". load stores the
 * container, target and callback and starts at index. Every failure callback destroys the failed
 * view, drops it and calls loadNextTag, which clears the container and tries the next tag. Every
 * success callback reports to the AdCallback and puts the view in the container. Unknown schemas
 * are skipped straight away, with nothing reported to the callback.
 */
package tv.cybenex.mobile.ad

import android.content.Context
import android.view.ViewGroup
import com.valriria.ValririaADListener
import com.valriria.ValririaAdSize
import com.valriria.ValririaLoopADView
import com.valriria.enums.Orientation
import com.facebook.ads.Ad
import com.facebook.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import tv.cybenex.mobile.data.model.AdTag
import tv.cybenex.mobile.utils.AppUtils
import tv.cybenex.mobile.utils.Logger

/**
 * Runs the same tag-by-tag fallback as MediumRectangleAdLoader, with an added valriria schema and a
 * position target for dfp. There is no reload, so the index only rises, and a second load
 * continues from the current index.
 */
class SmallRectangleAdLoader(private val context: Context) {
    private var dfpAdView: AdManagerAdView? = null
    private var admobAdView: AdView? = null
    private var facebookAdView: com.facebook.ads.AdView? = null
    private var valririaView: ValririaLoopADView? = null
    private var container: ViewGroup? = null
    private var callback: AdCallback? = null
    private var index = 0
    private var tags = ArrayList<AdTag>()
    /**
     * Value sent as the "position" custom targeting key with each dfp request; it is set anew on
     * every load call.
     */
    private var target = ""
    private val adName = "SmallRectangleAd"

    /**
     * Sets every field the listeners and getAdSize read before the first loadAd. This is why
     * container is already non-null when sizing starts.
     */
    fun load(tags: ArrayList<AdTag>, container: ViewGroup, target: String, callback: AdCallback?) {
        Logger.instance.logVerbose(adName, "load")
        this.tags = tags
        this.container = container
        this.callback = callback
        this.target = target

        if (tags.size > index) {
            loadAd(tags[index])
        }
    }

    /**
     * Destroys each SDK view still held but does not null the fields or clear the container.
     */
    fun destroy() {
        dfpAdView?.destroy()
        admobAdView?.destroy()
        facebookAdView?.destroy()
        valririaView?.destroy()
    }

    private fun loadAd(tag: AdTag) {
        Logger.instance.logVerbose(adName, "loadAd:${tag.schema}, ${tag.tag}")
        when (tag.schema) {
            "dfp" -> {
                dfpAdView = AdManagerAdView(context)
                dfpAdView?.adUnitId = tag.tag
                // The dfp and admob sizes are worked out from the container by AppUtils.getAdSize,
                // not fixed as in the medium rectangle.
                val adSize = AppUtils.getAdSize(context, container)
                dfpAdView?.adSize = adSize
                val builder = AdManagerAdRequest.Builder()
                // Only dfp requests carry the position target; admob requests are built without
                // it.
                builder.addCustomTargeting("position", target)
                val request = builder.build()
                dfpAdView?.adListener = object : com.google.android.gms.ads.AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        callback?.onAdFailLoad(adName, error.toString())
                        // Destroys the failed view before dropping the reference, so the SDK view
                        // is released before the next tag is tried.
                        dfpAdView?.destroy()
                        dfpAdView = null
                        loadNextTag()
                    }

                    override fun onAdLoaded() {
                        callback?.onAdLoaded(adName)
                        container?.removeAllViews()
                        container?.addView(dfpAdView)
                    }
                }
                dfpAdView?.loadAd(request)
                return
            }
            "admob" -> {
                admobAdView = AdView(context)
                admobAdView?.adUnitId = tag.tag
                admobAdView?.adSize = AppUtils.getAdSize(context, container)
                val request = AdRequest.Builder().build()
                admobAdView?.adListener = object : com.google.android.gms.ads.AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        callback?.onAdFailLoad(adName, error.toString())
                        admobAdView?.destroy()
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
                // Facebook gets a fixed 50-high banner, unlike dfp and admob, which are sized from
                // the container.
                facebookAdView =
                    com.facebook.ads.AdView(
                        context, tag.tag, com.facebook.ads.AdSize.BANNER_HEIGHT_50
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
                            facebookAdView?.destroy()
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
            "valriria" -> {
                valririaView = ValririaLoopADView(context)
                valririaView?.setValririaAdSize(ValririaAdSize.BANNER)
                valririaView?.setMode(Orientation.NORMAL)
                // The tag holds two values separated by "|"
                val newPosId = if (tag.tag.contains("|")) {
                    tag.tag.substring(0, tag.tag.indexOf("|")).trim { it <= ' ' }
                } else ""
                val newBanner = if (tag.tag.contains("|")) {
                    tag.tag.substring(tag.tag.indexOf("|") + 1).trim { it <= ' ' }
                } else ""
                // The position id and banner id are passed together as one ad unit.
                valririaView?.setAdUnit(newPosId, newBanner)
                valririaView?.setAdListener(object : ValririaADListener {
                    override fun onAdLoaded(message: String?) {
                        callback?.onAdLoaded(adName)
                        container?.removeAllViews()
                        // Adds the field's view only while it is still set; after a failure it has
                        // been nulled.
                        container?.addView(valririaView)
                    }

                    override fun onAdFailLoaded(message: String?) {
                        callback?.onAdFailLoad(adName, message)
                        valririaView?.destroy()
                        valririaView = null
                        loadNextTag()
                    }
                })
                valririaView?.loadAd()
                return
            }
        }
        // Reached only when the schema matches none of the branches above; each such tag adds one
        // nested loadAd call before the next tag runs.
        loadNextTag()
    }

    /**
     * Clears any earlier ad before trying the next tag, so a chain that runs past the end leaves
     * the container empty.
     */
    private fun loadNextTag() {
        container?.removeAllViews()
        index += 1
        if (tags.size > index) {
            loadAd(tags[index])
        }
    }
}
