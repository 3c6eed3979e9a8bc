package tv.cybenex.mobile.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.BackendServer
import tv.cybenex.mobile.ChannelListBigModel
import tv.cybenex.mobile.MainApplication
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.Banner
import tv.cybenex.mobile.data.room.dao.FavChannelDao
import tv.cybenex.mobile.databinding.AccountFormBinding
import tv.cybenex.mobile.data.model.ChannelWithTwoProgram
import tv.cybenex.mobile.idleUntil
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.ui.home.ChannelHomeFragment
import tv.cybenex.mobile.ui.home.ChannelSetListFragment
import tv.cybenex.mobile.view.CarouselModel
import tv.cybenex.mobile.view.SlidingTabLayout
import java.io.File
import java.time.Duration
import java.util.concurrent.FutureTask

/** The live jobs from the app's start (the splash syncs channels into Room) against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class LiveJobsTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer(File("stubs/server/data.json"), File("src/main/assets/cybenex.properties"), 0).start()
        val url = "http://127.0.0.1:${server.port()}/"
        listOf("SERVER_URL", "SERVICE_SERVER_URL", "WEB_URL").forEach { GlobalContext.get().setProperty(it, url) }
        GlobalContext.get().setProperty("PUSH_DEVICE_URL", "${url}app/Data/PushDevice.ashx")
        GlobalContext.get().get<PreferenceStore>().isConsent = true
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val splash = open(SplashActivity::class.java)
        idleUntil { splash.isFinishing }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private fun <T : Activity> open(c: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(c, intent.setClass(RuntimeEnvironment.getApplication(), c)).setup().get()

    private fun texts(v: View): String = when (v) {
        is ViewGroup -> (0 until v.childCount).joinToString(" ") { texts(v.getChildAt(it)) }
        is TextView -> v.text.toString()
        else -> ""
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    private inline fun <reified T : View> View.find(): T = views(this).filterIsInstance<T>().first()

    private fun tap(screen: Activity, tab: Int) = screen.window.decorView.find<SlidingTabLayout>().getTitleView(tab).performClick()

    /** The channel rows a set's page shows. */
    private fun rows(screen: ChannelListActivity, setId: Int): List<ChannelListBigModel> {
        val page = screen.supportFragmentManager.fragments.filterIsInstance<ChannelSetListFragment>()
            .firstOrNull { it.requireArguments().getInt("EXTRA_KEY_SET_ID") == setId } ?: return emptyList()
        return rows(page.requireView().find())
    }

    private fun rows(list: RecyclerView): List<ChannelListBigModel> {
        val carousel = (list.adapter as? EpoxyControllerAdapter)?.copyOfModels?.firstOrNull() as? CarouselModel
        return carousel?.models.orEmpty().map { it as ChannelListBigModel }
    }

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
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }

    @Test
    fun liveTabShowsBannersPromosAndButtons() {
        val (main, list) = liveTab()
        val banners = list.find<com.youth.banner.Banner<*, *>>().adapter
        assertEquals(listOf("cybenex://channel/live/4gtv-news"), (0 until banners.realCount).map { (banners.getRealData(it) as Banner).url })
        val promo = texts(list.at(2))
        assertTrue(listOf("Watch now", "Cybenex News", "Movie Max").all { it in promo })
        list.at(1).findViewById<View>(R.id.buttonSelect).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ChannelListActivity::class.java.name, next.component!!.className)
        assertEquals(0, next.getIntExtra("EXTRA_KEY_SET_ID", 1))
    }

    @Test
    fun promoOpensItsChannelsInItsOrder() {
        val (main, list) = liveTab()
        (views(list.at(2)).first { it is TextView && it.text == "Watch now" }.parent as View).find<ImageView>().performClick()
        val more = Robolectric.buildActivity(ChannelMoreListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val channels = more.window.decorView.find<RecyclerView>()
        idleUntil { rows(channels).isNotEmpty() }
        assertEquals(listOf("Cybenex News", "Movie Max"), rows(channels).map { it.channel().name })
    }

    @Test
    fun tappingASetShowsItsChannels() {
        val screen = open(ChannelListActivity::class.java)
        idleUntil { names(screen, 1).isNotEmpty() }
        assertEquals(listOf("Kids Fun", "Cybenex News"), names(screen, 1))
        tap(screen, 2)
        idleUntil { names(screen, 2).isNotEmpty() }
        assertEquals(listOf("Kids Fun", "Movie Max"), names(screen, 2))
    }

    @Test
    fun starredChannelShowsUnderFavorites() {
        val screen = open(ChannelListActivity::class.java)
        idleUntil { names(screen, 1).isNotEmpty() }
        val star = View(screen).apply { id = R.id.fav }
        rows(screen, 1).first { it.channel().name == "Cybenex News" }.let { it.javaClass.getDeclaredField("clickListener").apply { isAccessible = true }.get(it) as View.OnClickListener }.onClick(star)
        // the star is stored in the background; the favourites page reads the store when it opens
        val dao = GlobalContext.get().get<FavChannelDao>()
        idleUntil { FutureTask { dao.getCount() }.also { Thread(it).start() }.get() == 1 }
        tap(screen, 0)
        idleUntil { names(screen, -1).isNotEmpty() }
        assertEquals(listOf("Cybenex News"), names(screen, -1))
    }

    @Test
    fun guideListsTheAssetsProgrammes() {
        val screen = open(ProgramActivity::class.java, Intent().putExtra("EXTRA_KEY_ASSET_ID", "4gtv-news")
            .putExtra("EXTRA_KEY_CHANNEL_NAME", "51 Cybenex News").putExtra("EXTRA_KEY_CHANNEL_LOGO", ""))
        idleUntil { texts(screen.window.decorView).contains("Evening headlines") }
    }

    @Test
    fun freeChannelPlaysWhilePaidOneAsksSignedOutViewerToLogIn() {
        val free = open(LiveNewActivity::class.java, Intent().putExtra("EXTRA_KEY_CHANNEL_ID", 2).putExtra("EXTRA_KEY_SET_ID", 1))
        val view = free.binding.tabBar.playerView
        idleUntil { view.player?.currentMediaItem != null }
        assertTrue(view.player!!.currentMediaItem!!.playbackProperties!!.uri.toString().endsWith("/media/4gtv-kids/index.m3u8"))

        val paid = open(LiveNewActivity::class.java, Intent().putExtra("EXTRA_KEY_CHANNEL_ID", 1).putExtra("EXTRA_KEY_SET_ID", 1))
        val mask = paid.binding.tabBar.titleTwo
        // the preview timer starts with the URL answer, and the binding shows the empty mask from then
        idleUntil { paid.urlResult != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301))
        idleUntil { mask.visibility == View.VISIBLE && mask.text.isNotEmpty() }
        assertEquals(paid.getString(R.string.live_sign_up), mask.text)
        assertEquals(View.VISIBLE, paid.binding.tabBar.iconPause.visibility)
    }

    @Test
    fun chatMessageSentFromTheScreenReachesItsList() {
        val login = open(LoginActivity::class.java, Intent().putExtra("EXTRA_KEY_FROM_LIVE", true))
        DataBindingUtil.findBinding<AccountFormBinding>(login.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
            .run { emailField.setText("viewer@example.com"); passwordField.setText("secret123") }
        login.findViewById<View>(R.id.loginButton).performClick()
        idleUntil { login.isFinishing }
        val screen = open(LiveNewActivity::class.java, Intent().putExtra("EXTRA_KEY_CHANNEL_ID", 1).putExtra("EXTRA_KEY_SET_ID", 1))
        val chat = screen.binding.tabBar.listFive
        idleUntil { chat.adapter?.itemCount == 1 }
        screen.binding.tabBar.inputField.setText("hello hub")
        screen.findViewById<View>(R.id.btn_chat_send).performClick()
        idleUntil { chat.adapter!!.itemCount == 2 }
        assertEquals("viewer@example.com hello hub", screen.chatItems.first().run { "$user $message" })
    }
}
