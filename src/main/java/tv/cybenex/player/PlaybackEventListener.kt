package tv.cybenex.player

/**
 * Host callbacks for playback and ad events. Ad callbacks identify the ad by index and tag id.
 */
interface PlaybackEventListener {
    fun onAdTagChanged(tag: String)

    fun onAnalyticEvent(data: AnalyticData)

    fun onAdClick(index: Int, tagId: String)

    fun onAdProgress(index: Int, tagId: String)

    fun onAdError(error: Int, message: String)

    fun onAdEnded(index: Int, tagId: String)

    fun onAdStarted(index: Int, tagId: String)

    fun onAdStateChanged(isAdPlaying: Boolean, tag: String)

    fun onReady()

    fun onPlaybackError(error: Int, message: String)

}
