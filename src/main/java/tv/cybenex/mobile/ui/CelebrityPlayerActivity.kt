/*
 * Plays one celebrity video and lets the viewer switch to related episodes, driving a layout bound
 * to a PlayerSettings object whose flags show and hide the overlays. Loading runs as a chain of
 * observed view-model calls: loadCelebrityHome sets celebrityName, loadVodDetail sets vodDetail,
 * loadPlayUrl sets urlResult, probeUrls finds a reachable URL off the main thread, and
 * startPlayback starts the AdPlayer and then fetches related episodes. Later steps dereference
 * vodDetail and urlResult with !!, so the chain must run in that order. Touches, button clicks,
 * media keys and player or ad events all change the same PlayerSettings flags and the adPlaying
 * and canPlay fields. The heartbeat runnable, the pause-ad loader and the media session follow the
 * activity's start, stop and destroy callbacks.
 */
package tv.cybenex.mobile.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.ad.AdCallback
import tv.cybenex.mobile.ad.MediumRectangleAdLoader
import tv.cybenex.mobile.base.BaseActivity
import tv.cybenex.mobile.data.model.CelebrityRelated
import tv.cybenex.mobile.data.model.RatioItem
import tv.cybenex.mobile.data.model.SpeedItem
import tv.cybenex.mobile.data.model.UrlResult
import tv.cybenex.mobile.data.model.VodDetailData
import tv.cybenex.mobile.databinding.PlayerBinding2
import tv.cybenex.mobile.extras.bindActivityExtra
import tv.cybenex.mobile.extras.toastResource
import tv.cybenex.mobile.network.PlayerSettings
import tv.cybenex.mobile.ui.adapter.BitrateAdapter
import tv.cybenex.mobile.ui.adapter.CelebrityAdapter
import tv.cybenex.mobile.ui.adapter.RatioAdapter
import tv.cybenex.mobile.ui.adapter.SpeedAdapter
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.AppUtils
import tv.cybenex.mobile.utils.Logger
import tv.cybenex.mobile.utils.NetworkChecker
import tv.cybenex.mobile.viewmodel.VodDetailViewModel
import tv.cybenex.player.AdEventCallback
import tv.cybenex.player.AdPlayer

class CelebrityPlayerActivity : BaseActivity(), AdEventCallback {
    private val viewModel: VodDetailViewModel by viewModel()

    private lateinit var binding: PlayerBinding2
    /**
     * Created in onCreate before anything else uses it; its flags (showControl, showSetting,
     * showQuality, showSpeed, lockScreen, showLoading and others) decide what the bound layout
     * shows.
     */
    private lateinit var celebrityPlayerManager: PlayerSettings

    // 經紀人相關影片列表資料
    private var relatedAdapter: CelebrityAdapter? = null
    private var orientationListener: OrientationEventListener? = null
    /**
     * Display rotation as read in onCreate; the orientation listener only keeps it in sync and
     * nothing else reads it.
     */
    private var rotation: Int = 0
    /**
     * Filled from the intent extras and replaced when a related episode is clicked; seq stays -1
     * when no extra is given.
     */
    private var vodNo = ""
    private var seq = -1
    /**
     * When true, pressing back also opens MainActivity after this activity finishes.
     */
    private val fromBackground by bindActivityExtra<Boolean>("EXTRA_KEY_FROM_BACKGROUND")
    private var celebrityName = ""
    /**
     * Set by loadVodDetail and loadPlayUrl; loadPlayUrl, startPlayback and several click handlers
     * use them with !!, so they must be loaded before those run.
     */
    private var vodDetail: VodDetailData? = null
    private var urlResult: UrlResult? = null

    /**
     * Created on the first startPlayback with a non-empty URL, then reused for each later episode.
     */
    private var player: AdPlayer? = null

    /**
     * Built while the activity is constructed, so it posts to the main thread's looper; it only
     * schedules the heartbeat.
     */
    private val handler = Handler()

