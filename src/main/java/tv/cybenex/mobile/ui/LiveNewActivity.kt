/*
 * Runs the live-channel player screen: it picks a channel from a channel set, fetches and probes
 * its stream URLs, plays them through AdPlayer, and adds chat, programme and channel-list tabs.
 * Start-up runs onCreate, then readIntentExtras, then loadChannels, whose background DAO read
 * picks the channel and calls bindCurrentChannel and setupChannelList on the UI thread; these lead
 * to checkChannelAccess and hideChatAndRetry, which requests the stream URL. startPlaybackWithUrl
 * builds or reloads the player, and checkPlaybackPermission then loads chat history or joins the
 * SignalR group, either at once or after the ad closes. Every channel switch repeats one sequence:
 * set channel and channelChanged, rebind, reload the tabs, release the player, check access,
 * reload content. liveManager holds the show* flags the layout is bound to, and one Handler times
 * the 5-minute refresh, the session check and the chat and control auto-hide.
 */
package tv.cybenex.mobile.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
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
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.BaseActivity
import tv.cybenex.mobile.links.SiteUrls
import tv.cybenex.mobile.data.model.AdTag
import tv.cybenex.mobile.data.model.ChatItem
import tv.cybenex.mobile.data.model.RatioItem
import tv.cybenex.mobile.data.model.UrlResult
import tv.cybenex.mobile.data.room.dao.ChannelDao
import tv.cybenex.mobile.data.room.dao.ChannelSetDao
import tv.cybenex.mobile.data.room.entity.ChannelEntity
import tv.cybenex.mobile.databinding.ChannelBinding
import tv.cybenex.mobile.extras.browse
import tv.cybenex.mobile.extras.toast
import tv.cybenex.mobile.network.PlayerScreenState
import tv.cybenex.mobile.network.SignalrManager
import tv.cybenex.mobile.viewmodel.PlayerViewModel
import tv.cybenex.mobile.ui.adapter.BitrateAdapter
import tv.cybenex.mobile.ui.adapter.ChannelAdapter
import tv.cybenex.mobile.ui.adapter.ChatAdapter
import tv.cybenex.mobile.ui.adapter.RatioAdapter
import tv.cybenex.mobile.ui.adapter.TabPagerAdapter
import tv.cybenex.mobile.ui.home.ChannelListFragment
import tv.cybenex.mobile.ui.home.ProgramFragment
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.AppUtils
import tv.cybenex.mobile.utils.Logger
import tv.cybenex.mobile.utils.NetworkUtils
import tv.cybenex.mobile.utils.PositionListener
import tv.cybenex.mobile.utils.ViewExtensionsKt.setSelect
import tv.cybenex.mobile.ad.AdCallback
import tv.cybenex.mobile.ad.InterstitialAdManager
import tv.cybenex.mobile.ad.SmallRectangleAdLoader
import tv.cybenex.player.AdEventCallback
import tv.cybenex.player.AdPlayer
import tv.cybenex.player.AnalyticData

/**
 * Player and ad events arrive through onApolloEvent and onAdEvent, and list position changes
 * arrive through onPositionChanged; all of them feed the same channel-switch and overlay logic.
 */
class LiveNewActivity : BaseActivity(), AdEventCallback, PositionListener {
    /**
     * Assigned in onCreate by DataBindingUtil; any use before onCreate throws because the property
     * is lateinit.
     */
    internal lateinit var binding: ChannelBinding
    /** The video's frame in the player layout: the ratio choices size surface_view (the video) in it. */
    private val videoFrame: ConstraintLayout get() = binding.tabBar.root.findViewById(R.id.full_screen_button_end)
    /**
     * Koin supplies this through the viewModel delegate, so it outlives configuration changes;
     * every network and preference read on this screen goes through it.
     */
    internal val liveViewModel: PlayerViewModel by viewModel()
    /**
     * Built in onCreate from the stored chat-visibility flag and bound to the layout as its view
     * model, so each show* flag written here changes what the layout draws.
     */
    internal lateinit var liveManager: PlayerScreenState
    /**
     * Null until initChatManager runs; the join paths in loadChatMessages and
     * checkPlaybackPermission create it on demand if it is still null.
     */
    private var chatManager: SignalrManager? = null
    /**
     * Created only once, in startPlaybackWithUrl, for the first non-empty stream URL; later
     * channel switches reuse it through release and reloadContent.
     */
    internal var player: AdPlayer? = null
    internal var channel: ChannelEntity? = null
    /**
     * startPlaybackWithUrl reads it with !!, so it must be set before a non-empty URL reaches that
     * method; checkUrlRouter reads its urls list.
     */
    internal var urlResult: UrlResult? = null
    private lateinit var mLiveChannelListAdapter: ChannelAdapter
    internal var chatAdapter: ChatAdapter? = null
    private lateinit var mRatioListAdapter: RatioAdapter
    private var mediaSession: MediaSessionCompat? = null
    private var interstitialAd: InterstitialAdManager? = null
    private var bannerAd: SmallRectangleAdLoader? = null
    /**
     * Replaced in showBottomBanner with the bottom-banner list from the ad priority config, which
     * can be null.
     */
    private var bannerAds: ArrayList<AdTag>? = ArrayList()

    /**
     * Set by readIntentExtras; it picks the channel only when no channel id was passed.
     */
    private var assetId = ""
    /**
     * -1 means no set was passed; loadChannels turns that into 1 and falls back to 1 when the
     * wanted channel is not in the set.
     */
    private var setIdValue = -1
    private var channelId = -1
    /**
     * Defaults to true, so leaving with back opens MainActivity unless the caller passed false.
     */
    private var fromBackground = true

    /**
     * Filled by loadChannels on a background coroutine; list indexes are the positions used by
     * onPositionChanged, the channel adapter and moveToAdjacentChannel.
     */
    private var channelList = ArrayList<ChannelEntity>()

    internal val handler = Handler()
    /**
     * Counts 5-minute refresh ticks since the last playback start; startPlaybackWithUrl resets it
     * to 0 and refreshRunnable stops at 48.
     */
    private var refreshCount = 0
    /**
     * Set by every channel-switch path; startPlaybackWithUrl calls reloadContent on the existing
     * player when it sees true and then clears it.
     */
    private var channelChanged = false

    /**
     * Reset to 1 by resetPlayerState; the chat scroll listener adds chatPageSize to it before
     * fetching the next batch.
     */
    private var chatPage = 1
    private var chatPageSize = 20
    /**
     * Set in onCreate to one calendar month before now, in yyyy/MM/dd form, and sent with every
     * chat page request.
     */
    private var chatDate = ""
    /**
     * Updated by the chat scroll listener on each scroll-state change and compared with the
     * adapter size to decide when to fetch more.
     */
    private var lastVisiblePosition = -1
    internal var chatItems = ArrayList<ChatItem>()
    /**
     * Time in milliseconds of the last chat send; 0 lets the first message go through at once.
     */
    private var lastSendTime = 0L
    var channelName = ""
        private set
    /**
     * Set when a chat page comes back empty, which stops the scroll listener from paging further
     * until resetPlayerState clears it.
     */
    private var chatListEnd = false
    lateinit var mTabs: TabLayout
    lateinit var mIndicator: View
    lateinit var mViewPager: ViewPager2
    lateinit var mTabAdapter: TabPagerAdapter
    /**
     * Tab strip width divided by the tab count, worked out after layout; pageChangeListener
     * multiplies it by the page offset to place the indicator.
     */
    var indicatorWidth = 0
    /**
     * Saved by enterFullscreenLayout before it overwrites the flags, and written back by
     * restorePortraitLayout.
     */
    private var systemUiFlags = -1
    // 1 = portrait, 2 = landscape
    private var displayMode = 1
    internal var adShown = false
    /**
     * True from AD_REQUEST until AD_START or AD_CLOSE; onPositionChanged ignores swipes while it
     * is set so a channel switch does not race the ad request.
     */
    private var adRequested = false
    /**
     * When true, onStart calls hideChatAndRetry to request the stream again.
     */
    internal var needRefresh = false
    /**
     * The retry button sets it false so the next playback start skips trackContentScreen once;
     * startPlaybackWithUrl then sets it back to true.
     */
    internal var sendStats = true

