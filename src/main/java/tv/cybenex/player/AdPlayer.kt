/*
 * Wraps an ExoPlayer SimpleExoPlayer so that content playback alternates with pre-roll and
 * mid-roll ads run by AdManager, and reports player and ad events to an optional AdEventCallback.
 * A caller sets options through the setters or the initialize callback. initialize then either
 * builds an AdManager (ads on), whose listener's onAdTag creates the player, or creates the player
 * and loads the stream at once. Ad callbacks, the ExoPlayer listener and the lifecycle methods all
 * change the shared fields playbackState, adPlaying and adCompleted, and these decide whether
 * resumeContent loads the source or only resumes it. The lifecycle methods release the player on
 * stop and rebuild it on start, restoring the saved track parameters and position. SDK_INT checks
 * send that work through onStart/onStop on API 23 and below, and through
 * onResumeNewApi/onStopNewApi above 23.
 */
package tv.cybenex.player

import android.app.Activity
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlayerMessage
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.Util

import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.Calendar
import kotlin.math.max


/**
 * mContext must be an Activity, because scheduleMidroll and loadMediaSource cast it. adContainer
 * holds the ad views and is hidden and emptied whenever content resumes.
 */
class AdPlayer(val mContext: Context, private val mPlayerView: PlayerView, val eventListener: AdEventCallback?, private val adContainer: FrameLayout?) {
    private val logTag = "ApolloManager"

    /**
     * Installed as the process-wide default CookieHandler in init, so HTTP requests made through
     * HttpURLConnection share cookies accepted only from the original server.
     */
    private val cookieManager: CookieManager
    /**
     * Built once in init and shared by every HLS or progressive source that createMediaSource
     * produces.
     */
    private lateinit var dataSourceFactory: DataSource.Factory
    /**
     * Copied from the selector before each release and applied again when initPlayer builds a new
     * selector, so track choices survive a stop and start.
     */
    private lateinit var trackParameters: DefaultTrackSelector.Parameters
    /**
     * Also given to AdManager as its data provider; loadMediaSource uses it to fill the stream URL
     * template.
     */
    private val adUrlBuilder = AdUrlBuilder(mContext)
    /**
     * Builds bitrate lists from whatever trackSelector is passed in, which is null after a
     * release.
     */
    private val qualityHelper = BitrateSelector(mContext)
    private val metadataOutput = NoOpMetadataOutput()
    // -2: not created or released, -1: preparing, 0/1: ready with playWhenReady false/true
    private var playbackState = -2
    /**
     * Last ExoPlayer state, read by handlePlaybackState together with the mirrored playWhenReady.
     */
    private var playerState = Player.STATE_IDLE
    private var contentId = ""
    private var platform = "Android"
    private var project = "demotv"
    /**
     * Compared with "vod" to choose buffer size, the seek back on ad start, position-based
     * mid-roll messages and how a finished ad resumes; any other value takes the live path.
     */
    private var contentType = "live"
    private var title = "title"
    private var lat = ""
    private var lon = ""

    private var adsEnabled: Boolean = true
    private var midrollTime: Long = 0 //記錄mid-roll的預期結束時間
    /**
     * Minimum gap after lastAdTime before isAdTime allows another ad; 60 s by default, and
     * setAdIntervalMinutes(5) makes it 300.
     */
    private var adIntervalSeconds = 60

    private var autoPlay: Boolean = true
    /**
     * After a live mid-roll ad, if now plus this delay is still before midrollTime, another
     * mid-roll is loaded after this many seconds; with 5 s and 20 s left, the next load starts 5 s
     * later.
     */
    private var promoDelaySeconds: Int = 5
    /**
     * -1 means no quality level is forced when the player first becomes ready.
     */
    private var initialLevel = -1

    /**
     * Stays false until the first ad break ends or is skipped. While it is false, a ready player
     * with playWhenReady true requests the pre-roll, and scheduleMidroll and cancelMidroll do
     * nothing.
     */
    private var adCompleted: Boolean = false
    private var adManager: AdManager? = null
    /**
     * Millisecond timestamp of the last finished ad break; 0 means none yet, which makes isAdTime
     * true.
     */
    private var lastAdTime: Long = 0
    /**
     * Holds the player's playWhenReady captured just before a stop releases it, so the start or
     * resume path can call play again.
     */
    private var resumeWhenReady: Boolean = false
    /**
     * Set by startAdPlayback and cleared by resumeContent; isAdShowing returns it, and it blocks a
     * second pre-roll or mid-roll request while an ad runs.
     */
    private var adPlaying = false
    private var forceLowestBitrate = false