    /**
     * Consumes every touch. While loading, taps do nothing. On ACTION_UP, one tap closes only the
     * first open item in this order: settings, quality, speed, then controlLocked. For example,
     * with quality and speed both open, the first tap closes quality and the second closes speed.
     * Only after all are closed does a tap toggle the lock icon (in lock mode) or switch between
     * playing with controls hidden and paused with controls shown.
     */
    private val touchListener = View.OnTouchListener { _, event ->
        Logger.instance.logInfo(TAG, "Touch")
        if (celebrityPlayerManager.showLoading)
            return@OnTouchListener true

        if (event != null && event.action == MotionEvent.ACTION_UP) {
            if (celebrityPlayerManager.showSetting) {
                celebrityPlayerManager.showSetting = false
                return@OnTouchListener true
            }
            if (celebrityPlayerManager.showQuality) {
                celebrityPlayerManager.showQuality = false
                return@OnTouchListener true
            }
            if (celebrityPlayerManager.showSpeed) {
                celebrityPlayerManager.showSpeed = false
                return@OnTouchListener true
            }
            if (celebrityPlayerManager.controlLocked) {
                celebrityPlayerManager.controlLocked = false
                return@OnTouchListener true
            }

            if (celebrityPlayerManager.lockScreen) {
                celebrityPlayerManager.showLock = !celebrityPlayerManager.showLock
            } else if (celebrityPlayerManager.showControl) {
                hideSystemUi()
                player?.play()
                celebrityPlayerManager.showControl = false
            } else {
                player?.pause()
                celebrityPlayerManager.showControl = true
            }
        }

        return@OnTouchListener true
    }

    /**
     * adPlaying is true from a preroll AD_REQUEST until AD_START or PLAYER_PLAY, and stops
     * PLAYER_PAUSE from reporting progress. canPlay chooses whether probeUrls may show the confirm
     * dialog.
     */
    private var adPlaying = false
    private var canPlay = true

    // 相關影片點擊事件
    private val episodeClickListener: (CelebrityRelated) -> Unit = { episode ->
        if (shouldAllowClick()) {
            if (NetworkChecker.isNetworkAvailable(this)) {
                player?.let { player ->
                    if (player.getCurrentPosition() > 0)
                        reportWatchProgress()
                }

                vodNo = episode.vodNo
                seq = episode.seq

                loadCelebrityHome()

                celebrityPlayerManager.controlLocked = false
                celebrityPlayerManager.showControl = false
            }
        }
    }

    /**
     * Created on the first PLAYER_PLAY that has pause-ad data; later plays call reload on the same
     * loader.
     */
    private var adManager: MediumRectangleAdLoader? = null

    private lateinit var mRatioListAdapter: RatioAdapter
    private lateinit var mSpeedListAdapter: SpeedAdapter

    private var mediaSession: MediaSessionCompat? = null

    /**
     * The same list instance is given to CelebrityAdapter in onCreate and refilled in
     * loadRelatedEpisodes.
     */
    private val relatedList = ArrayList<CelebrityRelated>()

