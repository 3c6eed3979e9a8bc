/*
 * Exercises the live screens after setup has run the splash to its end with consent stored, so
 * Room already holds the synced channels. Some tests build a screen with open() and inspect its
 * views directly: texts joins every TextView's text, views and find walk the tree, and rows reads
 * a set page's channels from the Epoxy carousel model. Other tests go through user(), which
 * launches the app again with AppDriver, either by a deep link straight to the player or by taps
 * to the Live tab.
 */
package tv.cybenex.mobile.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tv.cybenex.mobile.StandInBackend
import tv.cybenex.mobile.AppDriver
import tv.cybenex.mobile.ChannelListBigModel
import tv.cybenex.mobile.MainApplication
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.Banner
import tv.cybenex.mobile.databinding.AccountFormBinding
import tv.cybenex.mobile.data.model.ChannelWithTwoProgram
import tv.cybenex.mobile.idleUntil
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.ui.home.ChannelHomeFragment
import tv.cybenex.mobile.ui.home.ChannelSetListFragment
import tv.cybenex.mobile.view.CarouselModel
import tv.cybenex.mobile.view.SlidingTabLayout
import java.time.Duration

/** The live jobs from the app's start (the splash syncs channels into Room) against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, qualifiers = "w360dp-h640dp-xxhdpi")
class LiveJobsTest {
    @get:Rule
    val backend = StandInBackend()

    @Before
    fun start() {
        GlobalContext.get().get<PreferenceStore>().isConsent = true
        // ANDROID_ID gets a fixed value before the splash runs, so anything the app derives from
        // it is the same in every test.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val splash = open(SplashActivity::class.java)
        idleUntil { splash.isFinishing }
    }

    private fun <T : Activity> open(c: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(c, intent.setClass(RuntimeEnvironment.getApplication(), c)).setup().get()

    /**
     * The texts are joined with spaces into one string, so checks with in match substrings across
     * views.
     */
    private fun texts(v: View): String = when (v) {
        is ViewGroup -> (0 until v.childCount).joinToString(" ") { texts(v.getChildAt(it)) }
        is TextView -> v.text.toString()
        else -> ""
    }

    /**
     * Lists the root and then every descendant in depth-first order.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    private inline fun <reified T : View> View.find(): T = views(this).filterIsInstance<T>().first()

    private fun tap(screen: Activity, tab: Int) = screen.window.decorView.find<SlidingTabLayout>().getTitleView(tab).performClick()

    /** The channel rows a set's page shows. */
    private fun rows(screen: ChannelListActivity, setId: Int): List<ChannelListBigModel> = page(screen, setId)?.let { rows(it.find()) }.orEmpty()

    /** The page of the set [setId] in the channel list. */
    private fun page(screen: ChannelListActivity, setId: Int) = screen.supportFragmentManager.fragments.filterIsInstance<ChannelSetListFragment>()
        .firstOrNull { it.requireArguments().getInt("EXTRA_KEY_SET_ID") == setId }?.requireView()

    private fun rows(list: RecyclerView): List<ChannelListBigModel> {
        // The set page's first Epoxy model is taken as the carousel. An adapter that is not
        // Epoxy's, or that has no models yet, yields an empty list, which lets idleUntil keep
        // polling.
        val carousel = (list.adapter as? EpoxyControllerAdapter)?.copyOfModels?.firstOrNull() as? CarouselModel
        // Every model in the carousel is cast to ChannelListBigModel, so any other kind of model
        // makes this throw.
        return carousel?.models.orEmpty().map { it as ChannelListBigModel }
    }

    /**
     * The row's channel is a private field, so it is read by reflection.
     */
    private fun ChannelListBigModel.channel() = javaClass.getDeclaredField("channel").apply { isAccessible = true }.get(this) as ChannelWithTwoProgram
    private fun names(screen: ChannelListActivity, setId: Int) = rows(screen, setId).map { it.channel().name }

    /** The Live tab as the main screen opens it on page 3, once banners, buttons and promos are listed. */
    private fun liveTab(): Pair<MainActivity, RecyclerView> {
        val main = open(MainActivity::class.java, Intent().putExtra("EXTRA_KEY_PAGE", 3))
        val list = main.supportFragmentManager.fragments.first { it is ChannelHomeFragment }.requireView().find<RecyclerView>()
        idleUntil { (list.adapter?.itemCount ?: 0) > 3 }
        return main to list
    }

    /** The list scrolled to the row at [position]. */
    private fun RecyclerView.at(position: Int): View {
        scrollToPosition(position)
        // scrollToPosition only requests a layout; idling the main looper runs that layout, so the
        // row is attached before its texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The list itself is returned, so callers read every row laid out after the scroll, not
        // only the one at position.
        return this
    }

    @Test
    fun liveTabShowsBannersAndPromos() {
        val (_, list) = liveTab()
        val banners = list.find<com.youth.banner.Banner<*, *>>().adapter
        // The banner carousel holds exactly one item, and its url is the live news deep link.
        assertEquals(listOf("cybenex://channel/live/4gtv-news"), (0 until banners.realCount).map { (banners.getRealData(it) as Banner).url })
        val promo = texts(list.at(2))
        assertTrue(listOf("Watch now", "Cybenex News", "Movie Max").all { it in promo })
    }

    @Test
    fun tappingASetShowsItsChannels() {
        val screen = open(ChannelListActivity::class.java)
        // Rows arrive only after the set's channels load, so names is polled until set 1 has some.
        idleUntil { names(screen, 1).isNotEmpty() }
        assertEquals(listOf("Kids Fun", "Cybenex News"), names(screen, 1))
        tap(screen, 2)
        // The page of set 2 shows rows only after its tab is selected and its channels load.
        idleUntil { names(screen, 2).isNotEmpty() }
        // the selected tab shows in its own colour
        screen.window.decorView.find<SlidingTabLayout>().run { assertTrue(getTitleView(2).currentTextColor != getTitleView(1).currentTextColor) }
        assertEquals(listOf("Kids Fun", "Movie Max"), names(screen, 2))
    }

    @Test
    fun freeChannelPlaysWhilePaidOneAsksSignedOutViewerToLogIn() {
        val free = open(LiveNewActivity::class.java, Intent().putExtra("EXTRA_KEY_CHANNEL_ID", 2).putExtra("EXTRA_KEY_SET_ID", 1))
        val view = free.binding.tabBar.playerView
        // The player is given its media item asynchronously; until then currentMediaItem is null.
        idleUntil { view.player?.currentMediaItem != null }
        // The free channel plays at once from its HLS playlist, with no login.
        assertTrue(view.player!!.currentMediaItem!!.playbackProperties!!.uri.toString().endsWith("/media/4gtv-kids/index.m3u8"))

        val paid = open(LiveNewActivity::class.java, Intent().putExtra("EXTRA_KEY_CHANNEL_ID", 1).putExtra("EXTRA_KEY_SET_ID", 1))
        val mask = paid.binding.tabBar.titleTwo
        // the preview timer starts with the URL answer, and the binding shows the empty mask from then
        idleUntil { paid.urlResult != null }
        // idleFor moves the main looper's clock on by 301 seconds and runs every delayed task due
        // in that span, so the preview timer fires without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301))
        idleUntil { mask.visibility == View.VISIBLE && mask.text.isNotEmpty() }
        assertEquals(paid.getString(R.string.live_sign_up), mask.text)
        assertEquals(View.VISIBLE, paid.binding.tabBar.iconPause.visibility)
    }

    /** The launcher started again (consent given, channels synced): with [link] as a link brings it, else to the Live tab by taps. */
    private fun user(link: String? = null): AppDriver {
        // Each nextStartedActivity call removes one intent from the application's record, so this
        // empty loop drains the intents left by the setup's splash and earlier steps.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        // A link goes into the launch intent's data, and the wait ends only when the player shows
        // channel 1, so any link passed here must lead to that channel.
        if (link != null) return AppDriver().launch { data = Uri.parse(link) }.playing(1)
        return AppDriver().launch().until("main screen") { find("action_live") != null }.tap("action_live")
            .until("live tab") { find("Watch now") != null }
    }

    /** Taps the view [id] of the channel row titled [title] under [root]. */
    private fun AppDriver.tapInRow(root: View, title: String, id: Int): AppDriver {
        // The title's parent is the row, so findViewById searches only that row and clicks its own
        // button rather than another row's button with the same id.
        settle(1100)
        (views(root).first { it is TextView && it.text == title }.parent as View).findViewById<View>(id).performClick()
        return settle()
    }

    private fun AppDriver.starIn(root: View, title: String) = (views(root).first { it is TextView && it.text == title }.parent as View).findViewById<View>(R.id.fav).isSelected

    /** The guide icon opens the asset's programme guide; back returns. */
    private fun AppDriver.guideFrom(root: View, title: String) = tapInRow(root, title, R.id.play_tip)
        .until("guide") { top is ProgramActivity && "Evening headlines" in texts() }.back()

    private fun AppDriver.playing(channelId: Int) = until("player") { (top as? LiveNewActivity)?.channel?.channelId == channelId }

    @Test
    fun channelListStarGuideAndPlay() {
        val user = user().tap("buttonShowAll").until("channels") { "51 Cybenex News" in texts() }
        // The star is tapped in the full list, and back then leaves the list before the favourites
        // are opened.
        user.tapInRow(user.top.window.decorView, "51 Cybenex News", R.id.fav)
            .until("star") { starIn(top.window.decorView, "51 Cybenex News") }.back()
        // The favourites page is the set page with id -1, and it must hold only the starred
        // channel.
        user.tap("buttonSelect").until("favourites") { names(top as ChannelListActivity, -1) == listOf("Cybenex News") }
        val favourites = page(user.top as ChannelListActivity, -1)!!
        // From that page the guide icon opens ProgramActivity and returns, and the play button
        // then starts channel 1.
        user.guideFrom(favourites, "51 Cybenex News").tapInRow(favourites, "51 Cybenex News", R.id.play).playing(1)
    }

    @Test
    fun promoChannelsStarGuideAndPlay() {
        // The promo is opened by clicking the first ImageView among the views of the row that
        // holds the Watch now text.
        val user = user().settle(1100)
        (views(user.find("Watch now")!!.parent as View).first { it is ImageView }).performClick()
        user.until("promo channels") { top is ChannelMoreListActivity && "30 Movie Max" in texts() }
        // Only the news and movie titles pass the filter, and they must appear in this order.
        assertEquals(listOf("51 Cybenex News", "30 Movie Max"), user.texts().filter { it.endsWith("News") || it.endsWith("Max") })
        val screen = user.top.window.decorView
        user.tapInRow(screen, "30 Movie Max", R.id.fav).until("star") { starIn(screen, "30 Movie Max") }
        user.guideFrom(screen, "51 Cybenex News").tapInRow(screen, "51 Cybenex News", R.id.play).playing(1)
    }

    @Test
    fun fullScreenInAndOut() {
        val user = user("cybenex://channel/live/4gtv-news")
        val screen = user.top as LiveNewActivity
        val video = screen.findViewById<View>(R.id.fl_media)
        user.tap("button_fullscreen")
        // In full screen the video area takes the whole height of the activity's root.
        assertEquals(screen.binding.root.height, video.height)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, screen.requestedOrientation)
        user.back()
        assertEquals(screen, user.top)
        // Back leaves full screen but keeps the same activity, and the video returns to 16:9. For
        // example, a video 1080 px wide (360dp at xxhdpi) must be 607.5 px high, within 1 px.
        assertEquals(video.width * 9f / 16, video.height.toFloat(), 1f)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.requestedOrientation)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so it wraps as on a device
    fun playerPanelsAndFullScreenBar() {
        val user = user("cybenex://channel/live/4gtv-news")
        // the open chat shows while the controls are hidden
        user.until("chat") { "Welcome to the live chat" in texts() }
        // a row's message lies below its name, label and date, however they wrap
        val message = user.find("Welcome to the live chat")!!
        // Climbs from the message to the ancestor whose parent is the RecyclerView, which is the
        // chat row.
        val row = generateSequence(message) { it.parent as? View }.first { it.parent is RecyclerView }
        val top = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) }[1] }
        // Every other text in the row must end at or above the point where the message begins.
        assertTrue(views(row).filter { it is TextView && it != message }.all { top(it) + it.height <= top(message) })
        // The channel panel switches the player to Kids Fun, which is channel 2.
        user.tap("btn_channel").tap("12 Kids Fun").playing(2)
        assertNull(user.find("full_screen_guideline"))
        user.tap("button_fullscreen")
        assertTrue(listOf("ratio", "btn_setting", "lock").all { user.find(it) != null })
        val video = user.tap("ratio").tap("4:3").find("surface_view")!!
        // Picking 4:3 resizes the surface to that ratio, within 0.01.
        assertEquals(4f / 3, video.width.toFloat() / video.height, 0.01f)
        user.tap("lock")
        assertTrue(user.find("unlock") != null && user.find("ratio") == null)
    }

    @Test
    fun openChatShowsTheViewersMessage() {
        // Logs in first through LoginActivity itself, entered from the live side, so the player
        // opens signed in.
        val login = open(LoginActivity::class.java, Intent().putExtra("EXTRA_KEY_FROM_LIVE", true))
        DataBindingUtil.findBinding<AccountFormBinding>(login.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
            .run { emailField.setText("viewer@example.com"); passwordField.setText("secret123") }
        login.findViewById<View>(R.id.loginButton).performClick()
        idleUntil { login.isFinishing }
        // The wait ends only once the live screen has loaded its chat history.
        val user = user("cybenex://channel/live/4gtv-news").until("chat history") { (top as LiveNewActivity).chatItems.isNotEmpty() }
        // a tap on the video shows the controls, and with them the chat's send row
        val video = user.find("full_screen_bottom_guideline")!!
        // A down and an up at the same point, dispatched straight to the view, make one tap.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { video.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        user.until("chat list") { "Welcome to the live chat" in texts() }
        // The message is typed into the view with id channelListEndCutline and must appear in the
        // chat once it is sent.
        user.type("channelListEndCutline", "hello hub").tap("btn_chat_send").until("sent message") { "hello hub" in texts() }
    }
}