    private var audioManager: AudioManager? = null
    /**
     * Kept so that abandonAudioFocus can give up this same request on API 26 and above.
     */
    private var audioFocusRequest: AudioFocusRequest? = null
    private var player: SimpleExoPlayer? = null
    /**
     * Copy of the player's flag, updated in onPlayWhenReadyChanged before handlePlaybackState
     * reads it.
     */
    private var playWhenReady: Boolean = false

    /**
     * Makes PLAYER_STOP fire once per ending; the READY state clears it.
     */
    private var ended: Boolean = false

    private val adCallback: PlaybackEventListener
    /**
     * Each entry is a whole number of seconds as a string; for VOD each one becomes a player
     * message at that content position.
     */
    private var midrollTimes: ArrayList<String>? = null
    /**
     * Tied to one player instance; initPlayer stops the old timer and makes a new one only when a
     * time bar has been set.
     */
    private var timeBarHelper: PlaybackTimer? = null
    private var tvTime: TextView? = null
    private var timeBar: ApolloTimeBar? = null
    private var tvDuration: TextView? = null
    private var tvPosition: TextView? = null
    /**
     * Set by cancelMidroll and cleared by scheduleMidroll; onAdCompleteListener checks it, both at
     * once and again after its delay.
     */
    private var midrollCancelled = false
    /**
     * Receives the VOD player messages on the main looper and starts a mid-roll if ads are on and
     * the interval has passed.
     */
    private lateinit var midrollTarget: PlayerMessage.Target
    /**
     * Together with position, -1 and C.TIME_UNSET mean start fresh; releasePlayer stores the
     * current spot so that loadMediaSource can seek back to it.
     */
    private var windowIndex: Int = 0
    private var position: Long = 0
    private var trackSelector: DefaultTrackSelector? = null
    /**
     * Last track groups handled by onTracksChanged, compared by identity so the unsupported-track
     * toasts appear once per change; reset to null for each new player.
     */
    private var trackGroups: TrackGroupArray? = null
    private var videoUrl: String? = null
    /**
     * Guards the one-time PLAYER_READY work; initialize resets it for each new content.
     */
    private var playerReady = false

    init {
        cookieManager = CookieManager()
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        // A WebView is created here only to read the platform's default user agent string, which
        // the HTTP requests then use.
        val webView = WebView(mContext)
        val webSettings = webView.settings
        val userAgent = webSettings.userAgentString
        // Produces DefaultDataSource instances that will be used to fetch data.
        val httpDataSourceFactory = DefaultHttpDataSourceFactory(userAgent, null /* listener */,
                DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
                DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
                true)
        // Every content request made through this factory carries these origin and Referer
        // headers.
        httpDataSourceFactory.defaultRequestProperties.set("origin", "https://imasdk.googleapis.com")
        httpDataSourceFactory.defaultRequestProperties.set("Referer", "https://imasdk.googleapis.com/")
        // Wrapping the HTTP factory this way lets local file, asset and content URIs load through
        // the same factory as network URLs.
        dataSourceFactory = DefaultDataSourceFactory(mContext, null, httpDataSourceFactory)
        // Each AdPlayer owns a new CookieManager, so creating one replaces the default handler for
        // the whole process.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager)
        }
        mPlayerView.requestFocus()
        // Starts from the default selector parameters; saveTrackParameters later overwrites them.
        trackParameters = DefaultTrackSelector.ParametersBuilder(mContext)
                .build()

        // The first load then plays from the source's default start position.
        resetPosition()

        // Turns AdManager callbacks into AD_* events, and into either a return to content or a
        // switch to ad playback.
        adCallback = object : PlaybackEventListener {

            override fun onAdComplete(index: Int, adType: String) {
                onAdCompleteListener(adType)
            }

            // A crash resumes content without sending an AD_CLOSE event.
            override fun onAdCrash() {
                LogConfig.logger.info(logTag, "onAdCrash")
                resumeContent()
            }

            override fun onAdClose(cancelled: Boolean, adType: String) {
                LogConfig.logger.info(logTag, "onAdClose:$cancelled")
                eventListener?.onAdEvent("AD_CLOSE", cancelled)
                resumeContent()
            }

            // Moves on to the next ad only while a player exists; otherwise only the error is
            // reported.
            override fun onAdError(index: Int, msg: String) {
                eventListener?.onAdEvent("AD_ERROR", msg)
                if (player != null) {
                    adManager?.playNextAd()
                }
            }

            override fun onAdStart(index: Int, adType: String) {
                eventListener?.onAdEvent("AD_START", adType)
            }

            override fun onAdClick(index: Int, adType: String) {
                eventListener?.onAdEvent("AD_CLICK")
            }

            override fun onAdLogEvent(data: AnalyticData) {
                eventListener?.onAdEvent("AD_LOG", data)
            }

            // Each progress report shows the ad container and pauses content through
            // startAdPlayback.
            override fun onAdProgress(index: Int, adType: String) {
                startAdPlayback()
            }

            // Creates the player first. Then, if an ad is due: with auto-play it loads the
            // pre-roll; without auto-play it loads content paused, and the pre-roll waits for
            // handlePlaybackState once playback starts. If no ad is due, it reports a closed ad
            // and resumes content.
            override fun onAdTag(result: String) {
                initPlayer()
                if (adsEnabled && !adCompleted && isAdTime()) {
                    if (autoPlay) {
                        if (!adPlaying) {
                            eventListener?.onAdEvent("AD_REQUEST", "preroll")
                            adManager?.loadPreroll()
                        }
                    } else {
                        loadMediaSource()
                    }
                } else {
                    eventListener?.onAdEvent("AD_CLOSE", true)
                    resumeContent()
                }
            }

            override fun onAdSkip(index: Int, adType: String) {
                eventListener?.onAdEvent("AD_SKIP")
            }

        }