    // Finds the first reachable stream URL off the main thread, then plays it
    private fun probeUrls() {
        // Does nothing when urlResult or its URL list is null or empty, so playback is not started
        // in those cases.
        val urls = urlResult?.urls
        if (urls != null) {
            val length = urls.size
            if (length > 0) {
                // Reachability checks do network I/O, so they run in a GlobalScope coroutine. That
                // scope is not tied to the activity, which is why the UI step checks for DESTROYED
                // before touching views.
                GlobalScope.launch {
                    var url = ""
                    for (i in 0 until length) {
                        // The loop probes the list captured when it started, so a newer
                        // loadPlayUrl result does not change it. If no URL is reachable, url stays
                        // empty and startPlayback only stops the heartbeat.
                        if (AppUtils.isUrlReachable(urls[i])) {
                            url = urls[i]
                            break
                        }
                    }

                    // The result is posted back to the main thread. loadPlayUrl sets canPlay to
                    // true right after calling this method, and the post waits behind that
                    // main-thread callback, so it sees canPlay as true.
                    runOnUiThread {
                        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return@runOnUiThread
                        Logger.instance.logInfo(TAG, "m3u8: $url")
                        if (canPlay) {
                            // When gradedId is 5, playback waits for the user to confirm;
                            // confirming starts playback and clears canPlay, and cancelling just
                            // closes the dialog, leaving the current player as it is.
                            if (vodDetail!!.gradedId == 5) {
                                val dialog = MaterialDialog(this@CelebrityPlayerActivity)
                                dialog.title(R.string.tv_extreme_title)
                                dialog.message(R.string.tv_extreme_message)
                                dialog.positiveButton(R.string.btn_yes, null) {
                                    startPlayback(url)
                                    canPlay = false
                                }
                                dialog.negativeButton(R.string.btn_cancel, null) { it.dismiss() }
                                dialog.show()
                            } else {
                                startPlayback(url)
                            }
                        } else {
                            startPlayback(url)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends a session-alive event every 300000 ms (5 minutes) by posting itself again.
     * startPlayback removes any pending copy before posting, so only one chain runs; onStop
     * cancels it.
     */
    private val heartbeatRunnable = object : Runnable {
        override fun run() {
            AnalyticsTracker.trackSessionAlive()
            handler.postDelayed(this, 300000L)
        }
    }

    /**
     * Second step of the chain. On success it stores the detail, sets the title, and sends a
     * screen event built from celebrityName (set in the first step). It then calls loadPlayUrl,
     * which needs vodDetail to be set.
     */
    private fun loadVodDetail() {
        viewModel.loadVodDetail(vodNo, seq).observe(this, Observer { resource ->
            if (isResultSuccess(resource)) {
                resource.data?.let { detail ->
                    vodDetail = detail
                    celebrityPlayerManager.title = detail.subTitle

                    // 取得之後送 GA
                    AnalyticsTracker.trackScreen(this, "Celebrity：$celebrityName ${detail.subTitle}")
                    loadPlayUrl()
                }
            }
        })
    }

    /**
     * With no extras, vodNo and seq keep their initial values; a missing key gives "" or -1.
     */
    private fun readIntentExtras() {
        val extras = intent?.extras

        extras?.let {
            vodNo = it.getString("EXTRA_KEY_VOD_NO", "")
            seq = it.getInt("EXTRA_KEY_SEQ", -1)
        }
    }

    /**
     * An empty or failed result leaves the current list as it is; only a non-empty result replaces
     * it.
     */
    private fun loadRelatedEpisodes() {
        viewModel.loadCelebrityRelated(vodNo, seq).observe(this, Observer { resource ->
            if (isResultSuccess(resource)) {
                resource.data?.let { episodes ->
                    if (episodes.isNotEmpty()) {
                        relatedList.clear()
                        relatedList.addAll(episodes)
                        relatedAdapter?.setItems(relatedList)
                    }
                }
            }
        })
    }

    /**
     * First step of the load chain, also used when a new episode is picked. A successful result
     * with data moves on to loadVodDetail. Any result whose success flag is false shows a dialog
     * that cannot be cancelled and whose only button finishes the activity.
     */
    private fun loadCelebrityHome() {
        viewModel.loadCelebrityHome(vodNo).observe(this, Observer { resource ->
            if (isResultSuccess(resource)) {
                resource.data?.let { content ->
                    celebrityName = content.title!!
                    loadVodDetail()
                }
            }

            if (!resource.success) {
                runOnUiThread {
                    val dialog = MaterialDialog(this)
                    dialog.cancelable(false)
                    dialog.title(R.string.notice)
                    dialog.message(R.string.tv_network_error)
                    dialog.positiveButton(R.string.btn_exit, null) { finish() }
                    dialog.show()
                }
            }
        })
    }

    /**
     * Requires vodDetail. When data arrives, it clears the error overlay, asks for the VOD
     * sequence without reading the result, stores the URLs and starts probing. When a message
     * arrives, it shows the error overlay. Both blocks run if a result carries both.
     */
    private fun loadPlayUrl() {
        val cdnId = vodDetail!!.cdnId

        viewModel.getPlayUrl(cdnId, "Celebrity").observe(this, Observer { resource ->
            if (isResultSuccess(resource)) {
                resource.data?.let { result ->
                    celebrityPlayerManager.showError = false

                    viewModel.fetchVodSeq(vodNo, seq)
                        .observe(this@CelebrityPlayerActivity, Observer { })

                    urlResult = result
                    probeUrls()
                    canPlay = true
                }

                resource.message?.let { msg ->
                    celebrityPlayerManager.showError = true

                    // A message of "02" only swaps the error image. Any other message also sends
                    // an error log built from vodNo and vodDetail.
                    when (msg) {
                        "02" -> celebrityPlayerManager.qualityIndex = R.drawable.img_no_playback
                        else -> {
                            viewModel.sendErrorLog(resource.message, vodNo, vodDetail!!)
                                .observe(this@CelebrityPlayerActivity, Observer { })
                            celebrityPlayerManager.qualityIndex = R.drawable.img_connection_error
                        }
                    }
                }
            }
        })
    }

    @Suppress("DEPRECATION")
    private fun hideSystemUi() {
        // On KitKat and later, uses sticky immersive full screen with the navigation bar hidden,
        // so the bars return only briefly after a swipe.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            window.decorView.systemUiVisibility = 8
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    /**
     * Cancels the heartbeat first so repeated calls never stack timers. An empty URL (nothing
     * reachable) stops here, leaving the old player untouched and the related list unloaded.
     * Otherwise it restarts the heartbeat and resets ad state and pauses before initialize, so the
     * previous stream does not keep playing while the new one is set up.
     */
    private fun startPlayback(url: String) {
        Logger.instance.logInfo("Avery", "Url:$url")

        handler.removeCallbacks(heartbeatRunnable)

        if (url.isNotEmpty()) {
            handler.postDelayed(heartbeatRunnable, 300000L)

            if (player == null) {
                player = AdPlayer(this, binding.playerView, this, binding.overlayLayout)
            }

            player?.run {
                resetAdState()
                pause()
                // The config block connects the player to the title, time bar and time text views,
                // and passes the ad interval, the last ad time and the midroll time codes. Because
                // lastAdTime lives in the view model, ad spacing carries over from one episode to
                // the next.
                initialize(vodDetail!!.cdnId, urlResult!!.isPlayAd, url) {
                    setContentInfo("Android", "4gTV", "vod")
                    setTitle(vodDetail!!.subTitle)
                    setLocation(viewModel.userToken, viewModel.language)
                    setLogEnabled(false)
                    setTvTime(binding.titleOne)
                    setTimeBar(binding.timeBar)
                    setTvPosition(binding.titleOne)
                    setTvDuration(binding.titleTwo)
                    setAdIntervalMinutes(viewModel.adInterval)
                    setLastAdTime(viewModel.lastAdTime)
                    setAutoPlay(true)
                    setMidrollTimes(urlResult!!.timeCodes)
                }
            }

            // Related episodes are fetched only after a playable URL is found, for the new vodNo
            // and seq.
            loadRelatedEpisodes()
        }
    }

    /**
     * Reports the current position only when a player exists, the detail is loaded and the user is
     * logged in; the result is not read.
     */
    private fun reportWatchProgress() {
        player?.let { player ->
            if (vodDetail != null && viewModel.isLoggedIn) {
                viewModel.reportPlayback("celebrity", vodNo, seq, "A", player.getCurrentPosition())
                    .observe(this@CelebrityPlayerActivity, Observer { })
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun showSystemUi() {
        // Reverses the full-screen state set in onStart by clearing the window flag and showing
        // the system bars.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    /**
     * The superclass call finishes the activity first; MainActivity is opened only when the
     * activity was started from the background.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        if (fromBackground) {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    /**
     * Dispatches by view id; most cases only change PlayerSettings flags and let the layout react.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back, R.id.btn_exit -> onBackPressed()
            // Enters lock mode: the controls hide, playback resumes, and the touch listener then
            // only toggles the lock icon.
            R.id.btn_unlock -> {
                celebrityPlayerManager.showControl = false
                celebrityPlayerManager.lockScreen = true
                celebrityPlayerManager.showLock = true
                player?.play()
            }
            // Retries the URL step with the current vodDetail after hiding the close icon and
            // error overlay.
            R.id.btn_error -> {
                binding.iconClose.visibility = View.GONE
                celebrityPlayerManager.showError = false
                loadPlayUrl()
            }
            R.id.btn_refresh -> loadPlayUrl()
            // Same result as btn_lock: sends a related-list event, sets controlLocked and hides
            // the system bars. The touch listener clears controlLocked on the next tap.
            R.id.btn_team -> {
                runOnUiThread {
                    val name = celebrityName
                    val subTitle = vodDetail!!.subTitle
                    AnalyticsTracker.trackShowRelated(name, subTitle)

                    celebrityPlayerManager.controlLocked = true
                    hideSystemUi()
                }
            }
            // After the user confirms, opens the celebrity home for the same vodNo and finishes
            // this player.
            R.id.btn_home -> {
                val dialog = MaterialDialog(this)
                dialog.title(R.string.celebrity_home)
                dialog.message(text = getString(R.string.text_format_celebrity_message, celebrityName))
                dialog.positiveButton(R.string.btn_go, null) {
                    val name = celebrityName
                    val subTitle = vodDetail!!.subTitle
                    AnalyticsTracker.trackVodHomeClick(name, subTitle)

                    val intent = Intent(this@CelebrityPlayerActivity, CelebrityActivity::class.java)
                    intent.putExtra("EXTRA_KEY_VOD_NO", vodNo)
                    startActivity(intent)
                    finish()
                }
                dialog.negativeButton(R.string.btn_not_now, null) { it.dismiss() }
                dialog.show()
            }
            // Tapping the content or control area resumes playback and hides the controls.
            R.id.content_layout, R.id.control_layout -> {
                player?.play()
                hideSystemUi()
                celebrityPlayerManager.showControl = false
            }
            // The settings panel opens only when the player exists and reports at least one
            // bitrate. A row is applied only if it is clickable and the panel is still open;
            // choosing it switches quality and closes the panel.
            R.id.btn_close -> {
                val cdn = player

                if (cdn != null) {
                    val tracks = cdn.getBitrateList()
                    if (tracks.size > 0) {
                        val bitrateAdapter = BitrateAdapter(this) { index, data ->
                            if (data.clickable && celebrityPlayerManager.showSetting) {
                                cdn.selectQuality(index)
                                celebrityPlayerManager.showSetting = false
                                celebrityPlayerManager.setBitrateIndex(index)
                            }
                        }

                        binding.listOne.adapter = bitrateAdapter
                        binding.listOne.setHasFixedSize(true)
                        bitrateAdapter.setBitrates(tracks)

                        celebrityPlayerManager.showSetting = true
                    }
                }
            }
            R.id.btn_quality -> celebrityPlayerManager.showQuality = true
            R.id.btn_speed -> celebrityPlayerManager.showSpeed = true
            R.id.btn_lock -> {
                val name = celebrityName
                val subTitle = vodDetail!!.subTitle
                AnalyticsTracker.trackShowRelated(name, subTitle)

                celebrityPlayerManager.controlLocked = true
                hideSystemUi()
            }
            // Removes the pause ad's views and clears playing, so the next PLAYER_PLAY loads or
            // reloads a pause ad again.
            R.id.btn_stop -> {
                binding.rowFive.removeAllViews()
                binding.rowFive.visibility = View.GONE
                celebrityPlayerManager.playing = false
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_celebrity_player)
        celebrityPlayerManager = PlayerSettings(this)
        binding.setViewModel(celebrityPlayerManager)
        binding.dividerTwo2.setOnTouchListener(touchListener)

        readIntentExtras()

        // Read rotation first
        val display = windowManager.defaultDisplay
        rotation = display.rotation

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

        loadCelebrityHome()

        // Only updates rotation when the display rotation changes; it is enabled only if the
        // device can detect orientation.
        orientationListener = object: OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            override fun onOrientationChanged(orientation: Int) {
                if (windowManager.defaultDisplay.rotation != rotation) {
                    rotation = windowManager.defaultDisplay.rotation
                }
            }
        }

        if (orientationListener!!.canDetectOrientation()) {
            orientationListener!!.enable()
        } else {
            orientationListener!!.disable()
        }

        relatedAdapter = CelebrityAdapter(relatedList, episodeClickListener)
        binding.listTwo.adapter = relatedAdapter
        binding.listTwo.setHasFixedSize(true)

        // Index order matches the ratio listener's when branches: 0 is 16:9 (selected by default),
        // 1 is 4:3, 2 fills the screen.
        val ratios = ArrayList<RatioItem>()
        ratios.add(RatioItem("16:9", true))
        ratios.add(RatioItem("4:3", false))
        ratios.add(RatioItem("滿版", false))

        mRatioListAdapter = RatioAdapter()
        // Acts only while showQuality is true. It rewrites the player view's constraints in a
        // cloned ConstraintSet. For example, index 2 clears all constraints and pins the four
        // edges to the parent, so the view fills the layout. It then applies the set, marks the
        // row selected, stores the label and closes the panel.
        mRatioListAdapter.setListener { index, data ->
            val set = ConstraintSet()
            set.clone(binding.bottomLayout)
            if (celebrityPlayerManager.showQuality) {
                when (index) {
                    0 -> set.setDimensionRatio(R.id.player_view, "16:9")
                    1 -> set.setDimensionRatio(R.id.player_view, "4:3")
                    2 -> {
                        set.clear(R.id.player_view)
                        set.connect(R.id.player_view, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                        set.connect(R.id.player_view, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                        set.connect(R.id.player_view, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                        set.connect(R.id.player_view, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    }
                }
                set.applyTo(binding.bottomLayout)
                mRatioListAdapter.selectRatio(index)
                celebrityPlayerManager.aspectRatio = data.name
                celebrityPlayerManager.showQuality = false
            }
        }
        binding.listThree.adapter = mRatioListAdapter
        binding.listThree.setHasFixedSize(true)
        mRatioListAdapter.setRatios(ratios)

        // Each item's label is shown while its float is sent to the player; "正常" at 1.00 is
        // selected by default.
        val speeds = ArrayList<SpeedItem>()
        speeds.add(SpeedItem("0.75 倍", false, 0.75F))
        speeds.add(SpeedItem("正常", true, 1.00F))
        speeds.add(SpeedItem("1.25 倍", false, 1.25F))
        speeds.add(SpeedItem("1.5 倍", false, 1.50F))
        speeds.add(SpeedItem("2 倍", false, 2.00F))

        mSpeedListAdapter = SpeedAdapter()
        // Acts only while showSpeed is true. For example, tapping index 3 sets 1.5x speed, marks
        // that row selected, shows its label and closes the panel.
        mSpeedListAdapter.setListener { index, data ->
            if (celebrityPlayerManager.showSpeed) {
                player?.setPlaybackSpeed(data.speed)
                mSpeedListAdapter.selectSpeed(index)
                celebrityPlayerManager.speed = data.name
                celebrityPlayerManager.showSpeed = false
            }
        }
        binding.listFour.adapter = mSpeedListAdapter
        binding.listFour.setHasFixedSize(true)
        mSpeedListAdapter.setSpeeds(speeds)

        // Registers a media session that accepts play and pause so headset and media keys reach
        // MediaButtonCallback. A failure here is caught, and the activity goes on without
        // media-key handling.
        try {
            mediaSession = MediaSessionCompat(this, TAG).apply {
                setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                        or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
                setMediaButtonReceiver(null)

                setPlaybackState(
                    PlaybackStateCompat.Builder()
                        .setActions(PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE)
                        .build()
                )
                setCallback(MediaButtonCallback())
                setActive(true)
            }

            mediaSession?.let {
                MediaControllerCompat.setMediaController(this, MediaControllerCompat(this, it))
            }
        }
        catch (e: Exception) {
        }
    }

    /**
     * Releases the player, the orientation sensor, the media session and the ad loader; each may
     * be null if it was never created.
     */
    override fun onDestroy() {
        player?.release()
        orientationListener?.disable()
        mediaSession?.release()

        adManager?.destroy()

        super.onDestroy()
    }

    /**
     * Progress is reported before the player stops, so the position sent is the one the viewer
     * left at.
     */
    override fun onPause() {
        reportWatchProgress()

        super.onPause()
        player?.onStop()
        adManager?.pause()
    }

    override fun onResume() {
        super.onResume()
        player?.onStart()
        adManager?.resume()
    }

    @Suppress("DEPRECATION")
    override fun onStart() {
        super.onStart()

        val uiOption = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LOW_PROFILE or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
        }

        window.decorView.systemUiVisibility = uiOption
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // Lets the player resume its surface on the newer lifecycle path; onStop makes the
        // matching call.
        player?.onResumeNewApi()

        if (celebrityPlayerManager.controlLocked) {
            celebrityPlayerManager.controlLocked = false
        }

        if (!celebrityPlayerManager.chatVisible) {
            showSystemUi()
        }
    }

    /**
     * The heartbeat is cancelled here and starts again only with the next startPlayback.
     */
    override fun onStop() {
        super.onStop()
        player?.onStopNewApi()
        handler.removeCallbacks(heartbeatRunnable)
    }

    /**
     * Player events are mapped to PlayerSettings flags; chatVisible acts as the playing state read
     * by onStart and the media keys.
     */
    override fun onApolloEvent(event: String, data: Any?) {
        when (event) {
            "PLAYER_BUFFERING" -> {
                // The loading overlay is shown whatever the Boolean value is; only PLAYER_PLAY,
                // PLAYER_READY, PLAYER_ERROR or a non-ad PLAYER_PAUSE hide it.
                val buffering = data as Boolean
                Logger.instance.logInfo("Buffer", "onBuffer $buffering")
                celebrityPlayerManager.showLoading = true
            }
            "PLAYER_PLAY" -> {
                adPlaying = false
                hideSystemUi()
                celebrityPlayerManager.chatVisible = true
                celebrityPlayerManager.showLoading = false
                celebrityPlayerManager.showControl = false

                // A pause ad is requested only while none is showing (playing is false), and only
                // when the ad priority data has a pause list. The first time it creates the
                // loader; after that it reloads it. playing turns true only when an ad loads.
                if (!celebrityPlayerManager.playing) {
                    viewModel.loadAdPriority()?.let { ad ->
                        ad.pauseArray?.let { pauseArray ->
                            if (adManager == null) {
                                adManager = MediumRectangleAdLoader(this)
                                adManager?.load(pauseArray, binding.rowFive,
                                    object: AdCallback {
                                        override fun onAdLoaded(TAG: String) {
                                            super.onAdLoaded(TAG)
                                            celebrityPlayerManager.playing = true
                                        }

                                        override fun onAdFailLoad(TAG: String, message: String?) {
                                            super.onAdFailLoad(TAG, message)
                                        }
                                    },
                                )
                            }
                            else {
                                adManager?.reload()
                            }
                        }
                    }
                }
            }
            "PLAYER_READY" -> celebrityPlayerManager.showLoading = false
            "PLAYER_ERROR" -> {
                celebrityPlayerManager.showLoading = false
                celebrityPlayerManager.channelListVisible = true
                toastResource(R.string.tv_play_not_support)
            }
            "PLAYER_PAUSE" -> {
                celebrityPlayerManager.chatVisible = false

                if (!adPlaying) {
                    celebrityPlayerManager.showLoading = false
                    reportWatchProgress()
                }
            }
            "PLAYER_STOP" -> {
                celebrityPlayerManager.chatVisible = false
                celebrityPlayerManager.showControl = true
            }
        }
    }

    /**
     * Ad events only adjust loading and adPlaying and record when the last ad finished.
     */
    override fun onAdEvent(event: String, data: Any?) {
        when (event) {
            "AD_REQUEST" -> if ((data as String) == "preroll") {
                hideSystemUi()
                adPlaying = true
                celebrityPlayerManager.showLoading = true
            }
            "AD_START" -> {
                adPlaying = false
                celebrityPlayerManager.showLoading = false
            }
            "AD_COMPLETE" -> {
                // Stored in the view model so the next startPlayback passes it to the player as
                // the last ad time.
                val adTime = data as Long
                viewModel.lastAdTime = adTime
            }
            "AD_CLOSE" -> {
                // Nothing to do when the ad is closed
            }
        }
    }

    /**
     * Handles only ACTION_DOWN key events and consumes them, including keys not listed below;
     * key-up events return false. chatVisible decides whether play/pause pauses or resumes.
     */
    inner class MediaButtonCallback : MediaSessionCompat.Callback() {
        override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
            val event: KeyEvent? = mediaButtonEvent?.getParcelableExtra(Intent.EXTRA_KEY_EVENT)

            if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                Logger.instance.logInfo("MediaSession", "keycode: ${event.keyCode}")
                when (event.keyCode) {
                    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                        if (celebrityPlayerManager.chatVisible) {
                            player?.pause()
                            celebrityPlayerManager.showControl = true
                        } else {
                            player?.play()
                            hideSystemUi()
                            celebrityPlayerManager.showControl = false
                        }
                    }
                    KeyEvent.KEYCODE_MEDIA_PLAY -> {
                        if (!celebrityPlayerManager.chatVisible) {
                            player?.play()
                            hideSystemUi()
                            celebrityPlayerManager.showControl = false
                        }
                    }
                    KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                        if (celebrityPlayerManager.chatVisible) {
                            player?.pause()
                            celebrityPlayerManager.showControl = true
                        }
                    }
                    KeyEvent.KEYCODE_MEDIA_STOP -> {
                        if (celebrityPlayerManager.chatVisible) {
                            player?.pause()
                            celebrityPlayerManager.showControl = true
                        }

                        // Stop always rewinds to the start, even when playback was already paused.
                        player?.seekTo(0)
                    }
                    // Next and previous keys skip within the current stream, not between episodes.
                    KeyEvent.KEYCODE_MEDIA_NEXT -> player?.fastForward()
                    KeyEvent.KEYCODE_MEDIA_PREVIOUS -> player?.rewind()
                }

                return true
            }

            return false
        }
    }

    companion object {
        /**
         * Log tag and media-session tag, taken from the class's simple name.
         */
        private val TAG = CelebrityPlayerActivity::class.java.simpleName
    }
}