    /**
     * Builds a SignalrManager whose ChatListener holds this activity; setupChannelList calls it,
     * and so does any group join that finds chatManager null.
     */
    private fun initChatManager() {
        chatManager = SignalrManager(this, ChatListener(this))
    }

    /**
     * Called by hideChatAndRetry before each URL request: it leaves the chat group and clears the
     * paging state. Dropping chatAdapter makes the next loadChatMessages build a new adapter over
     * the fresh chatItems list and take the first-load branch again, because showMenu is now
     * false.
     */
    private fun resetPlayerState() {
        chatManager?.exitGroup()
        liveManager.showMenu = false
        chatPage = 1
        chatListEnd = false
        chatItems = ArrayList()
        chatAdapter = null
    }

    /**
     * Needs channel to be set because of channel!!; the first page is the programme guide for the
     * channel's asset and the second is the channel list for setIdValue.
     */
    private fun initTabs() {
        mTabAdapter = TabPagerAdapter(this)
        mTabAdapter.addFragment(ProgramFragment.newInstance(assetId = channel!!.assetId), "節目表")
        mTabAdapter.addFragment(ChannelListFragment.newInstance(setIdValue), "頻道列表")
        mViewPager.adapter = mTabAdapter
        // Unregistering first keeps repeated calls from stacking a second copy of the callback on
        // the pager.
        mViewPager.unregisterOnPageChangeCallback(pageChangeListener)
        mViewPager.registerOnPageChangeCallback(pageChangeListener)
        // Turning off state saving stops ViewPager2 from restoring stale fragment state over the
        // fragments added above.
        mViewPager.isSaveEnabled = false
        TabLayoutMediator(mTabs, mViewPager) { _, _ -> }.attach()
        // The tab strip has no width until it is laid out, so the indicator is sized in a posted
        // block; for example a 1080 px strip with 2 tabs gives a 540 px indicator.
        mTabs.post {
            indicatorWidth = mTabs.width / mTabs.tabCount
            val layoutParams = mIndicator.layoutParams as FrameLayout.LayoutParams
            layoutParams.width = indicatorWidth
            mIndicator.layoutParams = layoutParams
        }
    }