        // Player messages are only sent for VOD, and a finished VOD ad resumes content at once in
        // onAdCompleteListener, so midrollTime is not set here.
        midrollTarget = object : PlayerMessage.Target {
            override fun handleMessage(messageType: Int, payload: Any?) {
                if (adsEnabled && isAdTime()) {
                    eventListener?.onAdEvent("AD_REQUEST", "midroll")
                    adManager?.clearSkippedIndexes()
                    adManager?.loadMidroll()
                }
            }

        }
    }

    /**
     * Ends one ad. A pre-roll, or any ad on VOD, resumes content and restarts the ad interval. A
     * live mid-roll keeps loading further ads until the window set by scheduleMidroll is almost
     * over or the break is cancelled.
     */
    private fun onAdCompleteListener(adType: String) {
        LogConfig.logger.info(logTag, "adComplete")
        adContainer?.visibility = View.GONE
        adContainer?.removeAllViews()
        eventListener?.onAdEvent("AD_COMPLETE", Calendar.getInstance().timeInMillis)
        adCompleted = true
        if (adType == "preroll" || contentType == "vod") {
            eventListener?.onAdEvent("AD_CLOSE", false)
            lastAdTime = Calendar.getInstance().timeInMillis
            resumeContent()
        } else {    // mid-roll
            // Example: with promoDelaySeconds 5 and midrollTime 3 s away, now plus 5000 ms is at
            // or past midrollTime, so the break ends instead of waiting.
            if (midrollCancelled || (System.currentTimeMillis() + promoDelaySeconds * 1000) >= midrollTime) {
                adManager?.clearSkippedIndexes()
                eventListener?.onAdEvent("AD_CLOSE", false)
                eventListener?.onAdEvent("AD_PROMO_CLOSE")
                lastAdTime = Calendar.getInstance().timeInMillis
                resumeContent()
            } else {
                // The flag is checked again after the delay, because cancelMidroll may have run in
                // the meantime.
                Handler().postDelayed({
                    if (midrollCancelled) {
                        adManager?.clearSkippedIndexes()
                        eventListener?.onAdEvent("AD_CLOSE", false)
                        eventListener?.onAdEvent("AD_PROMO_CLOSE")
                        lastAdTime = Calendar.getInstance().timeInMillis
                        resumeContent()
                    } else {
                        adManager?.loadMidroll()
                    }
                }, promoDelaySeconds * 1000.toLong())
            }
        }
    }

    fun setAutoPlay(v: Boolean) {
        autoPlay = v
    }

    /**
     * Starts a live mid-roll break that lasts the given seconds from now. It is ignored before the
     * first ad break completes, while an ad is playing, or before the interval has passed.
     * Example: 30 sets midrollTime to now plus 30000 ms.
     */
    fun scheduleMidroll(seconds: Int) {
        LogConfig.logger.info(logTag, "CallMidroll:$seconds")
        if (adCompleted) {
            if (isAdTime() && adsEnabled) {
                if (!adPlaying) {
                    midrollCancelled = false
                    midrollTime = System.currentTimeMillis() + seconds * 1000
                    eventListener?.onAdEvent("AD_REQUEST", "midroll")
                    (mContext as Activity).runOnUiThread(Runnable {
                        adManager?.clearSkippedIndexes()
                        adManager?.loadMidroll()
                    })
                } else {
                    LogConfig.logger.info(logTag, "Play AD ing")
                }
            } else {
                LogConfig.logger.info(logTag, "not in AD Time")
            }
        }
    }

    fun setMidrollTimes(array: ArrayList<String>) {
        midrollTimes = array
    }

    /**
     * Ends a running mid-roll break at once. The flag it sets also stops a pending delayed reload
     * in onAdCompleteListener from loading another ad.
     */
    fun cancelMidroll() {
        LogConfig.logger.info(logTag, "cancelMidroll")
        if (adCompleted) {
            midrollCancelled = true
            adManager?.resetAd()
            adContainer?.removeAllViews()
            adContainer?.visibility = View.GONE
            eventListener?.onAdEvent("AD_CLOSE", true)
            eventListener?.onAdEvent("AD_PROMO_CLOSE")
            resumeContent()
        }
    }


    fun setInitialLevel(level: Int) {
        initialLevel = level
    }

    /**
     * Stored in seconds, so 2 becomes 120.
     */
    fun setAdIntervalMinutes(minutes: Int) {
        adIntervalSeconds = minutes * 60
    }

    /**
     * Makes the next loadMediaSource skip the seek and reset to the source's default position.
     */
    private fun resetPosition() {
        windowIndex = -1
        position = C.TIME_UNSET
    }

    fun setTvDuration(tvDuration: TextView) {
        this.tvDuration = tvDuration
    }

    fun fastForward() {
        fastForward(30000L)
    }

    /**
     * Works only once the player is prepared (playbackState 0 or 1). The target is clamped to the
     * duration, so at 50 s of 60 s a 30 s jump lands at 60 s.
     */
    fun fastForward(ms: Long) {
        val currentPlayer = player
        if (currentPlayer != null && playbackState > -1) {
            val target = getCurrentPosition() + ms
            currentPlayer.seekTo(if (target > getDuration()) getDuration() else target)
        }
    }

    fun setTimeBar(bar: ApolloTimeBar?) {
        timeBar = bar
    }

    fun getBitrateList(list: List<String>? = null): ArrayList<BitrateData> {
        return qualityHelper.buildBitrateList(trackSelector, list)
    }

    /**
     * Returns 0 without a player; ExoPlayer reports C.TIME_UNSET while the duration is unknown.
     */
    fun getDuration(): Long {
        return player?.duration ?: 0L
    }

    fun getCurrentPosition(): Long {
        return player?.currentPosition ?: 0L
    }

    /**
     * Follows the cause chain of a source error looking for BehindLiveWindowException, which
     * ExoPlayer raises when a live position has fallen out of the available window.
     */
    private fun isBehindLiveWindow(e: ExoPlaybackException): Boolean {
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false
        }
        var cause: Throwable? = e.sourceException
        while (cause != null) {
            if (cause is BehindLiveWindowException) {
                return true
            }
            cause = cause.cause
        }
        return false
    }

    /**
     * Chooses the factory from the last path segment: HLS for playlist URLs, progressive for
     * anything ExoPlayer cannot classify. DASH and SmoothStreaming types throw, and a URI with no
     * path segment fails on the !! call.
     */
    private fun createMediaSource(uri: Uri): MediaSource {
        val type = Util.inferContentType(uri.lastPathSegment!!)

        val mediaItem = MediaItem.Builder()
            .setUri(uri)
            .build()

        val mediaSourceFactory: MediaSourceFactory =
            when (type) {
                C.TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory)
                C.TYPE_OTHER -> ProgressiveMediaSource.Factory(dataSourceFactory)
                else -> throw IllegalStateException("Unsupported type: " + type)
            }

        return mediaSourceFactory.createMediaSource(mediaItem)
    }

    /**
     * Does nothing when no selector exists, so the parameters saved last are kept.
     */
    private fun saveTrackParameters() {
        trackSelector?.parameters?.let { trackParameters = it }
    }

    /**
     * A negative current position is stored as 0.
     */
    private fun savePlaybackPosition() {
        val currentPlayer = player
        if (currentPlayer != null) {
            windowIndex = player!!.currentWindowIndex
            position = max(0, currentPlayer.currentPosition)
        }
    }

    /**
     * Sends one message per configured time, delivered on the main looper to midrollTarget. For
     * example, "600" fires at 600000 ms into the current window. A non-numeric string throws
     * NumberFormatException from toLong.
     */
    private fun sendPlayerMessages() {
        val times = midrollTimes
        if (times != null) {
            for (time in times) {
                LogConfig.logger.info(logTag, "setPlayerMessage:$time")
                val currentPlayer = player!!
                val playerMessage = currentPlayer.createMessage(midrollTarget)
                playerMessage.setPayload(time)
                playerMessage.setPosition(time.toLong() * 1000)
                playerMessage.setHandler(Handler(Looper.getMainLooper()))
                playerMessage.send()
            }
            LogConfig.logger.info(logTag, "setPlayerMessage End")
        }
    }

    /**
     * Builds a player only when none exists and applies the saved track parameters to its new
     * selector. It always sets playbackState to -1 (preparing); the check for 1 below runs first
     * and pauses a player that was playing.
     */
    private fun initPlayer() {
        if (player == null) {
            val trackSelectionFactory = AdaptiveTrackSelection.Factory()
            val renderersFactory = DefaultRenderersFactory(mContext)
            renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
            trackSelector = DefaultTrackSelector(mContext, trackSelectionFactory)

            trackSelector?.setParameters(trackParameters)
            trackGroups = null

            if (forceLowestBitrate)
                trackSelector?.setParameters(trackSelector?.buildUponParameters()?.setForceLowestBitrate(forceLowestBitrate)!!)

            // VOD may buffer up to 1200000 ms (20 minutes) ahead; live keeps ExoPlayer's default
            // maximum.
            val bufferDuration = if (contentType == "vod") 1200000 else DefaultLoadControl.DEFAULT_MAX_BUFFER_MS

            val loadControl = DefaultLoadControl.Builder()
                    .setAllocator(DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
                    .setBufferDurationsMs(
                            DefaultLoadControl.DEFAULT_MIN_BUFFER_MS,
                            bufferDuration,
                            DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                            DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
                    ).build()
            player = SimpleExoPlayer.Builder(mContext, renderersFactory)
                    .setTrackSelector(trackSelector!!)
                    .setLoadControl(loadControl)
                    .build()

            player?.addMetadataOutput(metadataOutput)
            player?.addListener(PlayerEventListener())

            mPlayerView.setControllerAutoShow(false)
            mPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            player?.addAnalyticsListener(EventLogger(trackSelector))

            if (timeBar != null) {
                // The timer of a released player is stopped before it is replaced.
                timeBarHelper?.stop()
                // A new timer is made for each new player because the timer holds that player
                // instance.
                timeBarHelper = PlaybackTimer(player!!, timeBar, tvTime, tvPosition, tvDuration, eventListener)
            }

            mPlayerView.player = player
            // Lets the PlayerView's controls prepare the player again when it is idle or has
            // failed.
            mPlayerView.setPlaybackPreparer(PlaybackPreparerImpl())
        }

        if (playbackState == 1)
            player?.playWhenReady = false

        // Focus is requested here only when an AudioManager is first obtained; onResumeNewApi
        // requests it again on every resume.
        if(audioManager == null) {
            audioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            requestAudioFocus()
        }

        playbackState = -1
    }


    fun reloadContent() {
        resetPosition()
        loadMediaSource()
    }

    /**
     * True before the first ad, or once JsonHelper.helper.isExpired reports that adIntervalSeconds
     * have passed since lastAdTime.
     */
    private fun isAdTime(): Boolean {
        return lastAdTime == 0.toLong() || JsonHelper.helper.isExpired(adIntervalSeconds, lastAdTime)
    }

    /**
     * Does nothing until both a player and a video URL exist.
     */
    private fun loadMediaSource() {
        LogConfig.logger.info(logTag, "loadMediaSource")
        if (player != null && videoUrl != null) {
            val newUrl = adUrlBuilder.fillSsaiTemplate(videoUrl!!, title, contentId, lat, lon)
            LogConfig.logger.info(logTag, "newUrl : $newUrl")
            val uri = Uri.parse(newUrl)
            // Stops here when ExoPlayer's helper has had to ask for read permission for a local
            // file URI.
            if (Util.maybeRequestReadExternalStoragePermission(mContext as Activity, uri)) {
                return
            }

            player?.playWhenReady = autoPlay

            // Seeking before setMediaSource with resetPosition false keeps the saved window and
            // position; when windowIndex is -1 the source starts at its default.
            if (windowIndex != -1)
                player?.seekTo(windowIndex, position)

            player?.setMediaSource(createMediaSource(uri), windowIndex == -1)
            player?.prepare()

            // VOD mid-rolls are placed by content position through player messages; live mid-rolls
            // come through scheduleMidroll.
            if (adsEnabled && contentType == "vod") {
                sendPlayerMessages()
            }
        }
    }

    /**
     * Full teardown that includes the ad manager and sets playbackState to -2. Unlike
     * releasePlayer, it saves no position or track parameters.
     */
    fun release() {
        LogConfig.logger.info(logTag, "release")
        adManager?.release()
        playbackState = -2
        timeBarHelper?.stop()
        player?.release()
        trackSelector = null
        player = null
        playWhenReady = false
    }

    /**
     * Called on every state change and every playWhenReady change, so each branch can run many
     * times; the ended and playerReady flags keep one-time events from repeating.
     */
    private fun handlePlaybackState() {
        LogConfig.logger.info(logTag, "BufferedDuration:" + player?.totalBufferedDuration)
        eventListener?.onApolloEvent("show", player?.totalBufferedDuration)
        when (playerState) {
            Player.STATE_BUFFERING -> {
                LogConfig.logger.info(logTag, "${playWhenReady} , STATE_BUFFERING")
                // Tells listeners whether buffering happens while the time bar is being touched.
                val isTouching = if (timeBar != null) (timeBar?.touchCount ?: 0) > 0 else false
                eventListener?.onApolloEvent("PLAYER_BUFFERING", isTouching)
            }

            Player.STATE_READY -> {
                LogConfig.logger.info(logTag, "${playWhenReady} , STATE_READY")
                ended = false
                val currentPlayer = player
                if (currentPlayer != null) {
                    // playbackState moves to 0 or 1 only once the player reports a positive
                    // duration.
                    if (currentPlayer.duration > 0) {
                        playbackState = if (playWhenReady) 1 else 0
                        if (!playerReady) {
                            eventListener?.onApolloEvent("PLAYER_READY")
                            timeBarHelper?.start()
                            playerReady = true
                            // The bitrate list is built from the current selector first, so the
                            // level index refers to this player's tracks.
                            if (initialLevel != -1) {
                                qualityHelper.buildBitrateList(trackSelector)
                                qualityHelper.selectQuality(initialLevel)
                            }
                        }
                    }

                    LogConfig.logger.info(logTag, "${!adCompleted} ${adsEnabled} ${playWhenReady} ${!adPlaying}")
                    if (!adCompleted && adsEnabled && playWhenReady && !adPlaying) {//非正常播放,有廣告的第一次播
                        LogConfig.logger.info(logTag, "READY_SHOW_AD")
                        if (isAdTime()) {//進到廣告時間
                            // Pausing changes playWhenReady, so this method runs again and takes
                            // the PLAYER_PAUSE branch while the pre-roll loads.
                            this.pause()
                            eventListener?.onAdEvent("AD_REQUEST", "preroll")
                            adManager?.loadPreroll()
                        } else {//沒有到廣告時間
                            // resumeContent sets adCompleted, so this pre-roll check does not run
                            // again.
                            this.resumeContent()
                        }
                    } else {
                        if (playWhenReady) {
                            LogConfig.logger.info(logTag, "READY_1")
                            eventListener?.onApolloEvent("PLAYER_PLAY")
                        } else {
                            LogConfig.logger.info(logTag, "READY_2")
                            eventListener?.onApolloEvent("PLAYER_PAUSE")
                        }
                    }
                }
            }

            Player.STATE_ENDED -> {
                LogConfig.logger.info(logTag, "${playWhenReady} , STATE_ENDED")
                if (!ended) {
                    eventListener?.onApolloEvent("PLAYER_STOP")
                    ended = true
                }
            }

            Player.STATE_IDLE -> {
                LogConfig.logger.info(logTag, "${playWhenReady} , STATE_IDLE")
            }

            else -> {
                LogConfig.logger.info(logTag, "${playWhenReady} , ${playerState}")
            }

        }
    }


    /**
     * On API 26 and above it builds an AudioFocusRequest for movie media that accepts a delayed
     * gain; older versions use the legacy call with no listener. A refused request is only logged.
     */
    private fun requestAudioFocus() {
        LogConfig.logger.info(logTag, "requestAudioFocus")
        val audioManager = audioManager ?: return
        val result: Int
        if (Build.VERSION.SDK_INT > 25) {
            val build = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
                setAudioAttributes(AudioAttributes.Builder().run {
                    setUsage(AudioAttributes.USAGE_MEDIA)
                    setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    build()
                })
                setAcceptsDelayedFocusGain(true)
                setOnAudioFocusChangeListener(NoOpAudioFocusListener)
                build()
            }
            audioFocusRequest = build
            result = audioManager.requestAudioFocus(audioFocusRequest!!)
        } else {
            result = audioManager.requestAudioFocus(null, AudioManager.STREAM_DTMF, AudioManager.AUDIOFOCUS_GAIN)
        }

        if (result !=  AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            LogConfig.logger.debug(logTag, "request audio focus fail. $result")
        }
    }

    /**
     * On API 26 and above it abandons the stored request and keeps the AudioManager. On older
     * versions it also clears audioManager, so the next initPlayer requests focus again.
     */
    private fun abandonAudioFocus() {
        LogConfig.logger.info(logTag, "abandonAudioFouce")
        val am = audioManager ?: return
        if (Build.VERSION.SDK_INT > 25) {
            val focusRequest = audioFocusRequest ?: return
            am.abandonAudioFocusRequest(focusRequest)
        } else {
            am.abandonAudioFocus(null)
            audioManager = null
        }
    }


    /**
     * Clears the ad state and shows the content view. It then loads the source if the player is
     * not yet ready (playbackState below 0), or resumes playback otherwise.
     */
    private fun resumeContent() {
        adCompleted = true
        adPlaying = false
        adContainer?.visibility = View.GONE
        adContainer?.removeAllViews()
        mPlayerView.visibility = View.VISIBLE

        if (playbackState < 0) {
            loadMediaSource()
        } else {
            play()
        }
    }

    /**
     * The player view turns invisible rather than gone, so it keeps its layout while the ad
     * container is shown.
     */
    private fun startAdPlayback() {
        adPlaying = true
        adContainer?.visibility = View.VISIBLE
        mPlayerView.visibility = View.INVISIBLE

        pause()
        if (contentType == "vod") {
            // VOD 退回5秒的播放進度
            if (player != null && playbackState > -1) {
                player!!.seekTo((player?.currentPosition ?: 0) - 5 * 1000)
            }
        }
    }

    /**
     * On API 23 and below the player is released here. On newer versions onStopNewApi does that,
     * and this method only stops the timer.
     */
    fun onStop() {//onStop
        if (Util.SDK_INT <= 23) {
            if (player != null) {
                resumeWhenReady = player?.playWhenReady!!
            }
            if (adManager?.getAdsManager() != null) {
                adManager?.getAdsManager()?.pause()
            }
            mPlayerView.onPause()
            releasePlayer()
        }

        if (timeBarHelper != null)
            timeBarHelper?.stop()
    }

    /**
     * On API 23 and below it rebuilds the player, then resumes a paused ad or reloads content at
     * the saved position. initAndLoad leaves an existing player in place.
     */
    fun onStart() {//onStart
        if (Util.SDK_INT <= 23) {
            if (player == null)
                initPlayer()
            if (adManager?.getAdsManager() != null) {
                adManager?.getAdsManager()?.resume()
                eventListener?.onAdEvent("AD_START", adManager?.getAdType() ?: "")
            } else if (videoUrl != null) {
                this.initAndLoad()
            }
            mPlayerView.onResume()

            if (resumeWhenReady)
                play()
        }

        // Only a timer bound to a live player is restarted; onResumeNewApi starts a new one.
        if (player != null && timeBarHelper != null)
            timeBarHelper?.start()
    }

    /**
     * Audio focus is requested on every resume, before the SDK check.
     */
    fun onResumeNewApi() {
        requestAudioFocus()
        if (Util.SDK_INT > 23) {
            if (player == null) {
                initPlayer()
                // playerReady stays true across a release, so handlePlaybackState will not start
                // the new player's timer; it is started here instead.
                if (playerReady)
                    timeBarHelper?.start()
            }

            if (adManager?.getAdsManager() != null) {
                adManager?.getAdsManager()?.resume()
                eventListener?.onAdEvent("AD_START", adManager?.getAdType() ?: "")
            } else if (videoUrl != null) {
                this.initAndLoad()
            }
            mPlayerView.onResume()

            if (resumeWhenReady) {
                play()
            }
        }
    }

    /**
     * Audio focus is given up on every stop, whatever the API level.
     */
    fun onStopNewApi() {
        if (Util.SDK_INT > 23) {
            if (player != null) {
                resumeWhenReady = player?.playWhenReady!!
            }

            if (adManager?.getAdsManager() != null) {
                adManager?.getAdsManager()?.pause()
            }

            mPlayerView.onPause()
            releasePlayer()
        }
        abandonAudioFocus()
    }

    /**
     * Saves the track parameters and position before the release so that initPlayer and
     * loadMediaSource can restore them. playbackState is left as it is until initPlayer sets it to
     * -1.
     */
    private fun releasePlayer() {
        val currentPlayer = player
        if (currentPlayer != null) {
            saveTrackParameters()
            savePlaybackPosition()
            currentPlayer.release()
            player = null
            trackSelector = null
        }
    }

    fun pause() {
        LogConfig.logger.info(logTag, "pause()")
        player?.playWhenReady = false
    }

    /**
     * Skipped when playbackState is 1, the state that means ready and already playing.
     */
    fun play() {
        LogConfig.logger.info(logTag, "play()")
        if (player != null && playbackState != 1)
            player?.playWhenReady = true
    }

    fun setTvPosition(tvPosition: TextView) {
        this.tvPosition = tvPosition
    }

    fun setPromoDelaySeconds(seconds: Int) {
        promoDelaySeconds = seconds
    }

    fun setLastAdTime(time: Long) {
        lastAdTime = time
    }

    /**
     * Lets the next ready auto-play run a pre-roll again, starting from the default position.
     */
    fun resetAdState() {
        adCompleted = false
        resetPosition()
    }

    fun rewind() {
        rewind(30000L)
    }

    /**
     * The target is clamped to 0, so a 30 s rewind from 10 s lands at 0.
     */
    fun rewind(ms: Long) {
        val currentPlayer = player
        if (currentPlayer != null && playbackState > -1) {
            val target = getCurrentPosition() - ms
            currentPlayer.seekTo(if (target < 0L) 0L else target)
        }
    }

    fun seekTo(ms: Long) {
        player?.seekTo(ms)
    }

    fun selectQuality(level: Int) {
        qualityHelper.selectQuality(level)
    }

    fun setLocation(lat: String, lon: String) {
        this.lat = lat
        this.lon = lon
    }

    fun setLogEnabled(enabled: Boolean) {
        LogConfig.logger.setEnabled(enabled)
    }

    /**
     * Not stored, so the speed is lost when the player is rebuilt and has no effect without a
     * player.
     */
    fun setPlaybackSpeed(speed: Float) {
        player?.setPlaybackParameters(PlaybackParameters(speed))
    }

    /**
     * initialize reads these values when it builds the AdManager, so set them before that call or
     * inside its configure callback.
     */
    fun setContentInfo(platform: String, project: String, contentType: String) {
        this.platform = platform
        this.project = project
        this.contentType = contentType
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setTvTime(view: TextView?) {
        tvTime = view
    }

    /**
     * Stores the content identity and runs configure so that its setter calls take effect. Unless
     * an ad is showing, it then builds the AdManager (ads on) or starts content at once (ads off).
     */
    fun initialize(contentId: String, adsEnabled: Boolean, videoUrl: String, configure: ((AdPlayer) -> Unit)?) {
        LogConfig.logger.info(logTag, "init method")
        this.contentId = contentId
        this.adsEnabled = adsEnabled
        this.videoUrl = videoUrl
        playerReady = false

        configure?.invoke(this)

        if (!isAdShowing()) {

            if (this.adsEnabled) {
                adManager = AdManager.Builder(mContext)
                    .setAssetId(this.contentId)
                    .setPlatform(this.platform)
                    .setProject(this.project)
                    .setContentType(this.contentType)
                    .setListener(adCallback)
                    .setDataProvider(adUrlBuilder)
                    .setAdContainer(adContainer)
                    .setVideoTitle(this.title)
                    .setLat(this.lat)
                    .setLon(this.lon)
                    .build()

            } else {
                this.initAndLoad()
            }
        }
    }

    private fun initAndLoad() {
        initPlayer()
        loadMediaSource()
    }

    /**
     * 判斷目前廣告是否播放中
     */
    fun isAdShowing(): Boolean {
        return adPlaying
    }

    private inner class PlayerEventListener : Player.EventListener {

        /**
         * A behind-live-window error restarts the stream at the live default position; any other
         * error is reported as PLAYER_ERROR.
         */
        override fun onPlayerError(error: ExoPlaybackException) {
            playbackState = -1
            if (isBehindLiveWindow(error)) {
                resetPosition()
                reloadContent()
            } else {
                eventListener?.onApolloEvent("PLAYER_ERROR", error)
            }
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            LogConfig.logger.info(logTag, "onTimelineChanged: ${timeline}")
            LogConfig.logger.info(logTag, "BufferedDuration:" + player?.totalBufferedDuration)
        }

        /**
         * Shows a short toast when the new tracks contain video or audio that no renderer
         * supports.
         */
        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
            if (trackGroups !== this@AdPlayer.trackGroups) {
                val mappedTrackInfo = trackSelector?.currentMappedTrackInfo
                if (mappedTrackInfo != null) {
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO) == MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        Toast.makeText(mContext, "不支援此影片來源", Toast.LENGTH_SHORT).show()
                    }
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO) == MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        Toast.makeText(mContext, "不支援此音訊來源", Toast.LENGTH_SHORT).show()
                    }
                }
                this@AdPlayer.trackGroups = trackGroups
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            this@AdPlayer.playWhenReady = playWhenReady
            handlePlaybackState()
        }

        override fun onPlaybackStateChanged(@Player.State state: Int) {
            this@AdPlayer.playerState = state
            handlePlaybackState()
        }

    }

    /**
     * Preparing again reuses the media source already set on the player.
     */
    private inner class PlaybackPreparerImpl : PlaybackPreparer {
        override fun preparePlayback() {
            player?.prepare()
        }

    }


}
