package tv.cybenex.player

/**
 * Host callbacks for playback and ad events. Ad callbacks identify the ad by index and break type.
 */
interface PlaybackEventListener {
    fun onAdTag(result: String)

    fun onAdLogEvent(data: AnalyticData)

    fun onAdClick(index: Int, adType: String)

    fun onAdProgress(index: Int, adType: String)

    fun onAdError(index: Int, msg: String)

    fun onAdComplete(index: Int, adType: String)

    fun onAdStart(index: Int, adType: String)

    fun onAdClose(cancelled: Boolean, adType: String)

    fun onAdCrash()

    fun onAdSkip(index: Int, adType: String)

}
