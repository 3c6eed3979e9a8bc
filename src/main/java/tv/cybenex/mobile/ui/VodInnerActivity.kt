/*
 * Runs the video-on-demand playback screen: it reads the show and episode from the launch intent,
 * loads the episode list through VodViewModel, builds the episode lists and range tabs, picks the
 * episode to play, and then loads its detail and play URL. Episodes whose videoFrom is "1" play in
 * the first-party AdPlayer, and other allowed sources use the embedded YouTube player. Player and
 * ad events arrive through onApolloEvent and onAdEvent. These handlers, the touch listener, the
 * click handler and the media-button callback all read and write the shared VodPlayerSettings
 * object (mVodManager). A property-changed callback turns that object's flags into panel and
 * button visibility. onCreate must run first, because it creates the binding and mVodManager that
 * every later callback uses. setupEpisodeTabs must run before the tab and scroll listeners fire,
 * because it assigns the layout manager they read.
 */
package tv.cybenex.mobile.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

import tv.cybenex.mobile.R
import tv.cybenex.mobile.ad.AdCallback
import tv.cybenex.mobile.ad.InterstitialAdManager
import tv.cybenex.mobile.ad.MediumRectangleAdLoader
import tv.cybenex.mobile.base.BaseActivity
import tv.cybenex.mobile.links.SiteUrls
import tv.cybenex.mobile.data.model.BigEpisode
import tv.cybenex.mobile.data.model.Crown
import tv.cybenex.mobile.data.model.EpisodeData
import tv.cybenex.mobile.data.model.RatioItem
import tv.cybenex.mobile.data.model.SpeedItem
import tv.cybenex.mobile.data.model.UrlResult
import tv.cybenex.mobile.data.model.VodData
import tv.cybenex.mobile.data.model.VodEpisodeData
import tv.cybenex.mobile.databinding.PlayerPageBinding2
import tv.cybenex.mobile.extensions.observeLiveData
import tv.cybenex.mobile.network.VodPlayerSettings
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.ui.adapter.BitrateAdapter
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.AppUtils
import tv.cybenex.mobile.utils.CustomPlayerControls
import tv.cybenex.mobile.utils.Logger
import tv.cybenex.mobile.utils.NetworkChecker
import tv.cybenex.mobile.utils.PushUtils
import tv.cybenex.mobile.utils.ViewExtensionsKt.visibleOrGone
import tv.cybenex.mobile.viewmodel.VodViewModel
import tv.cybenex.player.AdEventCallback
import tv.cybenex.player.AdPlayer
import tv.cybenex.player.AnalyticData

import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Acts as its player's AdEventCallback, so one object receives both playback events
 * (onApolloEvent) and ad events (onAdEvent) and turns them into flags on mVodManager.
 */
class VodInnerActivity : BaseActivity(), AdEventCallback {

    /**
     * Assigned in onCreate; every method that touches a view assumes onCreate has already run.
     */
    lateinit var binding: PlayerPageBinding2
    val viewModel: VodViewModel by viewModel()
    /**
     * Assigned in setupEpisodeTabs from featureList's layout manager; the tab and scroll listeners
     * read it, and they are registered only in that method after the assignment.
     */
    private lateinit var manager: LinearLayoutManager
    /**
     * Observable player state shared by data binding (as presenter), the touch listener, onClick
     * and the event callbacks; any property change re-evaluates every panel and button visibility
     * through the callback set in onCreate.
     */
    lateinit var mVodManager: VodPlayerSettings

    // for embedded YouTube player
    var youTubePlayer: YouTubePlayer? = null
    private lateinit var mYouTubePlayerView: YouTubePlayerView
    /**
     * Assigned only inside the YouTube onReady callback, so every other use first checks
     * isInitialized.
     */
    private lateinit var mCustomPlayerUiController: CustomPlayerControls
    /**
     * Banner loaded at most once per activity, the first time an episode with videoFrom "1"
     * arrives; destroyed in onDestroy.
     */
    private var adManager: MediumRectangleAdLoader? = null
    /**
     * Loaded once in onCreate and shown when the user finally leaves through onBackPressed.
     */
    private var interstitialAd: InterstitialAdManager? = null
    /**
     * Created on the first PLAYER_PLAY while adOn is false; later plays reload it instead of
     * creating another one.
     */
    private var playbackAdManager: MediumRectangleAdLoader? = null

    // for first-party player
    var player: AdPlayer? = null

    // variables data
    var cdnName = ""
    /**
     * Empty unless the intent carries a VOD number; onCreate starts loading only when it is
     * non-empty.
     */
    private var vodNo = ""
    /**
     * -1 means no episode chosen yet; handleEpisodes and scrollToEpisodePosition resolve it from
     * the intent, the stored client vars or the list ends.
     */
    private var episodeSeq = -1
    private var vodType = "01"
    var typeName = "Drama"
    /**
     * Resume offset in seconds; PLAYER_READY seeks to startTime * 1000 ms and then zeroes it, so
     * only the first ready event seeks (90 becomes a seek to 90000 ms).
     */
    private var startTime = 0L
    /**
     * Episode groups from viewModel.groupEpisodes; each has min and max episode numbers and backs
     * one tab, in the same order as the tabs.
     */
    private var bigEpisodes: ArrayList<BigEpisode> = ArrayList()
    /**
     * Flat episode list whose indices the scroll listener treats as featureList adapter positions.
     */
    private var episodes: ArrayList<EpisodeData> = ArrayList()
    /**
     * When true, leaving the screen also starts MainActivity.
     */
    private var fromBackground = false
    /**
     * Set when the list scroll selects a tab in code, so the tab listener ignores that one
     * selection instead of scrolling the list back.
     */
    private var tabSelecting = false
    /**
     * Set when a tab click scrolls the list, so the next onScrolled skips recomputing the tab and
     * does not fight the jump.
     */
    private var tabScrolling = false
    /**
     * Tab last synced with the list; the scroll listener selects a tab only when the computed
     * index differs from it.
     */
    private var currentTabIndex = 0
    private var userDragging = false
    /**
     * Wall-clock millis of the last PLAYER_STOP that triggered retryPlayback; stops within 1000 ms
     * of it do not retry again.
     */
    private var lastStopTime = 0L
    /**
     * System UI flags captured on entering fullscreen and written back on exit; -1 until
     * fullscreen is entered once.
     */
    private var savedSystemUiFlags = -1
    /**
     * True from a "preroll" AD_REQUEST until AD_START or PLAYER_PLAY; while set, inline episode
     * and recommendation clicks are ignored and pauses do not report progress.
     */
    private var inPrerollAd = false
    /**
     * Set back to true each time a play URL arrives in loadPlayUrl.
     */
    var autoPlay = true
    /**
     * Set false by the retry buttons so the next playVideo skips its screen analytics call once
     * and then resets it to true.
     */
    private var trackPlay = true
    /**
     * 2 only when a tablet starts in landscape; it keeps the side panel in the exit-fullscreen
     * layout and allows an ad in the related-VOD list.
     */
    private var screenMode: Int = 1
    /**
     * Kept so onDestroy can release it; stays null if initMediaSession threw.
     */
    private var mediaSession: MediaSessionCompat? = null

    /**
     * Built during activity construction with that thread's looper; schedules the keep-alive
     * runnable.
     */
    private val handler = Handler()