    /**
     * Pauses playback and shows the error overlay titled with the channel number and name, then
     * fills the overlay image and the second title according to account state. Logged-out users
     * get a login prompt; for logged-in users fetchInitData decides between a purchase link and a
     * trial flow. setupControlsRunnable calls it when the session check fires.
     */
    internal fun setupChannelControls() {
        player?.pause()
        liveManager.showError = true
        liveManager.title = "${channel?.no} ${channel?.name}"
        liveManager.showLoading = false

        binding.tabBar.iconPause.setOnClickListener {
            if (liveManager.showChannelList) {
                liveManager.showChannelList = false
            }
        }
        binding.tabBar.iconBack.setOnClickListener {
            AnalyticsTracker.trackPlayerButtonClick("back", "channel")
            onBackPressed()
        }

        // If the saved account string is not valid JSON, jsonObject stays null and the ?. calls
        // below give a null image URL instead of throwing.
        var jsonObject: JSONObject? = null
        try {
            jsonObject = JSONObject(liveViewModel.getSavedAccount())
        } catch (e: JSONException) {
        }

        if (!liveViewModel.isLoggedIn()) {
            val avatarUrl = jsonObject?.optString("01", null)
            val requestOptions = RequestOptions().placeholder(R.drawable.channel_login_mask_nobtn)
            if (!AppUtils.isActivityDead(this)) {
                Glide.with(this).load(avatarUrl).apply(requestOptions).into(binding.tabBar.iconPause)
            }
            binding.tabBar.titleTwo.text = resources.getString(R.string.live_sign_up)
            binding.tabBar.titleTwo.visibility = View.VISIBLE
            binding.tabBar.titleTwo.setOnClickListener {
                AnalyticsTracker.trackPlayerButtonClick("login", "channel")
                startActivity(Intent(this, LoginActivity::class.java).apply {
                    putExtra("EXTRA_KEY_FROM_LIVE", true)
                })
            }
        } else {
            // A data value of exactly "false" takes the purchase branch; any other data, including
            // null, takes the trial branch.
            liveViewModel.fetchInitData().observe(this, Observer {
                if (isResultSuccess(it)) {
                    var avatarUrl: String? = null
                    if (it.data != null && it.data == "false") {
                        avatarUrl = jsonObject?.getString("032")
                        val requestOptions =
                            RequestOptions().placeholder(R.drawable.player_purchase_mask_nobtn)
                        if (!AppUtils.isActivityDead(this)) {
                            Glide.with(this).load(avatarUrl).apply(requestOptions)
                                .into(binding.tabBar.iconPause)
                        }
                        binding.tabBar.titleTwo.text = resources.getString(R.string.live_pre_buy)
                        binding.tabBar.titleTwo.visibility = View.VISIBLE
                        binding.tabBar.titleTwo.setOnClickListener { _ ->
                            AnalyticsTracker.trackPlayerButtonClick("purchase", "channel")
                            this@LiveNewActivity.browse(SiteUrls.purchaseUrl)
                        }
                    } else {
                        avatarUrl = jsonObject?.getString("031")
                        val requestOptions =
                            RequestOptions().placeholder(R.drawable.channel_trial_mask_nobtn)
                        if (!AppUtils.isActivityDead(this)) {
                            Glide.with(this).load(avatarUrl).apply(requestOptions)
                                .into(binding.tabBar.iconPause)
                        }
                        binding.tabBar.titleTwo.text = resources.getString(R.string.live_buy)
                        binding.tabBar.titleTwo.visibility = View.VISIBLE
                        binding.tabBar.titleTwo.setOnClickListener { _ ->
                            if (it.success) {
                                AnalyticsTracker.trackPlayerButtonClick(
                                    "experience",
                                    "channel"
                                )
                                MaterialDialog(this).apply {
                                    cancelable(false)
                                    title(R.string.title_system)
                                    message(R.string.alert_active_check)
                                    positiveButton(R.string.btn_yes) {
                                        AnalyticsTracker.trackPlayerButtonClick(
                                            "accountPromo",
                                            "channel"
                                        )
                                        liveViewModel.checkAppVersion()
                                            .observe(this@LiveNewActivity, Observer { a ->
                                                if (isResultSuccess(a)) {
                                                    if (a.success) {
                                                        // A successful check restarts the stream through the
                                                        // same path as the retry button.
                                                        hideChatAndRetry()
                                                    } else {
                                                        MaterialDialog(this@LiveNewActivity).apply {
                                                            cancelable(false)
                                                            title(R.string.title_system)
                                                            message(text = a.message)
                                                            positiveButton(R.string.btn_yes) { }
                                                        }.show()
                                                    }
                                                }
                                            })
                                    }
                                    negativeButton(R.string.btn_no) {
                                    }
                                }.show()
                            } else {
                                MaterialDialog(this).apply {
                                    cancelable(false)
                                    title(R.string.title_active_tip)
                                    message(R.string.sub_title_active_tip)
                                    positiveButton(R.string.btn_to_activate) {
                                        AnalyticsTracker.trackPlayerButtonClick(
                                            "verify",
                                            "channel"
                                        )
                                        startActivity(
                                            Intent(
                                                this@LiveNewActivity,
                                                AccountInfoActivity::class.java
                                            )
                                        )
                                    }
                                    negativeButton(R.string.btn_cancel) { }
                                }.show()
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Runs on the UI thread once loadChannels has chosen channel. It builds the tabs and the side
     * channel list, loads the set name in the background, creates the chat manager and then starts
     * the stream through checkChannelAccess.
     */
    private fun setupChannelList() {
        initTabs()
        liveManager.iconResId =
            when (setIdValue) {
                1 -> R.drawable.ic_list_overseas
                2 -> R.drawable.ic_list_general
                3 -> R.drawable.ic_list_drama
                4 -> R.drawable.ic_list_infant
                6 -> R.drawable.ic_list_film
                8 -> R.drawable.ic_list_kids
                else -> R.drawable.ic_list_overseas
            }
        // Taps count only while the channel-list panel is open; the switch uses the same sequence
        // as onPositionChanged and moveToAdjacentChannel, and then closes the panel.
        mLiveChannelListAdapter = ChannelAdapter(this) { _, item ->
            if (liveManager.showChannelList) {
                AnalyticsTracker.trackChannelPlay(item.name, "fullscreen")
                channelChanged = true
                this@LiveNewActivity.channel = item
                bindCurrentChannel()
                mTabAdapter.loadAsset(this@LiveNewActivity.channel!!.assetId)
                mLiveChannelListAdapter.selectChannel(channelList.indexOf(this@LiveNewActivity.channel!!))
                player?.release()
                checkChannelAccess()
                player?.reloadContent()
                liveManager.showChannelList = false
            }
        }
        binding.tabBar.listThree.run {
            layoutManager = LinearLayoutManager(
                this@LiveNewActivity, LinearLayoutManager.VERTICAL, false
            )
            adapter = mLiveChannelListAdapter
            setHasFixedSize(true)
        }
        mLiveChannelListAdapter.setChannels(channelList)
        mLiveChannelListAdapter.selectChannel(channelList.indexOf(channel))
        binding.tabBar.listThree.scrollToPosition(channelList.indexOf(channel))

        // The DAO read must stay off the main thread, so the name goes back through runOnUiThread;
        // a null name becomes an empty string.
        GlobalScope.launch {
            val name =
                this@LiveNewActivity.get<ChannelSetDao>().getName(setIdValue)
            runOnUiThread {
                liveManager.channelName = name.orEmpty()
            }
        }
        // The chat manager is created before checkChannelAccess, because that call starts the URL
        // request whose playback later joins a chat group.
        initChatManager()
        checkChannelAccess()
    }

    /**
     * Shows the ended overlay and schedules setupControlsRunnable. The delay in seconds is the
     * stored timestamp minus the current epoch second, with a floor of 180: if the stored value is
     * 600 s ahead the delay is 600 s, and if it is 100 s ahead or in the past the delay is 180 s.
     */
    internal fun scheduleSessionCheck() {
        liveManager.showEnded = true
        val m1 = liveViewModel.getAdTimestamp()
        val m2 = Date().time / 1000
        Logger.logInfo("Lin", "時間:$m1 , $m2")
        val mm = if (m1 - m2 > 180L) m1 - m2 else 180L
        Logger.logInfo("Lin", "剩餘時間:$mm")
        // Removing first keeps exactly one pending session check, however many times this runs.
        handler.removeCallbacks(setupControlsRunnable)
        handler.postDelayed(
            setupControlsRunnable,
            mm * 1000
        )
    }

    /**
     * Only rebinds in portrait mode 1; in mode 2 the binding and channelName keep the previous
     * channel. The favourite state is read on a background coroutine.
     */
    private fun bindCurrentChannel() {
        if (displayMode == 1) {
            binding.setChannel(this.channel)
            // channel!! throws if no channel has been picked, so callers set channel first.
            channelName = channel!!.name
            channel?.let { channel ->
                GlobalScope.launch {
                    favStatusCoroutine(channel, this@LiveNewActivity)
                }
            }
        }
    }

    /**
     * Showing cancels any running fade and sets full alpha in a posted block, so it lands after
     * work already queued on the view; hiding fades to 0 with the animator's default duration.
     */
    internal fun animateChatVisibility(visible: Boolean) {
        if (visible) {
            binding.tabBar.listFive.clearAnimation()
            binding.tabBar.listFive.post {
                binding.tabBar.listFive.alpha = 1.0f
            }
        } else {
            binding.tabBar.listFive.animate().alpha(0.0f)
        }
    }

    /**
     * Reverses enterFullscreenLayout: it closes the overlay panels, shows the content frame again
     * and pins the media frame to the top at 16:9 of the parent width. It then locks portrait,
     * restores the saved system UI flags and re-measures the tab indicator, because the tabs were
     * hidden while fullscreen.
     */
    private fun restorePortraitLayout() {
        liveManager.showChannelList = false
        liveManager.showQuality = false
        liveManager.showSetting = false
        liveManager.showPlaybackBar = false
        binding.contentFrame.visibility = View.VISIBLE
        ConstraintSet().run {
            clone(binding.rootLayout)
            // Clearing first drops the BOTTOM connection added in fullscreen; if it stayed, the
            // frame would still stretch to the bottom edge despite the 16:9 ratio.
            clear(R.id.fl_media)
            connect(R.id.fl_media, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(R.id.fl_media, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(R.id.fl_media, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            setDimensionRatio(R.id.fl_media, "16:9")
            applyTo(binding.rootLayout)
        }
        ConstraintSet().run {
            // Any aspect ratio picked in the ratio panel is reset to 16:9 for the surface inside
            // the video frame.
            clone(videoFrame)
            setDimensionRatio(R.id.surface_view, "16:9")
            applyTo(videoFrame)
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.decorView.systemUiVisibility = systemUiFlags
        mTabs.post {
            indicatorWidth = mTabs.width / mTabs.tabCount
            val layoutParams = mIndicator.layoutParams as FrameLayout.LayoutParams
            layoutParams.width = indicatorWidth
            mIndicator.layoutParams = layoutParams
        }
    }

    /**
     * Makes the media frame fill the root layout by pinning it to all four edges with no ratio,
     * hides the content frame, forces sensor landscape and keeps the screen on. The video surface
     * inside stays at 16:9.
     */
    private fun enterFullscreenLayout() {
        liveManager.showPlaybackBar = true
        binding.contentFrame.visibility = View.GONE
        // Must run before the flags are overwritten below, or restorePortraitLayout would have
        // nothing correct to restore.
        systemUiFlags = window.decorView.systemUiVisibility
        ConstraintSet().run {
            clone(binding.rootLayout)
            clear(R.id.fl_media)
            connect(R.id.fl_media, ConstraintSet.TOP, R.id.root_layout, ConstraintSet.TOP)
            connect(R.id.fl_media, ConstraintSet.START, R.id.root_layout, ConstraintSet.START)
            connect(R.id.fl_media, ConstraintSet.END, R.id.root_layout, ConstraintSet.END)
            connect(R.id.fl_media, ConstraintSet.BOTTOM, R.id.root_layout, ConstraintSet.BOTTOM)
            applyTo(binding.rootLayout)
        }
        ConstraintSet().run {
            clone(videoFrame)
            setDimensionRatio(R.id.surface_view, "16:9")
            applyTo(videoFrame)
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        // immersive sticky fullscreen on KitKat and later, plain fullscreen before
        window.decorView.systemUiVisibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            5895
        } else {
            1798
        }
        with(window) {
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Fetches one chat page for the current channel and adds it to chatItems. Example: 20 items
     * shown and 20 returned gives insertStart 20 and notifies positions 20 to 39. An empty page
     * sets chatListEnd. The first successful load (showMenu false) scrolls to the newest message
     * and sets up the input bar. Every success joins the channel's SignalR group and schedules the
     * fade 5 s later.
     */
    private fun loadChatMessages() {
        animateChatVisibility(true)
        channel?.let { currentChannel ->
            liveViewModel.getChatList(currentChannel.assetId, chatPage, chatPageSize, chatDate)
                .observe(this, Observer {
                    if (isResultSuccess(it, true) && it.data != null) {
                        if (it.data!!.isNotEmpty()) {
                            val insertStart = chatItems.size
                            chatItems.addAll(formatChatItems(it.data!!))
                            if (chatAdapter == null) {
                                chatAdapter = ChatAdapter(this@LiveNewActivity, chatItems)
                                binding.tabBar.listFive.run {
                                    // reverseLayout true puts item 0 at the bottom, so scrolling
                                    // to position 0 shows the newest message and the appended
                                    // older pages appear above it.
                                    layoutManager = LinearLayoutManager(
                                        this@LiveNewActivity, LinearLayoutManager.VERTICAL, true
                                    )
                                    adapter = chatAdapter
                                    smoothScrollToPosition(0)
                                }
                            }
                            chatAdapter?.notifyItemRangeInserted(insertStart, it.data!!.size)
                        } else {
                            chatListEnd = true
                        }
                        if (!liveManager.showMenu) {
                            binding.tabBar.listFive.post {
                                binding.tabBar.listFive.smoothScrollToPosition(0)
                            }
                            setupChatInput()
                        }
                        // Set after the check above, so the scroll-to-newest and input setup
                        // happen only on the first page of each channel session.
                        liveManager.showMenu = true
                        val manager = chatManager
                        if (manager != null) {
                            manager.joinGroup(channel!!.assetId)
                        } else {
                            initChatManager()
                            chatManager!!.joinGroup(channel!!.assetId)
                        }
                        handler.removeCallbacks(hideChatRunnable)
                        handler.postDelayed(hideChatRunnable, 5000L)
                    }
                })
        }
    }

    /**
     * With a player, the switch is skipped while an ad is showing or requested, or when the
     * position is already the current channel. Without a player it always switches and logs an
     * embed play. position must be a valid index into channelList, which channelList[position]
     * reads directly.
     */
    override fun onPositionChanged(position: Int) {
        val currentPlayer = player
        if (currentPlayer != null) {
            if (!currentPlayer.isAdShowing() && !adRequested && channel != channelList[position]) {
                channelChanged = true
                channel = channelList[position]
                bindCurrentChannel()
                mTabAdapter.loadAsset(channel!!.assetId)
                mLiveChannelListAdapter.selectChannel(position)
                player?.release()
                checkChannelAccess()
                player?.reloadContent()
            }
        } else {
            channelChanged = true
            channel = channelList[position]
            AnalyticsTracker.trackChannelPlay(
                channel!!.name,
                "embed"
            )
            bindCurrentChannel()
            mTabAdapter.loadAsset(channel!!.assetId)
            mLiveChannelListAdapter.selectChannel(position)
            player?.release()
            checkChannelAccess()
            player?.reloadContent()
        }
    }

    /**
     * Maps player state tags onto the overlay. Buffering shows the spinner, play hides the ad
     * image and retry icon, and an error reports the exception message for the current channel and
     * shows the retry icon. Ready lowers a saved level of 4 to index 3 when fewer than 5 bitrates
     * exist: with 4 bitrates it sets 3, and with 6 it leaves the level alone.
     */
    override fun onApolloEvent(tag: String, result: Any?) {
        when (tag) {
            "PLAYER_STOP" -> {
            }
            "PLAYER_BUFFERING" -> {
                liveManager.showLoading = true
            }
            "PLAYER_PLAY" -> {
                binding.tabBar.iconCast.visibility = View.GONE
                binding.tabBar.iconNext.visibility = View.GONE
                liveManager.showLoading = false
            }
            "PLAYER_ERROR" -> {
                // The cast assumes the player always passes an ExoPlaybackException with this tag;
                // any other type throws ClassCastException.
                val error = result as ExoPlaybackException
                error.message?.let {
                    liveViewModel.reportPlayerError(it, channel!!).observe(this, Observer { })
                }
                liveManager.showLoading = false
                binding.tabBar.iconNext.visibility = View.VISIBLE
            }
            "PLAYER_READY" -> {
                if (liveViewModel.getSavedNumber() == 4) {
                    player?.getBitrateList()?.let {
                        if (it.size < 5) {
                            liveManager.setBitrateIndex(3)
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * In fullscreen entered from portrait, back only restores the portrait layout. Otherwise the
     * activity finishes, MainActivity is started when fromBackground is true, and an interstitial
     * is shown if showInterstitialAd has created one.
     */
    override fun onBackPressed() {
        if (liveManager.showPlaybackBar && displayMode == 1) {
            restorePortraitLayout()
        } else {
            super.onBackPressed()
            if (fromBackground) {
                startActivity(Intent(this, MainActivity::class.java))
            }
            interstitialAd?.show(this, liveViewModel.getSharedPreferenceManager())
        }
    }

    /**
     * Click target wired from the layout by id; each branch logs a player button event before it
     * acts.
     */
    fun onClick(v: View) {
        when (v.id) {

            R.id.btn_retry -> {
                AnalyticsTracker.trackPlayerButtonClick("retry", "channel")
                // Clearing sendStats stops this restart from being logged as a new content view.
                sendStats = false
                hideChatAndRetry()
                binding.tabBar.iconNext.visibility = View.GONE
                liveManager.showError = false
            }

            R.id.btn_back, R.id.btn_error_back -> {
                AnalyticsTracker.trackPlayerButtonClick("back", "channel")
                onBackPressed()
            }

            R.id.err_btn_more -> {
                AnalyticsTracker.trackPlayerButtonClick("list", "channel")
                // onClick already runs on the UI thread, so runOnUiThread runs the block at once
                // and the log below sees the new value.
                runOnUiThread {
                    liveManager.showChannelList = true
                }
                Logger.logInfo("Lin", "errorChannelList:${liveManager.showChannelList}")
            }
            R.id.btn_channel -> {
                AnalyticsTracker.trackPlayerButtonClick("list", "channel")
                liveManager.showChannelList = true
            }
            R.id.iv_channel_favorite -> {
                channel?.let { channel ->
                    GlobalScope.launch {
                        toggleFavorite(channel, this@LiveNewActivity)
                    }
                }
            }
            R.id.button_fullscreen -> {
                AnalyticsTracker.trackPlayerButtonClick("fullscreen", "channel")
                // Resets the ratio selection to the first entry, matching the 16:9 surface ratio
                // that enterFullscreenLayout applies.
                mRatioListAdapter.selectRatio(0)
                liveManager.aspectRatio = "16:9"
                enterFullscreenLayout()
            }

            R.id.ratio -> {
                AnalyticsTracker.trackPlayerButtonClick("ratio", "channel")
                liveManager.showQuality = true
            }

            R.id.btn_setting -> {
                player?.let { mediaPlayer ->
                    AnalyticsTracker.trackPlayerButtonClick("bitrate", "channel")
                    // The panel opens only when the player reports at least one bitrate for this
                    // URL result; BitrateSelectHandler gets the player so a pick can change its
                    // level.
                    mediaPlayer.getBitrateList(urlResult?.bitRates).run {
                        if (this@run.size > 0) {
                            val adapter = BitrateAdapter(this@LiveNewActivity, BitrateSelectHandler(mediaPlayer, this@LiveNewActivity))
                            binding.tabBar.listSix.run {
                                layoutManager = LinearLayoutManager(this@LiveNewActivity).apply {
                                    orientation = LinearLayoutManager.VERTICAL
                                }
                                setAdapter(adapter)
                                setHasFixedSize(true)
                            }
                            adapter.setBitrates(this@run)
                            liveManager.showSetting = true
                        }
                    }
                }
            }

            R.id.lock -> {
                AnalyticsTracker.trackPlayerButtonClick("lock", "channel")
                // While lockScreen is true, touchListener toggles only the lock icon and leaves
                // the controls hidden.
                liveManager.showControl = false
                liveManager.lockScreen = true
                liveManager.showLock = true
            }

            R.id.unlock -> {
                AnalyticsTracker.trackPlayerButtonClick("unlock", "channel")
                liveManager.showLock = false
                liveManager.lockScreen = false
                liveManager.showControl = false
            }

            R.id.btn_chat -> {
                if (liveManager.showChat) {
                    AnalyticsTracker.trackPlayerButtonClick("chat_hide", "channel")
                } else {
                    AnalyticsTracker.trackPlayerButtonClick("chat_open", "channel")
                }
                handler.removeCallbacks(hideChatRunnable)
                liveManager.showChat = !liveManager.showChat
                // The choice is stored so the next onCreate passes it back into PlayerScreenState
                // through isPreferenceFlag.
                liveViewModel.setPreferenceFlag(liveManager.showChat)
                if (liveManager.showChat) {
                    animateChatVisibility(true)
                    // The chat fades again 5 s after being shown unless a scroll or touch on the
                    // list resets the timer.
                    handler.postDelayed(hideChatRunnable, 5000L)
                }
            }

            R.id.btn_chat_input -> {
                // The first tap closes an open channel list or settings panel; a later tap opens
                // input, account setup or login, depending on login state and whether a user id
                // exists.
                if (liveManager.showChannelList) {
                    liveManager.showChannelList = false
                } else if (liveManager.showSetting) {
                    liveManager.showSetting = false
                } else if (liveViewModel.isLoggedIn()) {
                    if (liveViewModel.getUserId().isNotEmpty()) {
                        liveManager.showInput = true
                        binding.tabBar.inputField.requestFocus()
                        // Focus is requested first and the keyboard is shown 200 ms later, after
                        // the input view has had a chance to become visible.
                        binding.tabBar.inputField.postDelayed({
                            AppUtils.showKeyboard(this, binding.tabBar.inputField)
                        }, 200)
                    } else {
                        startActivity(Intent(this, AccountInfoActivity::class.java))
                    }
                } else {
                    startActivity(Intent(this, LoginActivity::class.java).apply {
                        putExtra("EXTRA_KEY_FROM_LIVE", true)
                    })
                }
            }

            R.id.btn_chat_send -> {
                if (binding.tabBar.inputField.text.toString().isNotEmpty()) {
                    // A send is allowed only when more than 5000 ms have passed since the last
                    // one: after a send at 10000 ms, the next succeeds after 15000 ms and earlier
                    // tries show a hint toast.
                    if (Date().time > lastSendTime + 5 * 1000) {
                        AnalyticsTracker.trackPlayerButtonClick("chat_send", "channel")
                        // The text is trimmed and every literal "<script" substring is removed
                        // before it goes out with the token and key.
                        val text = binding.tabBar.inputField.text.toString().trim().replace("<script", "")

                        chatManager?.sendChat(text, liveViewModel.getToken(), liveViewModel.getEncKey())
                        liveManager.showInput = false
                        lastSendTime = Date().time
                        binding.tabBar.inputField.setText("")
                        AppUtils.hideKeyboard(this)
                    } else toast(getString(R.string.hint_chat))
                }
            }

            R.id.btn_chat_hint -> {
                AnalyticsTracker.trackPlayerButtonClick("hint", "channel")
                this@LiveNewActivity.browse(SiteUrls.privacyPolicyUrl)
            }

            R.id.btn_share -> {
                AnalyticsTracker.trackPlayerButtonClick("share", "channel")
                // The shared link carries only the channel's asset id as a query parameter under
                // the site's base URL.
                val url = "${SiteUrls.baseUrl}channel_sub.html?asset_id=${channel?.assetId}"
                val intent =
                    Intent().setAction(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, url)
                        .setType("text/plain")
                startActivity(Intent.createChooser(intent, null))
            }
            // The two tab titles act as buttons that switch the pager to the programme page (0) or
            // the channel-list page (1).
            R.id.tv_program -> mViewPager.currentItem = 0
            R.id.tv_channel_list -> mViewPager.currentItem = 1

        }
    }

    /**
     * Order matters: extras are read before loadChannels, because it needs the set, channel and
     * asset ids, and liveManager must exist before any listener below reads its flags.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_new)
        liveManager = PlayerScreenState(
            this,
            liveViewModel.isPreferenceFlag()
        )
        binding.setViewModel(liveManager)
        binding.tabBar.dividerOne.setOnTouchListener(touchListener)

        mTabs = binding.tabLayout
        mIndicator = binding.leftShade
        mViewPager = binding.pager
        readIntentExtras()

        loadChannels()
        showBottomBanner()
        // Starting in landscape sets displayMode 2, so this instance never returns to the portrait
        // layout on back.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            displayMode = 2
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            liveManager.showPlaybackBar = true
            enterFullscreenLayout()
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        chatDate = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).run {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, -1)
            format(calendar.time)
        }

        // Paging fires when the list settles with its last item visible; with the reversed layout
        // that item is the oldest message at the top. Example: 20 items with lastVisiblePosition
        // 19 gives 19 + 1 == 20 and fetches more. Dragging cancels the fade and settling
        // reschedules it for 5 s later.
        binding.tabBar.listFive.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                }
                if (chatAdapter != null && !chatListEnd && liveManager.showMenu && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val adapter = chatAdapter
                    if (adapter != null && lastVisiblePosition + 1 == adapter.itemCount && channel != null) {
                        chatPage += chatPageSize
                        loadChatMessages()
                    }
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    handler.removeCallbacks(hideChatRunnable)
                    animateChatVisibility(true)
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    handler.removeCallbacks(hideChatRunnable)
                    handler.postDelayed(hideChatRunnable, 5000L)
                }
            }
        })
        // Returning false lets the RecyclerView still handle the touch and scroll, while down
        // shows the chat and up restarts the 5 s fade timer.
        binding.tabBar.listFive.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                animateChatVisibility(true)
            } else if (motionEvent.action == MotionEvent.ACTION_UP) {
                handler.removeCallbacks(hideChatRunnable)
                handler.postDelayed(hideChatRunnable, 5000L)
            }
            false
        }
        binding.tabBar.listFive.isVerticalFadingEdgeEnabled = true
        // Fading edges take one fifteenth of the screen height, for example 128 px on a 1920 px
        // tall display.
        binding.tabBar.listFive.setFadingEdgeLength(resources.displayMetrics.heightPixels / 15)

        // This set is cloned once from the video frame and then changed and re-applied by every
        // ratio pick, so each pick builds on the constraints left by earlier ones.
        val constraintSet = ConstraintSet()
        constraintSet.clone(videoFrame)
        val ratioList = arrayListOf<RatioItem>()
        ratioList.add(RatioItem("16:9", true))
        ratioList.add(RatioItem("4:3", false))
        ratioList.add(RatioItem("滿版", false))
        mRatioListAdapter = RatioAdapter()
        // Picks count only while the ratio panel is open. Positions 0 and 1 set a 16:9 or 4:3
        // ratio, position 2 clears the surface and pins it to all four frame edges so it fills the
        // frame, and other positions just re-apply the set.
        mRatioListAdapter.setListener { position, ratio ->
            if (liveManager.showQuality) {
                AnalyticsTracker.trackPlayerFuncClick(ratio.name, "ratio")
                when (position) {
                    0 -> constraintSet.setDimensionRatio(R.id.surface_view, "16:9")
                    1 -> constraintSet.setDimensionRatio(R.id.surface_view, "4:3")
                    2 -> {
                        constraintSet.clear(R.id.surface_view)
                        constraintSet.connect(
                            R.id.surface_view,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP
                        )
                        constraintSet.connect(
                            R.id.surface_view,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START
                        )
                        constraintSet.connect(
                            R.id.surface_view,
                            ConstraintSet.END,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END
                        )
                        constraintSet.connect(
                            R.id.surface_view,
                            ConstraintSet.BOTTOM,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.BOTTOM
                        )
                    }
                    else -> {
                    }
                }
                constraintSet.applyTo(videoFrame)
                mRatioListAdapter.selectRatio(position)
                liveManager.aspectRatio = ratio.name
                liveManager.showQuality = false
                liveManager.showControl = false
            }
        }
        binding.tabBar.listFour.run {
            layoutManager = LinearLayoutManager(
                this@LiveNewActivity, LinearLayoutManager.VERTICAL, false
            )
            adapter = mRatioListAdapter
            setHasFixedSize(true)
        }
        mRatioListAdapter.setRatios(ratioList)

        // Registers a media session that handles media buttons and transport controls, offers only
        // play and pause in its state, and routes buttons to MediaButtonCallback. Any exception is
        // swallowed, so the screen still runs without media-button support.
        try {
            mediaSession = MediaSessionCompat(this, TAG).apply {
                setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
                setMediaButtonReceiver(null)
                setPlaybackState(
                    PlaybackStateCompat.Builder().setActions(
                        PlaybackStateCompat.ACTION_PAUSE or
                                PlaybackStateCompat.ACTION_PLAY
                    ).build()
                )
                setCallback(MediaButtonCallback())
                isActive = true
            }
            mediaSession?.run {
                MediaControllerCompat.setMediaController(
                    this@LiveNewActivity, MediaControllerCompat(
                        this@LiveNewActivity, this
                    )
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The session, player and banner are released before super, while the views they use still
     * exist.
     */
    override fun onDestroy() {
        mediaSession?.release()
        player?.release()
        bannerAd?.destroy()
        super.onDestroy()
    }

    /**
     * The player's onStop and onStart calls follow the activity's pause and resume, while
     * onStopNewApi and onResumeNewApi follow its stop and start.
     */
    override fun onPause() {
        player?.onStop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        player?.onStart()
    }

    /**
     * On return from another screen it resumes the player and re-requests the stream if
     * needRefresh is set. It rebuilds the chat input bar if chat was already loaded, since login
     * state may have changed. It also closes the channel list and reconnects chat.
     */
    override fun onStart() {
        super.onStart()
        player?.onResumeNewApi()
        if (needRefresh) {
            hideChatAndRetry()
        }
        if (liveManager.showMenu) {
            setupChatInput()
        }
        if (liveManager.showChannelList) {
            liveManager.showChannelList = false
        }
        chatManager?.resumeConnection()
    }

    /**
     * Cancels the refresh loop and the session check so neither fires while the screen is hidden;
     * the chat and control hide timers are left pending.
     */
    override fun onStop() {
        super.onStop()
        player?.onStopNewApi()
        chatManager?.disconnect()
        handler.removeCallbacks(refreshRunnable)
        handler.removeCallbacks(setupControlsRunnable)
    }

    /**
     * Handles only key-down events: next and previous move one channel with wrap-around. Any other
     * down key is still reported as handled, and non-down events return false.
     */
    inner class MediaButtonCallback : MediaSessionCompat.Callback() {
        override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
            val keyEvent = mediaButtonEvent?.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
            if (keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN) {
                Logger.logInfo("MediaSession", "keycode: ${keyEvent.keyCode}")
                when (keyEvent.keyCode) {
                    KeyEvent.KEYCODE_MEDIA_NEXT -> {
                        moveToAdjacentChannel(1)
                    }
                    KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                        moveToAdjacentChannel(-1)
                    }
                }
                return true
            }
            return false
        }
    }

    /**
     * Slides the indicator under the tabs as the pager scrolls: at position 0 with offset 0.5 and
     * a 540 px indicator, the left margin is 270 px.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
            val layoutParams = mIndicator.layoutParams as FrameLayout.LayoutParams
            layoutParams.leftMargin = ((positionOffset + position) * indicatorWidth).toInt()
            mIndicator.layoutParams = layoutParams
        }

        // Marks the tab text for the selected page and moves focus to the other tab's text view.
        override fun onPageSelected(position: Int) {
            if (position == 0) {
                binding.nameText.setSelect(true)
                binding.epgTimeText.setSelect(false)
                binding.epgTimeText.requestFocus()
            } else if (position == 1) {
                binding.nameText.setSelect(false)
                binding.epgTimeText.setSelect(true)
                binding.nameText.requestFocus()
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    /**
     * Copies references, not items, so the ChatItem objects in list are changed in place as well.
     * Each date is reformatted through formatChatDate, and items whose userType is not 1 get a
     * display label looked up by that type in the saved JSON, or an empty string if it is missing.
     */
    private fun formatChatItems(list: List<ChatItem>): ArrayList<ChatItem> {
        val formattedList = ArrayList<ChatItem>()
        formattedList.addAll(list)
        for (i in list.indices) {
            formattedList[i].date = formatChatDate(formattedList[i].date)
            if (formattedList[i].userType != 1) {
                formattedList[i].userTypeDisplay =
                    getJsonString(list[i].userType.toString())
            }
        }
        return formattedList
    }

    /**
     * Starts or restarts playback on one stream URL; an empty URL shows a dialog that finishes the
     * activity. Otherwise it logs the view unless sendStats was cleared, restarts the 5-minute
     * refresh loop, creates the player or reloads it after a channel switch, and initializes it
     * with channel, ad and level settings.
     */
    private fun startPlaybackWithUrl(m3u8: String) {
        // Cancelling first keeps repeated starts from running several refresh loops side by side.
        handler.removeCallbacks(refreshRunnable)
        if (m3u8.isEmpty()) {
            if (!isFinishing) {
                MaterialDialog(this).apply {
                    cancelable(false)
                    title(R.string.title_system)
                    message(R.string.alert_player_reason1)
                    positiveButton(R.string.btn_yes, click = { finish() })
                }.show()
            }
        } else {
            if (sendStats) {
                // The logged message records whether this URL result plays an ad.
                val stats = if (urlResult!!.isPlayAd) "adv=Y;Msg=00" else "adv=N;Msg=00"
                AnalyticsTracker.trackContentScreen(
                    this,
                    channel!!.name,
                    channel!!.assetId,
                    channel!!.vendor,
                    stats
                )
            } else {
                sendStats = true
            }
            refreshCount = 0
            handler.postDelayed(refreshRunnable, 300000L)
            if (player == null) {
                player = AdPlayer(
                    this, binding.tabBar.playerView, this@LiveNewActivity, binding.tabBar.overlayLayout
                ).apply {
                    setLogEnabled(false)
                }
            } else if (channelChanged) {
                player?.reloadContent()
                channelChanged = false
            }
            // Logged-out users cannot keep level 4: a saved 4 is stored as 3 before it is applied
            // to the screen state and player.
            if (!liveViewModel.isLoggedIn() && liveViewModel.getSavedNumber() == 4) {
                liveViewModel.setSavedNumber(3)
            }
            liveManager.setBitrateIndex(liveViewModel.getSavedNumber())
            player?.initialize(channel!!.assetId, urlResult!!.isPlayAd, m3u8) {
                it.setContentInfo("Android", "4gTV", "live")
                it.setTitle(channel!!.name)
                it.setLocation(liveViewModel.getSavedDeviceId(), liveViewModel.getSavedLanguage())
                it.setAdIntervalMinutes(liveViewModel.getAdDisplayCount())
                it.setLastAdTime(liveViewModel.getLastPlayTime())
                it.setInitialLevel(liveViewModel.getSavedNumber())
                it.setPromoDelaySeconds(liveViewModel.getSavedSlot())
            }
            liveManager.setBitrateIndex(liveViewModel.getSavedNumber())
            // When an ad plays, the chat check waits for AD_CLOSE in onAdEvent instead of running
            // here.
            if (!urlResult!!.isPlayAd) {
                checkPlaybackPermission()
            }
        }
    }

    /**
     * Loads an interstitial only if the ad priority config has an interstitial list; onBackPressed
     * shows it later.
     */
    internal fun showInterstitialAd() {
        liveViewModel.loadAdPriority()?.interstitialArray?.let {
            interstitialAd = InterstitialAdManager(this).apply {
                load(it, object : AdCallback {})
            }
        }
    }

    /**
     * Loads bottom banners into the content frame when the ad priority config provides a list;
     * onDestroy destroys the loader.
     */
    private fun showBottomBanner() {
        bannerAds = liveViewModel.loadAdPriority()?.bottomBannerArray
        bannerAds?.let {
            bannerAd = SmallRectangleAdLoader(this).apply {
                load(bannerAds!!, binding.contentFrame, "app-channel-live", object : AdCallback {})
            }
        }
    }

    /**
     * Posted by scheduleSessionCheck: when the delay ends it clears the ended overlay, pauses the
     * player and shows the account and purchase controls.
     */
    private val setupControlsRunnable = Runnable {
        runOnUiThread {
            liveManager.showEnded = false
            player?.pause()
            setupChannelControls()
        }
    }

    /**
     * Runs every 300000 ms (5 minutes) after playback starts. Only the first tick fetches asset
     * info. Each tick below the limit refreshes the programme guide, logs a session-alive event,
     * resumes the chat connection and schedules itself again. At the limit it pauses and shows a
     * retry on the overlay image.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() {
            refreshCount++
            if (refreshCount == 1) {
                runOnUiThread {
                    liveViewModel.getAssetInfo(channel!!.assetId)
                        .observe(this@LiveNewActivity, Observer { })
                }
            }
            // stop after 48 refreshes of 5 minutes (4 hours) and ask the user to retry
            if (refreshCount >= 48) {
                player?.pause()
                liveManager.showError = true
                binding.tabBar.iconPause.setImageResource(R.drawable.ic_general_system_error)
                // The retry listener removes itself after one use, so the overlay image does not
                // keep restarting playback on later taps.
                binding.tabBar.iconPause.setOnClickListener {
                    AnalyticsTracker.trackPlayerButtonClick("four_hour_retry", "channel")
                    if (liveManager.showChannelList) {
                        liveManager.showChannelList = false
                    }
                    hideChatAndRetry()
                    liveManager.showError = false
                    binding.tabBar.iconPause.setOnClickListener(null)
                }
            } else {
                mTabAdapter.refreshProgram()
                AnalyticsTracker.trackSessionAlive()
                chatManager?.resumeConnection()
                handler.postDelayed(this, 300000L)
            }
        }
    }

    /**
     * Attached to the player touch area and always consumes the event. An open input box or a
     * showing ad takes the touch first. On finger-up it closes one open panel per tap, in the
     * order quality, settings, channel list. Otherwise it restarts the 5 s auto-hide and toggles
     * the lock icon or the controls, applying the immersive flags again when controls hide.
     */
    private var touchListener = View.OnTouchListener { _, event ->
        Logger.logInfo(TAG, "Touch")
        if (liveManager.showInput) {
            liveManager.showInput = false
            AppUtils.hideKeyboard(this)
            hideSystemUi()
            return@OnTouchListener true
        }
        if (liveManager.showAd) return@OnTouchListener true
        if (event != null && event.action == MotionEvent.ACTION_UP) {
            if (liveManager.showQuality) {
                liveManager.showQuality = false
                return@OnTouchListener true
            }
            if (liveManager.showSetting) {
                liveManager.showSetting = false
                return@OnTouchListener true
            }
            if (liveManager.showChannelList) {
                liveManager.showChannelList = false
                return@OnTouchListener true
            }
            handler.removeCallbacks(hideControlsRunnable)
            handler.postDelayed(hideControlsRunnable, 5000L)

            if (liveManager.lockScreen) {
                liveManager.showLock = !liveManager.showLock
            } else {
                if (liveManager.showControl) hideSystemUi()
                liveManager.showControl = !liveManager.showControl
            }
            liveManager.logState()
        }
        return@OnTouchListener true
    }

    /**
     * Fired 5 s after the last tap: it hides the lock icon in locked mode, or the controls
     * otherwise.
     */
    private var hideControlsRunnable = Runnable {
        if (liveManager.lockScreen) {
            liveManager.showLock = false
        } else {
            liveManager.showControl = false
        }
    }

    /**
     * Shared fade-out for the chat list; each caller removes it before posting it again, so only
     * the latest 5 s timer runs.
     */
    internal var hideChatRunnable = Runnable {
        animateChatVisibility(false)
    }

    /**
     * Acts only in fullscreen, where showPlaybackBar is true; in portrait the system bars are left
     * alone.
     */
    private fun hideSystemUi() {
        if (liveManager.showPlaybackBar) {
            // immersive sticky with the navigation bar hidden
            this@LiveNewActivity.window.decorView.systemUiVisibility = 4098
        }
    }

    /**
     * Missing extras keep the defaults: empty asset id, set id -1, channel id -1 and
     * fromBackground true.
     */
    fun readIntentExtras() {
        if (intent != null) {
            intent.extras?.let {
                assetId = it.getString("EXTRA_KEY_ASSET_ID", "")
                setIdValue = it.getInt("EXTRA_KEY_SET_ID", -1)
                channelId = it.getInt("EXTRA_KEY_CHANNEL_ID", -1)
                fromBackground = it.getBoolean("EXTRA_KEY_FROM_BACKGROUND", true)
            }
        }
    }

    /**
     * Looks up type as a key in the saved JSON string; invalid JSON or a missing key returns an
     * empty string.
     */
    internal fun getJsonString(type: String): String {
        return try {
            JSONObject(liveViewModel.getSavedValue()).getString(type)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Moves one step with wrap-around and needs an existing player: in a list of 10, next from
     * index 9 goes to 0 and previous from index 0 goes to 9. It then runs the same switch sequence
     * as a list tap.
     */
    private fun moveToAdjacentChannel(direction: Int) {
        if (player != null && channelList.size > 0) {
            channel?.let {
                val currentIndex = channelList.indexOf(it)
                val newIndex = if (direction == 1) {
                    if (currentIndex == channelList.size - 1) 0 else currentIndex + 1
                } else {
                    if (currentIndex == 0) channelList.size - 1 else currentIndex - 1
                }
                channelChanged = true
                this.channel = channelList[newIndex]
                bindCurrentChannel()
                mTabAdapter.loadAsset(channel!!.assetId)
                mLiveChannelListAdapter.selectChannel(newIndex)
                player?.release()
                checkChannelAccess()
                player?.reloadContent()
            }
        }
    }

    /**
     * Hides the avatar, then sets the input hint by login state. A logged-in user with an id gets
     * a hint with that id, the value from getUserName loaded as the avatar and sent as the picture
     * to updateProfile, and the send button only if that call succeeds.
     */
    private fun setupChatInput() {
        binding.tabBar.iconVolume.visibility = View.GONE
        if (liveViewModel.isLoggedIn()) {
            if (liveViewModel.getUserId().isNotEmpty()) {
                liveManager.inputText = getString(R.string.live_profile_tip, liveViewModel.getUserId())
                val profilePicture = if (liveViewModel.getUserName().isNotEmpty()) {
                    liveViewModel.getUserName()
                } else ""
                val requestOptions =
                    RequestOptions().centerCrop().error(R.drawable.ic_default_avatar)
                        .placeholder(R.drawable.ic_default_avatar).override(300)
                if (!AppUtils.isActivityDead(this)) {
                    Glide.with(this).load(profilePicture).apply(requestOptions)
                        .into(binding.tabBar.iconVolume)
                }
                binding.tabBar.iconVolume.visibility = View.VISIBLE
                liveViewModel.updateProfile(liveViewModel.getUserId(), profilePicture)
                    .observe(this, Observer {
                        if (isResultSuccess(it, true)) {
                            liveManager.showInputButton = it.success
                        }
                    })
            } else {
                liveManager.inputText = getString(R.string.live_chat_input_no_name)
            }
        } else {
            liveManager.inputText = getString(R.string.live_chat_input_unlogin)
        }
    }

    /**
     * Restricted channels get a blocking dialog offering retry or quit; any other channel goes
     * straight to hideChatAndRetry. With no channel nothing happens.
     */
    private fun checkChannelAccess() {
        channel?.let {
            if (it.isRistrict) {
                MaterialDialog(this).apply {
                    cancelable(false)
                    title(R.string.err_title_error)
                    message(R.string.alert_player_reason4)
                    positiveButton(R.string.btn_retry, click = { hideChatAndRetry() })
                    negativeButton(R.string.btn_quit, click = { onBackPressed() })
                }.show()
            } else {
                if (channel != null) {
                    hideChatAndRetry()
                }
            }
        }
    }

    /**
     * Tries each URL in list order on a background coroutine and keeps the first reachable one. If
     * none answers, the empty string makes startPlaybackWithUrl show its exit dialog. A null
     * result, null list or empty list shows the same exit dialog here.
     */
    internal fun checkUrlRouter() {
        urlResult?.let {
            if (it.urls != null) {
                val size = it.urls!!.size
                if (size > 0) {
                    val urls = it.urls!!
                    GlobalScope.launch {
                        var m3u8 = ""
                        for (i in 0 until size) {
                            if (AppUtils.isUrlReachable(urls[i])) {
                                m3u8 = urls[i]
                                break
                            }
                        }
                        runOnUiThread {
                            // The probe can outlast the activity, so a dead activity drops the
                            // result instead of starting playback.
                            if (AppUtils.isActivityDead(this@LiveNewActivity)) return@runOnUiThread
                            Logger.logInfo(TAG, "m3u8: $m3u8")
                            startPlaybackWithUrl(m3u8)
                        }
                    }
                } else {
                    MaterialDialog(this).apply {
                        cancelable(false)
                        title(R.string.title_system)
                        message(R.string.alert_player_reason1)
                        positiveButton(R.string.btn_yes) { finish() }
                    }.show()
                }
            } else {
                MaterialDialog(this).apply {
                    cancelable(false)
                    title(R.string.title_system)
                    message(R.string.alert_player_reason1)
                    positiveButton(R.string.btn_yes) { finish() }
                }.show()
            }
        } ?: run {
            MaterialDialog(this).apply {
                cancelable(false)
                title(R.string.title_system)
                message(R.string.alert_player_reason1)
                positiveButton(R.string.btn_yes) { finish() }
            }.show()
        }
    }

    /**
     * Parses the Taiwan-locale pattern with seconds and prints year-month-day hour:minute in the
     * device locale, so the seconds are dropped; unparseable text gives an empty string.
     */
    internal fun formatChatDate(datetime: String): String {
        try {
            val date = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.TAIWAN).parse(datetime)
            return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date)
        } catch (e: ParseException) {
            Logger.logInfo("Lin", e.toString())
        }
        return ""
    }

    /**
     * Treats a missing set as set 1 and reads that set's channels off the main thread. A channel
     * id picks the channel; otherwise the asset id does. single throws on zero or several matches,
     * and the catch falls back to set 1, retrying at most once because the retry runs with set 1.
     * An empty set resets the ad timestamp and offers only exit.
     */
    private fun loadChannels() {
        setIdValue = if (setIdValue == -1) {
            1
        } else {
            setIdValue
        }

        GlobalScope.launch {
            val dao = this@LiveNewActivity.get<ChannelDao>()
            val data: List<ChannelEntity> = dao.getChannelList(setIdValue)
            if (data.isNotEmpty()) {
                channelList.clear()
                channelList.addAll(data)
                if (channelId != -1) {
                    try {
                        // The match must be unique; a duplicate channel id lands in the catch
                        // block just like a missing one.
                        val value = channelList.single { it.channelId == channelId }
                        channel = value
                        runOnUiThread {
                            bindCurrentChannel()
                            setupChannelList()
                        }
                    } catch (e: Exception) {
                        runOnUiThread {
                            if (setIdValue == 1) {
                                MaterialDialog(this@LiveNewActivity).apply {
                                    cancelable(false)
                                    title(R.string.title_system)
                                    message(R.string.alert_player_reason1)
                                    positiveButton(R.string.btn_yes, click = { finish() })
                                }.show()
                            } else {
                                setIdValue = 1
                                loadChannels()
                            }
                        }
                    }
                } else {
                    try {
                        val value = channelList.single { it.assetId == assetId }
                        channel = value
                        runOnUiThread {
                            bindCurrentChannel()
                            setupChannelList()
                        }
                    } catch (e: Exception) {
                        runOnUiThread {
                            if (setIdValue == 1) {
                                MaterialDialog(this@LiveNewActivity).apply {
                                    cancelable(false)
                                    title(R.string.title_system)
                                    message(R.string.alert_player_reason1)
                                    positiveButton(R.string.btn_yes, click = { finish() })
                                }.show()
                            } else {
                                setIdValue = 1
                                loadChannels()
                            }
                        }
                    }
                }
            } else {
                runOnUiThread {
                    liveViewModel.resetAdTimestamp()
                    MaterialDialog(this@LiveNewActivity).apply {
                        cancelable(false)
                        title(R.string.title_system)
                        message(R.string.err_msg_player)
                        positiveButton(R.string.btn_exit, click = { finish() })
                    }.show()
                }
            }
        }
    }

    /**
     * The common restart point: it clears the ended overlay, shows loading unless an ad is on
     * screen, resets chat and hides the system bars. Then it requests the channel URL, whose
     * result UrlObserver handles with this channel and activity. With no network it shows a dialog
     * that finishes the activity.
     */
    internal fun hideChatAndRetry() {
        liveManager.showEnded = false
        liveManager.showLoading = true
        val currentPlayer = player
        if (currentPlayer != null && currentPlayer.isAdShowing()) {
            liveManager.showLoading = false
        }
        resetPlayerState()
        hideSystemUi()
        if (NetworkUtils.isNetworkAvailable(this, false)) {
            channel?.let { channel ->
                liveViewModel.requestChannelUrl(channel.channelId, channel.assetId)
                    .observe(this, UrlObserver(channel, this))
            }
        } else {
            MaterialDialog(this).apply {
                cancelable(false)
                title(R.string.title_system)
                message(R.string.alert_no_network)
                positiveButton(R.string.btn_yes, click = { finish() })
            }.show()
        }
    }

    /**
     * Runs only while chat is not loaded yet. A data value of "Y" loads chat history through
     * loadChatMessages; any other value, or an exception while handling it, only joins the
     * channel's SignalR group.
     */
    private fun checkPlaybackPermission() {
        channel?.let { channel ->
            if (!liveManager.showMenu) {
                liveViewModel.fetchChannelData(channel.assetId)
                    .observe(this@LiveNewActivity, Observer {
                        if (isResultSuccess(it, true)) {
                            try {
                                if (it.data == "Y") {
                                    loadChatMessages()
                                } else {
                                    val manager = chatManager
                                    if (manager != null) {
                                        manager.joinGroup(this@LiveNewActivity.channel!!.assetId)
                                    } else {
                                        initChatManager()
                                        chatManager!!.joinGroup(this@LiveNewActivity.channel!!.assetId)
                                    }
                                }
                            } catch (e: Exception) {
                                val manager = chatManager
                                if (manager != null) {
                                    manager.joinGroup(this@LiveNewActivity.channel!!.assetId)
                                } else {
                                    initChatManager()
                                    chatManager!!.joinGroup(this@LiveNewActivity.channel!!.assetId)
                                }
                            }
                        }
                    })
            }
        }
    }

    /**
     * Keeps ad state in step with playback. Completion stores the Long the player passes as the
     * last play time. Start and close clear adRequested; close also runs the chat check that
     * startPlaybackWithUrl skipped for ad URLs. Logs are forwarded with the current channel.
     */
    override fun onAdEvent(tag: String, result: Any?) {
        when (tag) {
            "AD_COMPLETE" -> {
                liveViewModel.setLastPlayTime(result as Long)
            }
            "AD_START" -> {
                adRequested = false
                liveManager.showLoading = false
                // For a midroll, one image URL is picked at random from the saved JSON list: with
                // 3 entries nextInt(3) gives index 0, 1 or 2, and an empty list gives an empty
                // URL.
                if (result as String == "midroll") {
                    val listType = object : TypeToken<ArrayList<String>>() {}.type
                    val json: List<String> = Gson().fromJson(liveViewModel.getSavedRegion(), listType)
                    val imageUrl = if (json.isNotEmpty()) {
                        json[Random().nextInt(json.size)]
                    } else {
                        ""
                    }
                    if (!AppUtils.isActivityDead(this)) {
                        Glide.with(this).load(imageUrl)
                            .apply(RequestOptions().placeholder(R.drawable.ic_player_load_banner))
                            .into(binding.tabBar.iconCast)
                    }
                    binding.tabBar.iconCast.visibility = View.VISIBLE
                }
            }

            "AD_CLOSE" -> {
                adRequested = false
                binding.tabBar.iconCast.visibility = View.GONE
                checkPlaybackPermission()
            }

            "AD_PROMO_CLOSE" -> {
                binding.tabBar.iconCast.visibility = View.GONE
            }

            "AD_REQUEST" -> {
                adRequested = true
            }

            "AD_LOG" -> {
                val data = result as AnalyticData
                channel?.let {
                    AnalyticsTracker.trackContentPlay(
                        it.assetId,
                        it.name,
                        "channel",
                        it.vendor,
                        data
                    )
                }
            }

            else -> {
            }
        }
    }

    companion object {
        /**
         * Log tag, also passed as the media session's tag in onCreate.
         */
        internal val TAG = LiveNewActivity::class.java.simpleName
    }
}
