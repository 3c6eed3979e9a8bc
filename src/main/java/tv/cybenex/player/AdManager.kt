/*
 * Fetches a content item's preroll and midroll ad tag lists from an HTTP endpoint and plays them
 * one at a time through the IMA SDK, reporting each step to a logging endpoint and to a
 * PlaybackEventListener. Construction starts the background fetch. A caller then calls loadPreroll
 * or loadMidroll, which builds the ads loader if needed, picks a list and calls playAd. playAd and
 * playNextAd walk adIndex through that list, passing over unusable entries, while an 8-second
 * Handler timeout and the IMA error and event listeners share adIndex, canPlayNext and adsManager
 * to decide when the next entry may be requested. resetAd clears that playback state when a list
 * runs out or all ads complete.
 */
package tv.cybenex.player

import android.content.Context
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.view.ViewGroup
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL
import java.util.Date
import java.util.Locale

/**
 * assetId, platform, project and contentType form the GetAD query built in init, and assetId also
 * goes into every ADLog query; videoTitle, lat and lon only feed the tag template in playAd.
 */
class AdManager(private val context: Context,
                val assetId: String,
                val platform: String,
                val project: String,
                val contentType: String,
                val listener: PlaybackEventListener?,
                private val dataProvider: AdUrlBuilder?,
                private val adContainer: ViewGroup?,
                private val videoTitle: String,
                private val lat: String,
                private val lon: String) {
    /**
     * Every field defaults to an empty string or null, so an unset value reaches the GetAD query
     * as an empty parameter rather than failing.
     */
    internal class Builder(internal val context: Context) {
        internal var assetId = ""
        internal var platform = ""
        internal var project = ""
        internal var contentType = ""
        internal var videoTitle = ""
        internal var lat = ""
        internal var lon = ""
        internal var listener: PlaybackEventListener? = null
        internal var dataProvider: AdUrlBuilder? = null
        internal var adContainer: ViewGroup? = null

        internal fun setAssetId(v: String) = apply { assetId = v }
        internal fun setPlatform(v: String) = apply { platform = v }
        internal fun setProject(v: String) = apply { project = v }
        internal fun setContentType(v: String) = apply { contentType = v }
        internal fun setVideoTitle(v: String) = apply { videoTitle = v }
        internal fun setLat(v: String) = apply { lat = v }
        internal fun setLon(v: String) = apply { lon = v }
        internal fun setListener(v: PlaybackEventListener?) = apply { listener = v }
        internal fun setDataProvider(v: AdUrlBuilder?) = apply { dataProvider = v }
        internal fun setAdContainer(v: ViewGroup?) = apply { adContainer = v }
        internal fun build() = AdManager(this)
    }

    /**
     * Lets Builder.build pass its fields to the primary constructor in that constructor's
     * parameter order.
     */
    private constructor(builder: Builder) : this(builder.context, builder.assetId, builder.platform,
        builder.project, builder.contentType, builder.listener, builder.dataProvider,
        builder.adContainer, builder.videoTitle, builder.lat, builder.lon)

    companion object {
        /** Host of GetAD.ashx and ADLog.ashx; a setting, so that a run can point it elsewhere. */
        var adServer = "https://service.media.example"
    }

    private val logTag = "ApolloAdManager"
    /**
     * Refers to prerollAds or midrollAds itself while a load is in progress; it is null after
     * resetAd, which playAd treats as the end of the break.
     */
    private var currentAds: ArrayList<AdTagData>? = null
    private lateinit var sdkFactory: ImaSdkFactory
    private var adsManager: AdsManager? = null
    private var adsLoader: AdsLoader? = null
    private lateinit var adDisplayContainer: AdDisplayContainer
    private lateinit var adsRequest: AdsRequest
    private var packageName = ""
    private var versionName = ""
    /**
     * Filled once by the init coroutine on an IO thread; neither resetAd nor release clears them,
     * so repeated loads reuse the same entries.
     */
    private val prerollAds = arrayListOf<AdTagData>()
    private val midrollAds = arrayListOf<AdTagData>()
    /**
     * Position in currentAds; -1 means no ad chosen yet, which makes playNextAd close instead of
     * advancing and makes the LOADED handler ignore the event.
     */
    private var adIndex = -1
    private var adType = ""
    private var reportParams = ""
    /**
     * Indexes of midroll entries that have loaded and are not reusable; playAd passes over them on
     * later midroll loads until clearSkippedIndexes runs.
     */
    private var skippedIndexes = arrayListOf<Int>()
    /**
     * False from an ad's STARTED event until an error, a timeout or ALL_ADS_COMPLETED; while
     * false, playNextAd does nothing, so a playing ad is not replaced.
     */
    private var canPlayNext = true
    private var requestStartTime = -1L
    private val handler = Handler()
    /**
     * Posted by playAd 8000 ms ahead and removed by playNextAd and by the LOADED event. If it
     * runs, it destroys the manager without nulling it, frees canPlayNext so a later playNextAd
     * can advance, and reports "No Response" to the server and the listener.
     */
    private val timeoutRunnable = Runnable {
        val now = Date().time + 8 * 1000
        // 廣告逾時未回應: 取消廣告並回報錯誤
        if (now > requestStartTime) {
            canPlayNext = true
            LogConfig.logger.info(logTag, "call CancelAdRunnable")
            adsManager?.destroy()
            postAdErrorLog("$reportParams&Event=error&Desc=${Date().time} No Response")
            listener?.onAdError(adIndex, "No Response")
        }
    }

    /**
     * Reads the app's versionName for the Browser_Version log field, then fetches ad tags on an IO
     * thread so construction returns at once.
     */
    init {
        LogConfig.logger.info(logTag, "init")
        packageName = context.packageName
        versionName = context.packageManager.getPackageInfo(packageName, 0).versionName
        GlobalScope.launch(Dispatchers.IO) {
            //打Http API取 AD tag
            val urlString = "$adServer/api/Data/GetAD.ashx?Platform=" +
                    "$platform&Project=$project&ContentType=$contentType&Content=$assetId&DisplayType=all"
            LogConfig.logger.info(logTag, urlString)
            var jsonString = ""
            try {
                // Any failure leaves jsonString empty, so both lists stay empty and each later
                // load reports onAdClose straight away.
                jsonString = URL(urlString).readText()
                LogConfig.logger.info(logTag, jsonString)
            } catch (e: Exception) {
            }
            if (jsonString.isNotEmpty()) {
                val jsonObject = JsonHelper.helper.parseObject(jsonString)
                if (jsonObject != null) {
                    val prerollAdArray = JsonHelper.helper.optJSONArray(jsonObject, "preroll")
                    if (prerollAdArray != null) {
                        if (prerollAdArray.length() > 0) {
                            for (i in 0 until prerollAdArray.length()) {
                                // An element for which getObjectAt gives null is dropped, so later
                                // entries shift down and adIndex counts only kept entries.
                                val data = JsonHelper.helper.getObjectAt(prerollAdArray, i)
                                data?.let {
                                    val adTag = AdTagData(data)
                                    prerollAds.add(adTag)
                                }
                            }
                        }
                    }

                    val midrollAdArray = JsonHelper.helper.optJSONArray(jsonObject, "midroll")
                    if (midrollAdArray != null) {
                        if (midrollAdArray.length() > 0) {
                            for (i in 0 until midrollAdArray.length()) {
                                val data = JsonHelper.helper.getObjectAt(midrollAdArray, i)
                                data?.let {
                                    val adTag = AdTagData(data)
                                    midrollAds.add(adTag)
                                }
                            }
                        }
                    }
                }
            }

            // The listener gets the raw response on the main thread, an empty string when the
            // fetch failed; this runs after both lists are filled.
            withContext(Dispatchers.Main) {
                listener?.onAdTag(jsonString)
            }
        }
    }

    /**
     * Unlike release, also clears adType, adIndex and currentAds and frees canPlayNext, so a
     * following playNextAd closes rather than advancing. Nulling adsLoader makes the next load
     * build a new one. The skip list and any pending timeout are left as they are.
     */
    fun resetAd() {
        LogConfig.logger.info(logTag, "resetAd")
        canPlayNext = true
        adType = ""
        adIndex = -1
        currentAds = null
        adsManager?.destroy()
        adsManager = null
        adsLoader = null
    }

    /**
     * Drops only the IMA objects; adType, adIndex and currentAds keep their values.
     */
    fun release() {
        LogConfig.logger.info(logTag, "release")
        adsManager?.destroy()
        adsManager = null
        adsLoader = null
    }

    /**
     * Reusable ads are not recorded, so they can play again in a later midroll.
     */
    fun addSkippedIndex(index: Int, reuse: Boolean) {
        if (!reuse) skippedIndexes.add(index)
    }

    fun clearSkippedIndexes() {
        skippedIndexes = arrayListOf()
    }

    /**
     * The loader must exist before the empty check, and currentAds must be set before
     * logAdRequest, which reads its first entry.
     */
    fun loadPreroll() {
        requestStartTime = Date().time
        LogConfig.logger.info(logTag, "loadPreroll")
        initAdsLoader()
        // Closes with true when the loader could not be built or there are no preroll entries.
        if (adsLoader == null || prerollAds.size == 0) {
            listener?.onAdClose(true, "preroll")
        }
        else {
            currentAds = prerollAds
            // playAd raises -1 to 0, so the first entry is tried first.
            adIndex = -1
            adType = "preroll"
            logAdRequest()
            playAd()
        }
    }

    /**
     * Same steps as loadPreroll on the midroll list; skippedIndexes still applies here.
     */
    fun loadMidroll() {
        requestStartTime = Date().time
        LogConfig.logger.info(logTag, "loadMidroll")
        initAdsLoader()
        if (adsLoader == null || midrollAds.size == 0) {
            listener?.onAdClose(true, "midroll")
        } else {
            currentAds = midrollAds
            adIndex = -1
            adType = "midroll"
            logAdRequest()
            playAd()
        }
    }

    fun getAdType(): String = adType

    fun getAdsManager(): AdsManager? = adsManager

    /**
     * Cancels any pending timeout first, so the one the next playAd posts is the only one
     * outstanding. Example: with adIndex 1 and canPlayNext true it moves to 2, and playAd closes
     * the break if the list has two entries.
     */
    fun playNextAd() {
        LogConfig.logger.info(logTag, "playNextAd")
        removeTimeout()
        LogConfig.logger.info(logTag, "$adType,$adIndex")
        // Reached after resetAd, for example once ALL_ADS_COMPLETED has run, so the caller is told
        // the break ended and state is cleared again.
        if (adType.isEmpty() || adIndex == -1) {
            listener?.onAdClose(true, adType)
            LogConfig.logger.info(logTag, "302")
            resetAd()
        }
        else {
            if (canPlayNext) {
                adIndex++
                playAd()
            }
        }
    }

    private fun removeTimeout() {
        handler.removeCallbacks(timeoutRunnable)
    }

    /**
     * Either requests the ad at adIndex or moves on: a missing list or an index past the end
     * closes the break, while a null filled tag, a skipped index or a non-"ima" schema go through
     * playNextAd to the next entry, one nested call per entry passed over.
     */
    private fun playAd() {
        LogConfig.logger.info(logTag, "playAd")
        val ads = currentAds
        if (ads == null) {
            listener?.onAdClose(true, adType)
            LogConfig.logger.info(logTag, "286")
            resetAd()
        } else if (ads.size == 0 || adIndex >= ads.size) {//廣告列表跑完了
            listener?.onAdClose(true, adType)
            LogConfig.logger.info(logTag, "281")
            resetAd()
        } else {
            if (adIndex < 0) adIndex = 0
            // Posted before the skip checks; when an entry is passed over, playNextAd removes it
            // at once.
            handler.postDelayed(timeoutRunnable, 8000)
            // adTag is null when there is no dataProvider, and then every entry is passed over
            // until the list closes. getTag must not return null or this line throws.
            val adTag: String? = dataProvider?.fillAdTemplate(ads[adIndex].getTag()!!, videoTitle, lat, lon)

            if (adTag == null || skippedIndexes.contains(adIndex))
                playNextAd()
            else {
                val adId = ads[adIndex].getTagId()!!
                // Seq is 1-based: the entry at adIndex 0 logs as Seq=1, leaving Seq=0 for the
                // list-level request in logAdRequest.
                reportParams = "?Display_Type=" + adType +
                        "&Asset_ID=" + assetId +
                        "&AD_ID=$adId" +
                        "&OS=Android" +
                        "&OS_Version=" + Build.VERSION.RELEASE +
                        "&Device_Vendor=" + Build.BRAND +
                        "&Device_Type=" + Build.MODEL +
                        "&Project=" + ads[adIndex].getProject() +
                        "&AD_Vendor=" + ads[adIndex].getVendor() +
                        "&Seq=" + (adIndex + 1) +
                        "&Browser=Apollo-2.20210929" +
                        "&Browser_Version=" + versionName
                // Only the "ima" schema is requested; entries with any other schema are passed
                // over.
                if (TextUtils.equals(ads[adIndex].getSchema(), "ima")) {
                    adsRequest = sdkFactory.createAdsRequest()
                    adsRequest.adTagUrl = adTag
                    LogConfig.logger.info(logTag, adTag)
                    // %2C is a URL-encoded comma, so the value arrives as manufacturer, model and
                    // product joined by commas.
                    val deviceInfo = Build.MANUFACTURER + "%2C" + Build.MODEL + "%2C" + Build.PRODUCT
                    adsRequest.setExtraParameter("deviceInfo", deviceInfo)
                    LogConfig.logger.info(logTag, "deviceInfo:$deviceInfo")
                    // Milliseconds: 5 s for the VAST response, shorter than the 8 s window of
                    // timeoutRunnable.
                    adsRequest.setVastLoadTimeout(5000f)

                    try {
                        adsLoader?.requestAds(adsRequest)
                        listener?.onAdLogEvent(AnalyticData(
                            "adv_request", adIndex + 1, adType, adId,
                            ads[adIndex].getVendor() ?: "", ads[adIndex].getProject() ?: ""))
                        postAdLog(reportParams + "&Event=request")
                    } catch (e: Exception) {
                        // adIndex stays where it is and the posted timeout remains pending;
                        // recovery is left to the listener.
                        listener?.onAdCrash()
                    }
                } else {
                    playNextAd()
                }
            }
        }
    }

    /**
     * Fire-and-forget GET whose response is only logged. Every space in the URL is removed, so a
     * Desc of "123 No Response" is sent as "123NoResponse"; other characters are not encoded.
     */
    private fun postAdErrorLog(params: String) {
        var urlString = "$adServer/api/Data/ADLog.ashx$params"
        LogConfig.logger.info(logTag, "postAdErrorLog, $urlString")
        urlString = urlString.replace(" ", "")
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = URL(urlString).readText()
                LogConfig.logger.info(logTag, response)
            } catch (e: Exception) {
                LogConfig.logger.error(logTag, e.toString())
            }
        }
    }

    /**
     * Same request as postAdErrorLog, with the current epoch milliseconds appended as Desc.
     */
    private fun postAdLog(params: String) {
        var urlString = "$adServer/api/Data/ADLog.ashx$params&Desc=${Date().time}"
        LogConfig.logger.info(logTag, "postAdLog, $urlString")
        urlString = urlString.replace(" ", "")
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = URL(urlString).readText()
                LogConfig.logger.info(logTag, response)
            } catch (e: Exception) {
                LogConfig.logger.error(logTag, e.toString())
            }
        }
    }

    /**
     * Logs one request for the whole list before any entry is tried, with Seq=0 and an empty
     * AD_ID. It reads entry 0, so currentAds must be set and non-empty, which both load methods
     * check first.
     */
    private fun logAdRequest() {
        val params = "?Display_Type=" + adType +
                "&Asset_ID=" + assetId +
                "&OS=Android" +
                "&OS_Version=" + Build.VERSION.RELEASE +
                "&Device_Vendor=" + Build.BRAND +
                "&Device_Type=" + Build.MODEL +
                "&Project=" + currentAds!![0].getProject() +
                "&Seq=0" +
                "&Browser=Apollo-2.20210929" +
                "&Browser_Version=" + versionName
        listener?.onAdLogEvent(AnalyticData(
            "adv_request", 0, adType, "",
            "", currentAds!![0].getProject() ?: ""))
        postAdLog("$params&Event=request")
    }

    /**
     * Builds the loader only while adsLoader is null; resetAd and release null it, so a load after
     * either creates a new one with fresh settings.
     */
    private fun initAdsLoader() {
        if (adsLoader == null) {
            sdkFactory = ImaSdkFactory.getInstance()
            val settings = sdkFactory.createImaSdkSettings()
            settings.language = Locale.getDefault().toString()
            // join blocks the calling thread until the lookup thread ends, so ppid is read after
            // the lookup finishes; with no provider or no thread, ppid is null.
            dataProvider?.lookupThread?.join()
            settings.ppid = dataProvider?.advertisingId
            adDisplayContainer = sdkFactory.createAdDisplayContainer()
            adDisplayContainer.setAdContainer(adContainer)
            // If creation throws, adsLoader goes back to null, so the calling load closes at once.
            try {
                adsLoader = sdkFactory.createAdsLoader(context, settings, adDisplayContainer)

                adsLoader?.addAdErrorListener(mAdErrorListener)
                adsLoader?.addAdsLoadedListener(adsLoadedListener)
            } catch (e: Exception) {
                LogConfig.logger.info(logTag, "getAdsLoader catch:" + e.message)
                adsLoader = null
            }
        }
    }

    /**
     * Attached to the loader and to each manager, so failures in requesting and in playing both
     * land here. It destroys the manager and frees canPlayNext but keeps adIndex, so a following
     * playNextAd advances to the next entry.
     */
    private val mAdErrorListener = AdErrorEvent.AdErrorListener { mAdErrorEvent ->
        val errorMsg = mAdErrorEvent?.error?.message
        LogConfig.logger.debug(logTag, "mAdErrorListener:$errorMsg")
        val adMsg = mAdErrorEvent?.error.toString()
        LogConfig.logger.info(logTag, "adMsg: $adMsg")

        if (errorMsg != null) {

            // Errors whose message contains "document is empty", "No Ads" or "VAST_LOAD_TIMEOUT"
            // are not posted to the server; they still reach the listener below.
            if (!errorMsg.contains("document is empty") && !errorMsg.contains("No Ads") && !errorMsg.contains("VAST_LOAD_TIMEOUT")) {
                postAdErrorLog("$reportParams&Event=error&Desc=${Date().time} $adMsg")
            }
        }
        //播放廣告發生錯誤，準備播放下一個廣告
        if (adsManager != null)
            adsManager!!.destroy()
        adsManager = null
        listener?.onAdError(adIndex, adMsg)
        canPlayNext = true
    }
    /**
     * Runs once requestAds yields a manager. It attaches the shared error listener and the event
     * handler before init is called, with a 5000 ms limit for the ad media to load.
     */
    private val adsLoadedListener = AdsLoader.AdsLoadedListener { adsManagerLoadedEvent ->
        val mRenderSettings = sdkFactory.createAdsRenderingSettings()
        mRenderSettings.setLoadVideoTimeout(5000)
        adsManager = adsManagerLoadedEvent?.adsManager
        adsManager?.addAdErrorListener(mAdErrorListener)
        adsManager?.addAdEventListener(object : AdEvent.AdEventListener {
            override fun onAdEvent(mAdEvent: AdEvent) {
                when (mAdEvent.type) {
                    AdEvent.AdEventType.LOADED -> {
                        // A LOADED arriving after resetAd (adIndex -1), or after an error nulled
                        // the manager, is ignored so that ad does not start.
                        if (adsManager == null || adIndex == -1) return
                        listener?.onAdProgress(adIndex, adType)
                        // The ad answered, so timeoutRunnable must not fire for it.
                        removeTimeout()
                        LogConfig.logger.info(logTag, "AdInfo: " + adsManager?.currentAd)
                        // midrollAds[adIndex] is the current entry because adType "midroll" is
                        // only set together with currentAds = midrollAds.
                        if (adType == "midroll") addSkippedIndex(adIndex, midrollAds[adIndex].getReuse())
                        adsManager?.start()
                    }
                    // Sets canPlayNext to false so a playNextAd during playback is ignored; the
                    // impression uses the same 1-based sequence as reportParams.
                    AdEvent.AdEventType.STARTED -> {
                        //廣告開始播放
                        canPlayNext = false
                        listener?.onAdLogEvent(AnalyticData(
                            "adv_impression", adIndex + 1, adType, currentAds!![adIndex].getTagId()!!,
                            currentAds!![adIndex].getVendor() ?: "", currentAds!![adIndex].getProject() ?: ""))
                        postAdLog("$reportParams&Event=start")
                        listener?.onAdStart(adIndex, adType)
                    }
                    AdEvent.AdEventType.CLICKED -> {
                        //點廣告
                        listener?.onAdClick(adIndex, adType)
                    }
                    AdEvent.AdEventType.SKIPPED -> {
                        //略過廣告
                        listener?.onAdSkip(adIndex, adType)
                    }
                    // resetAd runs after the listener is told, clearing adIndex and adType so the
                    // next playNextAd closes the break instead of advancing.
                    AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                        canPlayNext = true
                        listener?.onAdComplete(adIndex, adType)
                        LogConfig.logger.info(logTag, "ALL_ADS_COMPLETED")
                        resetAd()
                    }
                    else -> {}
                }
            }
        })
        adsManager?.init(mRenderSettings)
    }
}