    // TabLayout 選項改變
    private val tabListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {

            Logger.logInfo("Lin", "onTabSelected " + tabSelecting)

            tab?.let {

                // A selection made while the user drags, or one made in code by the scroll
                // listener, must not move the list; it only consumes the tabSelecting flag.
                if (!tabSelecting && !userDragging) {

                    // Tab tag 2 gives position 100, the first item of the third group; the offset
                    // of 0 puts it at the top edge.
                    val pos: Int = (it.tag as Int) * 50
                    manager.scrollToPositionWithOffset(pos, 0)

                    // Marks the programmatic scroll so the onScrolled it triggers does not pick a
                    // tab from the new first visible item.
                    tabScrolling = true

                    Logger.logInfo("Lin", "position:$pos")

                } else {
                    tabSelecting = false
                }

            }

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}

    }

    /**
     * Keeps the selected range tab in step with the episode list as the user scrolls.
     */
    private val episodeScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Only the drag and idle states change the flag; settling leaves it as it was,
                    // so a fling still counts as user-driven until it stops.
                    RecyclerView.SCROLL_STATE_DRAGGING -> userDragging = true
                    RecyclerView.SCROLL_STATE_IDLE -> userDragging = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Swallows exactly one scroll callback after a tab jump, then resumes normal
                // syncing.
                if (tabScrolling) {

                    tabScrolling = false

                } else {

                    val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                    var tabIndex = 0

                    // Once the list cannot scroll further down, the last tab is chosen even if the
                    // first visible item belongs to an earlier, fuller group.
                    if (!binding.featureList.canScrollVertically(1)) {

                        tabIndex = bigEpisodes.size - 1

                    } else {

                        // Scans every group and keeps the last one whose min..max holds the first
                        // visible episode number; if none matches, tab 0 stays. Episode 57 in
                        // group 51-100 gives index 1.
                        for (i in bigEpisodes.indices) {
                            if (episodes[firstVisibleItemPosition].episode >= bigEpisodes[i].min
                                && episodes[firstVisibleItemPosition].episode <= bigEpisodes[i].max
                            ) {
                                tabIndex = i
                            }
                        }
                    }

                    // Selecting in code fires onTabSelected, so tabSelecting is raised first to
                    // stop that listener from scrolling the list.
                    if (currentTabIndex != tabIndex) {
                        tabSelecting = true
                        currentTabIndex = tabIndex
                        val tab = binding.tabLayout.getTabAt(tabIndex)
                        tab?.select()
                    }
                }

            }

        }

    // taps on the player surface close open panels or toggle play / pause
    private val touchListener = object : View.OnTouchListener {
        // Always returns true, so the overlay consumes every touch and nothing underneath receives
        // it.
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            // While touch is locked, taps do nothing at all.
            if (mVodManager.touchLocked) {
                return true
            }
            // Only a finger lift acts, and each tap closes at most one open panel, in the order
            // bitrate, ratio, speed, episode list, before any playback change.
            if (event != null && event.action == MotionEvent.ACTION_UP) {
                if (mVodManager.isBitrateVisible) {
                    mVodManager.isBitrateVisible = false
                    return true
                }
                if (mVodManager.isRatioVisible) {
                    mVodManager.isRatioVisible = false
                    return true
                }
                if (mVodManager.isSpeedVisible) {
                    mVodManager.isSpeedVisible = false
                    return true
                }
                if (mVodManager.isEpisodeListVisible) {
                    mVodManager.isEpisodeListVisible = false
                    return true
                }
                // In lock mode a tap only toggles isScreenLock, which shows or hides the unlock
                // button through the visibility callback.
                if (mVodManager.locked) {
                    mVodManager.isScreenLock = !mVodManager.isScreenLock
                } else if (mVodManager.isPause) {
                    // Resuming in fullscreen re-hides the system bars that may have appeared while
                    // paused.
                    if (mVodManager.isFullscreen) {
                        AppUtils.hideSystemUi(this@VodInnerActivity)
                    }
                    player?.play()
                    mVodManager.isPause = false
                } else {
                    player?.pause()
                    mVodManager.isPause = true
                }
            }
            return true
        }
    }

    /**
     * Reports a session-alive event and reposts itself every 300000 ms (five minutes); playVideo
     * starts the chain, and playVideo, onBackPressed and onDestroy remove it.
     */
    private val keepAliveSession = object: Runnable {
        override fun run() {
            AnalyticsTracker.trackSessionAlive()
            handler.postDelayed(this, 300000L)
        }
    }

    // scroll to selected episode
    private fun scrollToEpisodePosition(scrollTop: Boolean, list: ArrayList<EpisodeData>) {
        if (viewModel.isLoggedIn()) {
            viewModel.loadClientVars().observe(this, Observer {
                // If the client-var request fails, nothing is selected and no detail is loaded.
                if (handleResource(it)) {
                    val clientVarList = it.data
                    // A seq from the intent wins; only when none was given do the first stored
                    // client var's seq and time become the start point, replacing the intent's
                    // startTime.
                    if (episodeSeq == -1 && clientVarList != null && clientVarList.isNotEmpty()) {
                        episodeSeq = clientVarList[0].seq
                        startTime = clientVarList[0].time
                    }
                    if (episodeSeq == -1) {
                        // scrollTop is the episode list's finish flag: true starts from the first
                        // episode, false from the last.
                        if (scrollTop) {
                            viewModel.setEpisodeSeq(list[0].seq)
                            binding.episodeList.scrollToPosition(0)
                            binding.tabLayout.getTabAt(0)?.select()
                            binding.featureList.scrollToPosition(0)
                            binding.topBar.listSeasons.scrollToPosition(0)
                            currentTabIndex = 0
                        } else {
                            viewModel.setEpisodeSeq(list[list.size - 1].seq)
                            binding.episodeList.scrollToPosition(list.size - 1)
                            // With 120 episodes the last index is 119, which selects tab 119 / 50
                            // = 2.
                            binding.tabLayout.getTabAt((list.size - 1) / 50)?.select()
                            binding.featureList.scrollToPosition(list.size - 1)
                            binding.topBar.listSeasons.scrollToPosition(list.size - 1)
                            currentTabIndex = (list.size - 1) / 50
                        }
                    } else {
                        viewModel.setEpisodeSeq(episodeSeq)
                        // Converts the seq to a list position, which all four lists and the tab
                        // calculation use.
                        val index = viewModel.findEpisodeIndex(episodeSeq)
                        binding.episodeList.scrollToPosition(index)
                        binding.tabLayout.getTabAt(index / 50)?.select()
                        binding.featureList.scrollToPosition(index)
                        binding.topBar.listSeasons.scrollToPosition(index)
                        currentTabIndex = index / 50
                    }
                    // Detail loading waits until setEpisodeSeq has run inside the observer, so the
                    // request uses the chosen episode.
                    observeVodDetail()
                }
            })
        } else {
            // Logged-out users skip the client-var lookup and resolve the episode only from the
            // intent seq or the list ends.
            if (episodeSeq == -1) {
                if (scrollTop) {
                    viewModel.setEpisodeSeq(list[0].seq)
                    binding.episodeList.scrollToPosition(0)
                    binding.tabLayout.getTabAt(0)?.select()
                    binding.featureList.scrollToPosition(0)
                    binding.topBar.listSeasons.scrollToPosition(0)
                    currentTabIndex = 0
                } else {
                    viewModel.setEpisodeSeq(list[list.size - 1].seq)
                    binding.episodeList.scrollToPosition(list.size - 1)
                    binding.tabLayout.getTabAt((list.size - 1) / 50)?.select()
                    binding.featureList.scrollToPosition(list.size - 1)
                    binding.topBar.listSeasons.scrollToPosition(list.size - 1)
                    currentTabIndex = (list.size - 1) / 50
                }
            } else {
                viewModel.setEpisodeSeq(episodeSeq)
                val index = viewModel.findEpisodeIndex(episodeSeq)
                binding.episodeList.scrollToPosition(index)
                binding.tabLayout.getTabAt(index / 50)?.select()
                binding.featureList.scrollToPosition(index)
                binding.topBar.listSeasons.scrollToPosition(index)
                currentTabIndex = index / 50
            }
            observeVodDetail()
        }
    }

    /**
     * Plays the first reachable URL from the list (SelectM3u8Coroutine); if none answers, videoUrl
     * stays empty and playVideo shows the error mask.
     */
    private fun probeUrls(info: UrlResult) {
        // A null or empty URL list launches nothing.
        info.urls?.let {
            val urlCount = it.size
            if (urlCount > 0) {
                GlobalScope.launch {
                    SelectM3u8Coroutine(urlCount, it, this@VodInnerActivity, info).selectM3u8()
                }
            }
        }
    }

    /**
     * Restores the non-fullscreen layout for whichever player the current episode uses: a
     * landscape tablet keeps the player left of the scrollView side panel, other screens get a
     * full-width 16:9 player at the top and return to portrait. Reads vodEpisodeLiveData with !!,
     * so callers must check it is set; setFullscreen does.
     */
    private fun applyExitFullscreenLayout() {
        if (screenMode == 2) {
            if (viewModel.vodEpisodeLiveData.value!!.videoFrom == "1") {
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.controlLayout)
                // Drops the four edge constraints set by applyFullscreenLayout before
                // reconnecting, so the 16:9 ratio can size the container again.
                constraintSet.clear(R.id.flContainer)
                constraintSet.connect(R.id.flContainer, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                constraintSet.connect(R.id.flContainer, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                // Ending at the side panel's start keeps the player to the left of the scrollView.
                constraintSet.connect(R.id.flContainer, ConstraintSet.END, R.id.scrollView, ConstraintSet.START)
                constraintSet.setDimensionRatio(R.id.flContainer, "16:9")
                constraintSet.applyTo(binding.controlLayout)
                val constraintSet2 = ConstraintSet()
                constraintSet2.clone(binding.topBar.rootLayout)
                constraintSet2.setDimensionRatio(R.id.playerView, "16:9")
                constraintSet2.applyTo(binding.topBar.rootLayout)
            } else {
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.controlLayout)
                // For the YouTube container, the bottom is tied to the top of the control row
                // instead of the screen bottom.
                constraintSet.connect(R.id.clYoutube, ConstraintSet.BOTTOM, R.id.llPlayerControl, ConstraintSet.TOP)
                constraintSet.connect(R.id.clYoutube, ConstraintSet.END, R.id.scrollView, ConstraintSet.START)
                constraintSet.setDimensionRatio(R.id.youtubePlayerView, "16:9")
                constraintSet.applyTo(binding.controlLayout)
            }
        } else {
            if (viewModel.vodEpisodeLiveData.value!!.videoFrom == "1") {
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.controlLayout)
                constraintSet.clear(R.id.flContainer)
                constraintSet.connect(R.id.flContainer, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                constraintSet.connect(R.id.flContainer, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                constraintSet.connect(R.id.flContainer, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                constraintSet.setDimensionRatio(R.id.flContainer, "16:9")
                constraintSet.applyTo(binding.controlLayout)
                val constraintSet2 = ConstraintSet()
                constraintSet2.clone(binding.topBar.rootLayout)
                constraintSet2.setDimensionRatio(R.id.playerView, "16:9")
                constraintSet2.applyTo(binding.topBar.rootLayout)
            } else {
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.controlLayout)
                // Removing the bottom anchor lets the 16:9 ratio set the height from the full
                // width.
                constraintSet.clear(R.id.clYoutube, ConstraintSet.BOTTOM)
                constraintSet.connect(R.id.clYoutube, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                constraintSet.connect(R.id.clYoutube, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                constraintSet.connect(R.id.clYoutube, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                constraintSet.setDimensionRatio(R.id.clYoutube, "16:9")
                constraintSet.applyTo(binding.controlLayout)
            }
            // Only this branch forces portrait; a landscape tablet stays in its sensor orientation
            // after leaving fullscreen.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Undoes the fullscreen window flag and restores the UI flags captured on entering; the
        // keep-screen-on flag stays set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.decorView.systemUiVisibility = savedSystemUiFlags
    }

    /**
     * Stretches the active player container to all four edges of scrollParent, forces sensor
     * landscape, hides the system UI and keeps the screen on.
     */
    private fun applyFullscreenLayout() {
        // Captured before the flags are overwritten below, so exiting can restore exactly this
        // state.
        savedSystemUiFlags = window.decorView.systemUiVisibility
        if (viewModel.vodEpisodeLiveData.value!!.videoFrom == "1") {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.controlLayout)
            constraintSet.clear(R.id.flContainer)
            constraintSet.connect(R.id.flContainer, ConstraintSet.TOP, R.id.scrollParent, ConstraintSet.TOP)
            constraintSet.connect(R.id.flContainer, ConstraintSet.START, R.id.scrollParent, ConstraintSet.START)
            constraintSet.connect(R.id.flContainer, ConstraintSet.END, R.id.scrollParent, ConstraintSet.END)
            constraintSet.connect(R.id.flContainer, ConstraintSet.BOTTOM, R.id.scrollParent, ConstraintSet.BOTTOM)
            constraintSet.applyTo(binding.controlLayout)
            val constraintSet2 = ConstraintSet()
            constraintSet2.clone(binding.topBar.rootLayout)
            constraintSet2.setDimensionRatio(R.id.playerView, "16:9")
            constraintSet2.applyTo(binding.topBar.rootLayout)
        } else {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.controlLayout)
            // The YouTube container is stretched only at bottom and end; its top and start
            // constraints stay as they were.
            constraintSet.connect(R.id.clYoutube, ConstraintSet.BOTTOM, R.id.scrollParent, ConstraintSet.BOTTOM)
            constraintSet.connect(R.id.clYoutube, ConstraintSet.END, R.id.scrollParent, ConstraintSet.END)
            constraintSet.setDimensionRatio(R.id.youtubePlayerView, "16:9")
            constraintSet.applyTo(binding.controlLayout)
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        val uiFlags = if (Build.VERSION.SDK_INT >= 19) 5895 else 1798
        window.decorView.systemUiVisibility = uiFlags
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Each call registers another observer on the detail request, with VodDetailObserver handling
     * the result; it runs after every episode change, retry and initial selection.
     */
    private fun observeVodDetail() {
        observeLiveData(viewModel.loadVodDetail(), this, VodDetailObserver(this))
    }

    /**
     * An empty list shows an error dialog that closes the screen. A single episode shows the ad
     * area and loads its detail directly, with no tabs or lists. Longer lists get tidied
     * subtitles, three clickable lists, range tabs and a start position.
     */
    private fun handleEpisodes(info: VodEpisodeData) {
        if (info.episodes.isNotEmpty()) {
            if (info.episodes.size <= 1) {
                viewModel.setAdVisible(true)
                viewModel.setEpisodeSeq(info.episodes[0].seq)
                observeVodDetail()
            } else {

                viewModel.vodEpisodeLiveData.value?.let {
                    for (data in info.episodes) {
                        // A subtitle equal to the show title is cleared, and blank subtitles are
                        // replaced by the player_sub_title string formatted with the episode
                        // number; for example, episode 3 whose subtitle repeats the title gets
                        // that string formatted with 3.
                        if (data.subTitle == it.title) {
                            data.subTitle = ""
                        }
                        if ((data.subTitle as CharSequence).trim().toString().isEmpty()) {
                            data.subTitle = getString(
                                R.string.player_sub_title,
                                data.episode
                            )
                        }
                    }
                }
                viewModel.setAdVisible(false)
                // Inline list click: it needs canClick, a connection, an unselected episode, and
                // no ad or preroll in progress; it logs "embed", then clears the old detail and
                // switches seq.
                viewModel.bindEpisodes(info.episodes,
                    { episode: EpisodeData ->
                        if (canClick() && NetworkChecker.isConnected(this@VodInnerActivity)) {
                            val embedPlaying = player?.let { it.isAdShowing() || inPrerollAd } ?: false
                            if (!episode.isSelect && !embedPlaying) {
                                viewModel.vodEpisodeLiveData.value?.let {
                                    AnalyticsTracker.trackVodEpisodeClick(it.title, "embed")
                                }
                                mVodManager.isRetry = false
                                viewModel.vodDetailLiveData.value = null
                                viewModel.setEpisodeSeq(episode.seq)
                                // Only this list releases the first-party player before loading
                                // the new detail; the other two reuse it.
                                player?.release()
                                observeVodDetail()
                            }
                        }
                    })
                // Expanded list click: the panel closes on every tap, even when the switch is then
                // refused; only a showing ad blocks it, not a pending preroll.
                viewModel.bindEpisodeList(info.episodes,
                    { episode: EpisodeData ->
                        viewModel.setEpisodeVisible(false)
                        if (canClick() && NetworkChecker.isConnected(this@VodInnerActivity)) {
                            val embedPlaying = player?.isAdShowing() ?: false
                            if (!episode.isSelect && !embedPlaying) {
                                viewModel.vodEpisodeLiveData.value?.let {
                                    AnalyticsTracker.trackVodEpisodeClick(it.title, "expand")
                                }
                                mVodManager.isRetry = false
                                viewModel.vodDetailLiveData.value = null
                                viewModel.setEpisodeSeq(episode.seq)
                                observeVodDetail()
                            }
                        }
                    })
                // Fullscreen list click acts only while the episode list panel is open, and closes
                // the panel after switching.
                viewModel.bindSeasons(info.episodes,
                    { episode: EpisodeData ->
                        if (mVodManager.isEpisodeListVisible && canClick()
                            && NetworkChecker.isConnected(this@VodInnerActivity)
                        ) {
                            val embedPlaying = player?.isAdShowing() ?: false
                            if (!episode.isSelect && !embedPlaying) {
                                viewModel.vodEpisodeLiveData.value?.let {
                                    AnalyticsTracker.trackVodEpisodeClick(it.title, "fullscreen")
                                }
                                viewModel.vodDetailLiveData.value = null
                                viewModel.setEpisodeSeq(episode.seq)
                                observeVodDetail()
                                mVodManager.isEpisodeListVisible = false
                            }
                        }
                    })
                setupEpisodeTabs(info.episodes)
                // A requested seq missing from this show's episodes is reset to -1, so the start
                // point falls back to client vars or the list ends.
                if (episodeSeq != -1) {
                    var isExists = false
                    for (data in info.episodes) {
                        if (data.seq == episodeSeq) {
                            isExists = true
                        }
                    }
                    if (!isExists) {
                        episodeSeq = -1
                    }
                }
                // info.finish picks the first episode when true and the last when false if no seq
                // is known.
                scrollToEpisodePosition(info.finish, info.episodes)
            }
        } else {
            val dialog = MaterialDialog(this)
            dialog.message(R.string.player_error_message2)
            dialog.positiveButton(R.string.confirm) {
                finish()
            }
            dialog.show()
        }
    }

    /**
     * Missing extras keep the defaults: empty vodNo (nothing loads), seq -1, type "01", no
     * background relaunch and no resume time.
     */
    private fun readIntentExtras() {
        intent?.extras?.let {
            vodNo = it.getString("EXTRA_KEY_VOD_NO", "")
            episodeSeq = it.getInt("EXTRA_KEY_SEQ", -1)
            vodType = it.getString("EXTRA_KEY_VOD_TYPE", "01")
            // typeName is derived from vodType here, so the two always change together.
            typeName = AppUtils.getVodTypeName(vodType)
            fromBackground = it.getBoolean("EXTRA_KEY_FROM_BACKGROUND", false)
            startTime = it.getLong("EXTRA_KEY_TIME", 0L)
        }
    }

    /**
     * Loads the related-VOD list. A click on an item saves the current progress, switches the view
     * model to that VOD with no episode chosen, and reloads its episodes through
     * observeVodEpisode.
     */
    fun observeRelatedVods() {
        viewModel.loadVodList().observe(this, Observer {
            binding.setLoading(it.status == Status.LOADING)
            if (handleResource(it)) {
                val dataList = it.data
                if (dataList != null) {
                    binding.labelText.visibility = View.VISIBLE
                    // Ads are allowed in the list only in landscape-tablet mode.
                    val allowAd = screenMode == 2
                    val clickFn = { vodData: VodData ->
                        val embedPlaying = player?.let { player -> player.isAdShowing() || inPrerollAd } ?: false
                        if (canClick() && NetworkChecker.isConnected(this@VodInnerActivity) && !embedPlaying) {
                            if (viewModel.vodEpisodeLiveData.value != null) {
                                AnalyticsTracker.trackVodRecommendClick(vodData.title)
                            }
                            mVodManager.isPause = true
                            val currentPlayer = player
                            // Progress is sent only when the player has moved past position 0, so
                            // a switch before playback starts stores nothing.
                            if (currentPlayer != null && currentPlayer.getCurrentPosition() > 0L) {
                                reportPlaybackProgress()
                            }
                            viewModel.setVodNo(vodData.id)
                            // Both the view model's seq and the field are cleared, so the new show
                            // starts from stored client vars or its finish flag, not the old
                            // episode.
                            viewModel.setEpisodeSeq(-1)
                            episodeSeq = -1
                            observeVodEpisode()
                        }
                    }
                    viewModel.bindVods(allowAd, dataList,
                        clickFn
                    )
                    // Returns the description scroller to the top for the new content.
                    binding.descriptionScroll.fullScroll(View.FOCUS_UP)
                }
            }
        })
    }

    /**
     * Loads the current show's episodes and checks that the source type is allowed. Unsupported
     * sources get a non-cancelable dialog that closes the screen, and a null payload gets the
     * generic error dialog.
     */
    private fun observeVodEpisode() {
        observeLiveData(viewModel.loadEpisodes(), this, Observer {
            if (handleResource(it)) {
                if (it.data != null) {
                    // Set synchronously so code running right after this reads the new value.
                    viewModel.vodEpisodeLiveData.value = it.data
                    val episodeData = it.data!!
                    if (viewModel.allowVideoFrom.contains(episodeData.videoFrom)) {
                        // postValue delivers the title later on the main thread, unlike the
                        // synchronous set above.
                        viewModel.messageLiveData.postValue(episodeData.title)
                        // The speed control is shown only for videoFrom "2".
                        viewModel.setSpeedVisible(episodeData.videoFrom == "2")
                        if (episodeData.videoFrom == "1" && adManager == null) {
                            adManager = MediumRectangleAdLoader(this)
                            adManager?.load(viewModel.getBannerAdTags(), binding.tabContainer,
                                object : AdCallback {})
                        }
                        handleEpisodes(it.data!!)
                    } else {
                        val dialog = MaterialDialog(this)
                        dialog.cancelable(false)
                        dialog.title(R.string.tx_announcement)
                        dialog.message(R.string.vod_video_from_not_support)
                        dialog.positiveButton(R.string.str_i_understand) {
                            finish()
                        }
                        dialog.show()
                    }
                } else {
                    val dialog = MaterialDialog(this)
                    dialog.message(R.string.player_error_message2)
                    dialog.positiveButton(R.string.confirm) {
                        finish()
                    }
                    dialog.show()
                }
            }
        })
    }

    /**
     * Rebuilds the range tabs from viewModel.groupEpisodes, each labelled "min - max" and tagged
     * with its index for tabListener.
     */
    private fun setupEpisodeTabs(list: ArrayList<EpisodeData>) {
        // Must be assigned before the listeners below are attached, because both read manager.
        manager = binding.featureList.layoutManager as LinearLayoutManager
        episodes.clear()
        // Holds a reference to the caller's list, which the scroll listener indexes by adapter
        // position.
        episodes = list
        bigEpisodes = viewModel.groupEpisodes(list)

        val tabTexts = ArrayList<String>()
        binding.tabLayout.removeAllTabs()
        for (i in bigEpisodes.indices) {
            tabTexts.add(bigEpisodes[i].min.toString() + " - " + bigEpisodes[i].max.toString())
            val tab = binding.tabLayout.newTab()
            tab.text = tabTexts[i]
            tab.tag = i
            binding.tabLayout.addTab(tab)
        }
        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        // Removing before adding keeps a single registration when this runs again for another
        // show.
        binding.featureList.removeOnScrollListener(episodeScrollListener)
        binding.featureList.addOnScrollListener(episodeScrollListener)
        binding.tabLayout.removeOnTabSelectedListener(tabListener)
        binding.tabLayout.addOnTabSelectedListener(tabListener)
    }

    /**
     * An empty URL shows the error mask and stops the spinner. Otherwise the keep-alive chain
     * restarts, the player is created once and its ad state is reset. The player is initialized
     * only when episode data, detail and URL result are all present; if any is missing, nothing
     * plays and no error is shown.
     */
    fun playVideo(videoUrl: String) {
        // Removing first ensures that at most one keep-alive chain is pending, even across
        // repeated calls.
        handler.removeCallbacks(keepAliveSession)
        if (videoUrl.isNotEmpty()) {
            handler.postDelayed(keepAliveSession, 300000L)

            if (player == null) {
                player = AdPlayer(this@VodInnerActivity, binding.topBar.playerView, this@VodInnerActivity, binding.topBar.bufferFrame)
            }
            player?.resetAdState()

            viewModel.vodEpisodeLiveData.value?.let { episode ->
                viewModel.vodDetailLiveData.value?.let { detailInfo ->
                    viewModel.getUrlResultLiveData().value?.let { result ->
                        if (trackPlay) {
                            // Reports the screen with the player's CDN id fields and an adv flag
                            // of Y or N taken from result.isPlayAd.
                            AnalyticsTracker.trackEpisodeScreen(
                                this,
                                cdnName,
                                viewModel.getVodNo(),
                                detailInfo.episode.toString(),
                                typeName.lowercase(Locale.getDefault()),
                                if (detailInfo.isClassic) "classic" else "",
                                detailInfo.vendor,
                                if (result.isPlayAd) "adv=Y;Msg=00" else "adv=N;Msg=00"
                            )
                        } else {
                            // A retry skipped the report once; restoring the flag makes the next
                            // play report again.
                            trackPlay = true
                        }
                        player?.initialize(detailInfo.cdnId, result.isPlayAd, videoUrl,
                            PlayerConfigurator(result, detailInfo, episode, this, videoUrl))
                    }
                }
            }
        } else {
            mVodManager.errorImage = R.drawable.img_player_error_mask
            mVodManager.hasError = true
            mVodManager.loading = false
        }
    }

    /**
     * The first call attaches the player view to the lifecycle, inflates the custom controls and
     * initializes the embedded player. onReady then stores the player, wires the controls, whose
     * back action runs onBackPressed, and loads the video from 0 seconds. Later calls only cue the
     * new id on the existing player.
     */
    fun playYouTube(youTubeId: String) {
        if (youTubePlayer == null) {
            lifecycle.addObserver(mYouTubePlayerView)

            val customUi = mYouTubePlayerView.inflateCustomPlayerUi(R.layout.layout_youtube_player_ui)
            val listener = object: AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    super.onReady(youTubePlayer)
                    this@VodInnerActivity.youTubePlayer = youTubePlayer

                    mCustomPlayerUiController = CustomPlayerControls(this@VodInnerActivity, customUi, youTubePlayer, mYouTubePlayerView) {
                        this@VodInnerActivity.onBackPressed()
                    }
                    youTubePlayer.addListener(mCustomPlayerUiController)
                    mYouTubePlayerView.addFullScreenListener(mCustomPlayerUiController)

                    youTubePlayer.loadOrCueVideo(lifecycle, youTubeId, 0f)

                    // Observing with an empty observer only triggers the episode-info request; its
                    // result is not used here.
                    viewModel.requestEpisodeInfo().observe(this@VodInnerActivity, Observer { })
                }
            }
            mYouTubePlayerView.initialize(listener, true, IFramePlayerOptions.Builder().origin("https://www.video-site.example").build())
        } else {
            youTubePlayer!!.cueVideo(youTubeId, 0f)
        }
    }

    /**
     * The argument is the current state, not the wanted one: false enters fullscreen and true
     * leaves it. Nothing happens before episode data has loaded. Entering also closes the
     * description and episode panels.
     */
    fun setFullscreen(isFullscreen: Boolean) {
        viewModel.vodEpisodeLiveData.value?.let {
            if (!isFullscreen) {
                mVodManager.isFullscreen = true
                if (viewModel.getDescriptionShownLiveData().value == true) {
                    viewModel.setDescriptionVisible(false)
                }
                if (viewModel.getEpisodeShownLiveData().value == true) {
                    viewModel.setEpisodeVisible(false)
                }
                applyFullscreenLayout()
            } else {
                mVodManager.isFullscreen = false
                applyExitFullscreenLayout()
            }
        }
    }

    /**
     * Requests the play URL for the current detail. Success clears the error, fires the
     * episode-info request, publishes the URL result and starts probing. A message code sends
     * analytics with "adv=N;Msg=<code>", sets the error state and picks an error image.
     */
    fun loadPlayUrl() {
        Logger.logInfo("Lin", "assetId = " + viewModel.vodDetailLiveData.value?.cdnId)

        viewModel.requestPlayUrl().observe(this, Observer {
            binding.setLoading(it.status == Status.LOADING)
            if (handleResource(it)) {
                val info = it.data
                if (info != null) {
                    mVodManager.hasError = false
                    viewModel.requestEpisodeInfo().observe(this, Observer { })
                    // postValue lands later on the main thread; playVideo reads this value to
                    // initialize the player.
                    viewModel.getUrlResultLiveData().postValue(info)
                    autoPlay = true
                    probeUrls(info)
                }
                val message = it.message
                if (message != null) {
                    // vodDetailLiveData is read with !!, so a message arriving without a loaded
                    // detail throws here.
                    AnalyticsTracker.trackEpisodeScreen(this, cdnName, viewModel.getVodNo(),
                        viewModel.vodDetailLiveData.value!!.episode.toString(), typeName.lowercase(Locale.getDefault()),
                        if (viewModel.vodDetailLiveData.value!!.isClassic) "classic" else "",
                        viewModel.vodDetailLiveData.value!!.vendor,
                        "adv=N;Msg=$message")
                    mVodManager.hasError = true
                    // Code "02" uses a fixed image id and sends no error report; all other codes
                    // go through the lookup below and are reported.
                    if (message == "02") {
                        mVodManager.loading = false
                        mVodManager.errorImage = 2131231187
                    } else {
                        var result: JSONObject? = null
                        try {
                            // The stored string is treated as a JSON object mapping message codes
                            // to image URLs; a parse failure leaves result null and falls back to
                            // the default mask. For example, code "05" loads that key's value,
                            // while a missing "07" gets the mask.
                            result = JSONObject(viewModel.getStoredString())
                        } catch (ignored: JSONException) {}
                        Logger.logInfo("Lin", "json:$result")
                        if (result != null && result.has(message)) {
                            val imageUrl = result.getString(message)
                            Logger.logInfo("Lin", "image:$imageUrl")
                            val options = RequestOptions().error(R.drawable.img_player_error_mask)
                            // Skips Glide when the activity is already finishing or destroyed.
                            if (!AppUtils.isActivityDead(this)) {
                                Glide.with(this).load(imageUrl).apply(options).into(binding.topBar.iconMore)
                            }
                        } else {
                            mVodManager.errorImage = R.drawable.img_player_error_mask
                        }
                        mVodManager.loading = false
                        viewModel.reportError(message).observe(this,
                            Observer { })
                    }
                }
            }
        })
    }

    /**
     * Runs on PLAYER_STOP and moves on to the next episode; -1 from findNextEpisodeSeq means there
     * is none, and then playback stays stopped. Speed selection goes back to list index 1 with its
     * label, and the old player is released before the next detail loads.
     */
    private fun retryPlayback() {
        if (viewModel.findNextEpisodeSeq() != -1) {
            viewModel.getSpeedAdapter()?.selectSpeed(1)
            mVodManager.speed = "\u6b63\u5e38"
            player?.release()
            viewModel.setEpisodeSeq(viewModel.findNextEpisodeSeq())
            observeVodDetail()
        }
    }

    /**
     * Runs once from onCreate: loads the ad priority, then the interstitial shown on exit.
     */
    private fun initSponsorAd() {
        viewModel.loadAdPriority()
        interstitialAd = InterstitialAdManager(this)
        interstitialAd?.load(viewModel.getInterstitialAdTags(), object : AdCallback {})
    }

    /**
     * An empty imageUrl does nothing. Each call inserts another sponsor image at the front of
     * linearRow5. A click-through is set only when the crown has a URL, and hasSponsor records
     * whether it does. iconSettings is visible only for template "0".
     */
    fun showSponsor(crown: Crown) {
        if (crown.imageUrl.isNotEmpty()) {
            val imageView = ImageView(this)
            imageView.id = View.generateViewId()
            if (!AppUtils.isActivityDead(this)) {
                Glide.with(this).load(crown.imageUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView)
                binding.topBar.iconSettings.visibility = if (crown.template == "0") View.VISIBLE else View.GONE
                binding.topBar.linearRow5.addView(imageView, 0)
                if (crown.url != null && crown.url!!.isNotEmpty()) {
                    binding.topBar.linearRow5.setOnClickListener {
                        AnalyticsTracker.trackCrownVodClick(crown.vendor, crown.title)
                        PushUtils.routeUrl(this@VodInnerActivity, crown.url!!)
                    }
                    mVodManager.hasSponsor = true
                } else {
                    mVodManager.hasSponsor = false
                }
                binding.topBar.linearRow5.visibility = View.VISIBLE
                val constraintSet =
                    ConstraintSet()
                constraintSet.clone(binding.topBar.infoLayout)
                // Positions 1 to 5 give (position - 1) / 5 = 0 and anchor at the start edge;
                // higher positions anchor at the end.
                if ((crown.position.toInt() - 1) / 5 == 0) {
                    constraintSet.connect(binding.topBar.linearRow5.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                } else {
                    constraintSet.connect(binding.topBar.linearRow5.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }
                // The remainder picks the vertical anchor: position 7 gives (7 - 1) % 5 = 1, the
                // top guideline at the end edge, while position 1 gives 0, which is
                // ConstraintSet.PARENT_ID, the parent's top.
                val topId = when ((crown.position.toInt() - 1) % 5) {
                    1 -> binding.topBar.guidelineTop.id
                    2 -> binding.topBar.guidelineStart.id
                    3 -> binding.topBar.guidelineEnd.id
                    4 -> binding.topBar.guidelineBottom.id
                    else -> 0
                }
                constraintSet.connect(binding.topBar.linearRow5.id, ConstraintSet.TOP, topId, ConstraintSet.TOP)
                constraintSet.applyTo(binding.topBar.infoLayout)
                AnalyticsTracker.trackCrownVodShow(crown.vendor, crown.title)
            }
        }
    }

    /**
     * Sends the playback position in whole seconds for logged-in users only, and only when it is
     * above zero. The first-party player's millis are divided by 1000, so 125400 ms becomes 125.
     * YouTube uses the controller's currentSecond once its controller exists. Other sources, or no
     * episode data, send nothing.
     */
    private fun reportPlaybackProgress() {
        viewModel.vodEpisodeLiveData.value?.let {
             when (it.videoFrom) {
                 "1" -> {
                     val currentPlayer = player
                     if (currentPlayer != null && viewModel.isLoggedIn() && currentPlayer.getCurrentPosition() > 0L) {
                         viewModel.requestPlaybackToken(player!!.getCurrentPosition() / 1000)
                             .observe(this, Observer {})
                     }
                 }
                 "2" -> {
                     if (youTubePlayer != null && ::mCustomPlayerUiController.isInitialized && viewModel.isLoggedIn()) {
                         if (mCustomPlayerUiController.currentSecond > 0) {
                             viewModel.requestPlaybackToken(mCustomPlayerUiController.currentSecond.toLong())
                                 .observe(this, Observer {})
                         }
                     }
                 }
            }
        }
    }


    /**
     * Each press undoes one layer: fullscreen first, then the description panel, then the episode
     * panel. Only then does it leave, stopping the keep-alive, finishing, reopening MainActivity
     * for background launches and offering the interstitial.
     */
    override fun onBackPressed() {
        if (mVodManager.isFullscreen) {
            setFullscreen(true)
        } else {
            if (viewModel.getDescriptionShownLiveData().value == true) {
                viewModel.setDescriptionVisible(false)
                return
            }
            if (viewModel.getEpisodeShownLiveData().value == true) {
                viewModel.setEpisodeVisible(false)
                return
            }
            handler.removeCallbacks(keepAliveSession)
            super.onBackPressed()
            if (fromBackground) {
                startActivity(Intent(this, MainActivity::class.java))
            }
            interstitialAd?.show(this, viewModel.getUserDataManagerStored())
        }
    }

    /**
     * Click handler for the player's controls, dispatched by view id; almost every branch logs a
     * player-button event with type "vod".
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.ivBack -> {
                AnalyticsTracker.trackPlayerButtonClick("back", "vod")
                onBackPressed()
            }
            R.id.ivCloseAd -> {
                AnalyticsTracker.trackPlayerButtonClick("close_ad", "vod")
                // Removes the pause-ad views and clears adOn, so the next PLAYER_PLAY reloads the
                // ad.
                binding.topBar.linearRow4.removeAllViews()
                mVodManager.adOn = false
            }
            R.id.ivRetry2 -> {
                AnalyticsTracker.trackPlayerButtonClick("error", "vod")
                // Retries reload the detail without reporting the screen again on the following
                // playVideo.
                trackPlay = false
                observeVodDetail()
            }
            R.id.ivBack2 -> {
                AnalyticsTracker.trackPlayerButtonClick("back", "vod")
                onBackPressed()
            }
            R.id.ivFullscreen -> {
                AnalyticsTracker.trackPlayerButtonClick("fullscreen", "vod")
                // The ratio resets to 16:9, list index 0, before toggling, matching the 16:9
                // layouts both fullscreen methods apply.
                viewModel.getRatioAdapter()?.selectRatio(0)
                mVodManager.ratio = "16:9"
                // Passes the current state, which setFullscreen reads as "currently fullscreen",
                // so this toggles it.
                setFullscreen(mVodManager.isFullscreen)
            }
            // Locking also resumes playback and shows the unlock control at once.
            R.id.ivLock -> {
                AnalyticsTracker.trackPlayerButtonClick("lock", "vod")
                mVodManager.isPause = false
                mVodManager.locked = true
                mVodManager.isScreenLock = true
                player?.play()
            }
            R.id.ivRetry -> {
                AnalyticsTracker.trackPlayerButtonClick("retry", "vod")
                trackPlay = false
                observeVodDetail()
                mVodManager.isRetry = false
            }
            R.id.ivShare -> {
                AnalyticsTracker.trackPlayerButtonClick("share", "vod")
                // Share text is siteHome/<lowercase type>/<vodNo>/<episode seq>.
                val url = SiteUrls.siteHome + "/" + typeName.lowercase(Locale.getDefault()) + "/" + viewModel.getVodNo() + "/" + viewModel.getEpisodeSeq()
                val intent = Intent().setAction(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, url).setType("text/plain")
                startActivity(Intent.createChooser(intent, null))
            }
            R.id.ivSponsorClose -> {
                binding.topBar.linearRow5.visibility = View.GONE
            }
            R.id.ivStop, R.id.ivStop2 -> {
                // Play and pause follow isPlaying, the state reported by player events, rather
                // than isPause.
                if (mVodManager.isPlaying) {
                    AnalyticsTracker.trackPlayerButtonClick("pause", "vod")
                    player?.pause()
                    mVodManager.isPause = true
                } else {
                    AnalyticsTracker.trackPlayerButtonClick("play", "vod")
                    mVodManager.isPause = false
                    player?.play()
                }
            }
            R.id.ivList -> {
                AnalyticsTracker.trackPlayerButtonClick("list", "vod")
                mVodManager.isEpisodeListVisible = true
                // Opening the list in fullscreen re-hides the system bars the tap may have
                // revealed.
                AppUtils.hideSystemUi(this@VodInnerActivity)
            }
            R.id.ivUnLock -> {
                AnalyticsTracker.trackPlayerButtonClick("unlock", "vod")
                mVodManager.isScreenLock = false
                mVodManager.locked = false
                mVodManager.isPause = false
            }
            R.id.tvBitrate -> {
                AnalyticsTracker.trackPlayerButtonClick("bitrate", "vod")
                player?.let { player ->
                    val bitrates = player.getBitrateList()
                    // A new adapter is built on every tap, and the panel opens only when the
                    // player reports at least one bitrate.
                    if (bitrates.size > 0) {
                        val bitrateAdapter = BitrateAdapter(this, BitrateChangeListener(player, this))
                        binding.topBar.listChannels.adapter = bitrateAdapter
                        binding.topBar.listChannels.setHasFixedSize(true)
                        bitrateAdapter.setBitrates(bitrates)
                        mVodManager.isBitrateVisible = true
                    }
                }
            }
            R.id.tvRatio -> {
                AnalyticsTracker.trackPlayerButtonClick("ratio", "vod")
                mVodManager.isRatioVisible = true
            }
            R.id.tvSpeed -> {
                AnalyticsTracker.trackPlayerButtonClick("speed", "vod")
                mVodManager.isSpeedVisible = true
            }
        }
    }

    /**
     * Setup order matters: the binding and mVodManager must exist before the property callback,
     * touch listener and bound views use them; intent extras must be read before orientation and
     * loading decisions.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vod_inner)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        mVodManager = VodPlayerSettings(this)
        binding.setPresenter(mVodManager)
        // The binding ties none of these views to the states that open and close them.
        mVodManager.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding.topBar.listRelated.visibleOrGone(mVodManager.isRatioVisible)
                binding.topBar.listSeasons.visibleOrGone(mVodManager.isSpeedVisible)
                binding.topBar.listChannels.visibleOrGone(mVodManager.isEpisodeListVisible || mVodManager.isBitrateVisible)
                findViewById<View>(R.id.ivRetry).visibleOrGone(mVodManager.isRetry)
                findViewById<View>(R.id.ivRetry2).visibleOrGone(mVodManager.hasError)
                findViewById<View>(R.id.ivBack2).visibleOrGone(mVodManager.hasError)
                findViewById<View>(R.id.ivCloseAd).visibleOrGone(mVodManager.adOn)
                findViewById<View>(R.id.ivLock).visibleOrGone(!mVodManager.locked)
                findViewById<View>(R.id.ivUnLock).visibleOrGone(mVodManager.locked && mVodManager.isScreenLock)
            }
        })
        binding.topBar.overlayLayout.setOnTouchListener(touchListener)
        mYouTubePlayerView = binding.playerView

        readIntentExtras()
        initSponsorAd()

        if (isTablet()) {
            // 2 is Configuration.ORIENTATION_LANDSCAPE; only tablets that start in landscape get
            // screenMode 2 and stay landscape, everything else is forced to portrait.
            if (resources.configuration.orientation == 2) {
                screenMode = 2
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Without a VOD number no episode request is made and the screen stays empty.
        if (vodNo.isNotEmpty()) {
            viewModel.setVodNo(vodNo)
            viewModel.setPartCode(vodType)
            viewModel.setMediaType(typeName)
            observeVodEpisode()
        }

        // Ratio choices act only while the ratio panel is open: index 0 sets 16:9, index 1 sets
        // 4:3, and index 2 pins the player to all four parent edges; any choice then marks the
        // selection, stores its name and closes the panel.
        viewModel.bindRatios { index: Int, data: RatioItem ->
            if (mVodManager.isRatioVisible) {
                AnalyticsTracker.trackPlayerFuncClick(data.name, "ratio")
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.topBar.rootLayout)
                when (index) {
                    0 -> // 16:9
                        constraintSet.setDimensionRatio(R.id.playerView, "16:9")
                    1 -> // 4:3
                        constraintSet.setDimensionRatio(R.id.playerView, "4:3")
                    2 -> {
                        // original
                        constraintSet.clear(R.id.playerView)
                        constraintSet.connect(R.id.playerView, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                        constraintSet.connect(R.id.playerView, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                        constraintSet.connect(R.id.playerView, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                        constraintSet.connect(R.id.playerView, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    }
                }
                constraintSet.applyTo(binding.topBar.rootLayout)
                viewModel.getRatioAdapter()?.selectRatio(index)
                mVodManager.ratio = data.name
                mVodManager.isRatioVisible = false
            }
        }

        // Speed choices act only while the speed panel is open, and change the first-party
        // player's speed only.
        viewModel.bindSpeeds { index: Int, data: SpeedItem ->
            if (mVodManager.isSpeedVisible) {
                AnalyticsTracker.trackPlayerFuncClick(data.name, "speed")
                player?.setPlaybackSpeed(data.speed)
                viewModel.getSpeedAdapter()?.selectSpeed(index)
                mVodManager.speed = data.name
                mVodManager.isSpeedVisible = false
            }
        }

        initMediaSession()
    }

    /**
     * Registers a media session so hardware and headset media buttons reach MediaButtonCallback.
     * Any exception is swallowed, leaving mediaSession null and the buttons unhandled.
     */
    private fun initMediaSession() {
        try {
            val session = MediaSessionCompat(this, TAG)
            session.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
            // A null receiver means only this active session gets button events; nothing is
            // registered to start the app from them.
            session.setMediaButtonReceiver(null)
            session.setPlaybackState(PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE).build())
            session.setCallback(MediaButtonCallback())
            session.isActive = true
            mediaSession = session
            MediaControllerCompat.setMediaController(this, MediaControllerCompat(this, session))
        } catch (error: Exception) {
        }
    }

    /**
     * Handles only key-down events and returns true for them, even for keys it ignores; key-up
     * events return false. videoFrom "1" drives the first-party player and keeps isPause in step,
     * while other sources use the YouTube controller once it exists. Stop, next and previous act
     * only on the first-party player.
     */
    inner class MediaButtonCallback: MediaSessionCompat.Callback() {
        override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
            val event = mediaButtonEvent?.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
            if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                Logger.logInfo("MediaSession", "keycode: ${event.keyCode}")
                when (event.keyCode) {
                    KeyEvent.KEYCODE_MEDIA_PLAY -> {
                        AnalyticsTracker.trackPlayerButtonClick("media_play", "vod")
                        viewModel.vodEpisodeLiveData.value?.let {
                            if (it.videoFrom == "1") {
                                if (!mVodManager.isPlaying) {
                                    mVodManager.isPause = false
                                    player?.play()
                                }
                            } else if (::mCustomPlayerUiController.isInitialized) {
                                mCustomPlayerUiController.youtubePlayer.play()
                            }
                        }
                    }
                    KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                        AnalyticsTracker.trackPlayerButtonClick("media_pause", "vod")
                        viewModel.vodEpisodeLiveData.value?.let {
                            if (it.videoFrom == "1") {
                                if (mVodManager.isPlaying) {
                                    player?.pause()
                                    mVodManager.isPause = true
                                }
                            } else if (::mCustomPlayerUiController.isInitialized) {
                                mCustomPlayerUiController.youtubePlayer.pause()
                            }
                        }
                    }
                    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                        AnalyticsTracker.trackPlayerButtonClick("media_play_pause", "vod")
                        viewModel.vodEpisodeLiveData.value?.let {
                            if (it.videoFrom == "1") {
                                if (mVodManager.isPlaying) {
                                    player?.pause()
                                    mVodManager.isPause = true
                                } else {
                                    mVodManager.isPause = false
                                    player?.play()
                                }
                            } else if (::mCustomPlayerUiController.isInitialized) {
                                mCustomPlayerUiController.togglePlayback()
                            } else {
                            }
                        }
                    }
                    KeyEvent.KEYCODE_MEDIA_STOP -> {
                        AnalyticsTracker.trackPlayerButtonClick("media_stop", "vod")
                        viewModel.vodEpisodeLiveData.value?.let {
                            if (it.videoFrom == "1") {
                                if (mVodManager.isPlaying) {
                                    player?.pause()
                                    mVodManager.isPause = true
                                }
                                // Stop pauses only if playing, but always rewinds to the start.
                                player?.seekTo(0L)
                            }
                        }
                    }
                    KeyEvent.KEYCODE_MEDIA_NEXT -> {
                        AnalyticsTracker.trackPlayerButtonClick("media_next", "vod")
                        // Next and previous seek within the episode through fastForward and
                        // rewind; they do not change episodes.
                        player?.fastForward()
                    }
                    KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                        AnalyticsTracker.trackPlayerButtonClick("media_previous", "vod")
                        player?.rewind()
                    }
                }
                return true
            }
            return false
        }
    }

    /**
     * Releases the ads, keep-alive chain, media session and player before the activity is torn
     * down.
     */
    override fun onDestroy() {
        adManager?.destroy()
        handler.removeCallbacks(keepAliveSession)
        mediaSession?.release()
        player?.release()
        super.onDestroy()
    }

    override fun onPause() {
        // Progress is sent before the player stops, while its position is still current.
        reportPlaybackProgress()
        super.onPause()
        player?.onStopNewApi()
        adManager?.pause()
        playbackAdManager?.pause()
    }

    override fun onResume() {
        super.onResume()
        player?.onResumeNewApi()
        adManager?.resume()
        playbackAdManager?.resume()
    }

    override fun onStart() {
        super.onStart()
        player?.onStart()
    }

    override fun onStop() {
        player?.onStop()
        super.onStop()
    }

    override fun onApolloEvent(type: String, data: Any?) {
        // Maps player events to mVodManager flags; unknown types are ignored.
        when (type) {
            "PLAYER_BUFFERING" -> {
                // The payload must be a Boolean or the cast throws, but its value is not used: any
                // buffering event turns loading on.
                data as Boolean
                mVodManager.loading = true
            }
            "PLAYER_PLAY" -> {
                if (mVodManager.isFullscreen) {
                    AppUtils.hideSystemUi(this)
                }
                inPrerollAd = false
                mVodManager.isPlaying = true
                mVodManager.loading = false
                mVodManager.isPause = false
                // The pause ad is requested or reloaded on every play until one loads and sets
                // adOn.
                if (!mVodManager.adOn) {
                    if (playbackAdManager == null) {
                        playbackAdManager = MediumRectangleAdLoader(this)
                        playbackAdManager?.load(viewModel.getPauseAdTags(), binding.topBar.linearRow4,
                            object: AdCallback {
                                override fun onAdLoaded(tag: String) {
                                    super.onAdLoaded(tag)
                                    mVodManager.adOn = true
                                }
                            })
                    } else {
                        playbackAdManager?.reload()
                    }
                }
            }
            "PLAYER_STOP" -> {
                // A stop more than 1000 ms after the last retry moves to the next episode; a
                // second stop within that window only marks playback stopped. A stop at 10000 ms
                // with lastStopTime 0 retries and stores 10000, while one at 10500 ms only clears
                // isPlaying.
                if (Date().time > (lastStopTime + 1000)) {
                    retryPlayback()
                    lastStopTime = Date().time
                } else {
                    mVodManager.isPlaying = false
                }
            }
            "PLAYER_ERROR" -> {
                mVodManager.loading = false
                mVodManager.isRetry = true
            }
            "PLAYER_PAUSE" -> {
                mVodManager.isPlaying = false
                // Pauses caused by a preroll neither stop the spinner nor report progress.
                if (!inPrerollAd) {
                    mVodManager.loading = false
                    reportPlaybackProgress()
                }
            }
            "PLAYER_READY" -> {
                mVodManager.loading = false
                // Ready marks the player as paused until PLAYER_PLAY arrives.
                mVodManager.isPause = true
                if (startTime > 0) {
                    player?.seekTo(startTime * 1000)
                    startTime = 0
                }
            }
        }
    }

    /**
     * Maps ad events to state: completion stores the last ad time, start and "preroll" requests
     * toggle inPrerollAd and the spinner, and log events go to content-play analytics. The payload
     * types are cast directly, so a mismatched payload throws.
     */
    override fun onAdEvent(type: String, data: Any?) {
        when (type) {
            "AD_COMPLETE" -> {
                viewModel.setLastAdTime(data as Long)
            }
            "AD_START" -> {
                inPrerollAd = false
                mVodManager.loading = false
            }
            "AD_PROMO_CLOSE" -> {
            }
            "AD_REQUEST" -> {
                if (data as String == "preroll") {
                    if (mVodManager.isFullscreen) {
                        AppUtils.hideSystemUi(this)
                    }
                    inPrerollAd = true
                    mVodManager.loading = true
                }
            }
            "AD_LOG" -> {
                val log = data as AnalyticData
                // Reads vodDetailLiveData with !!, so an ad log arriving before the detail loads
                // throws.
                AnalyticsTracker.trackContentPlay(viewModel.getVodNo(),
                    cdnName, typeName.lowercase(Locale.getDefault()),
                    viewModel.vodDetailLiveData.value!!.vendor, log)
            }
        }
    }

    companion object {
        /**
         * Tag used to name the media session.
         */
        val TAG = VodInnerActivity::class.java.simpleName
    }

}
