/*
 * Tests VOD screens and creator pages after a real splash run has stored the config and channels,
 * each against a per-test local backend. Some screens are built directly with Robolectric or
 * hosted as bare fragments, and are inspected through private fields read by reflection. Others
 * are reached as a user would reach them, through AppDriver taps from the launcher. The waits poll
 * with idleUntil until the screen shows what the backend serves.
 */
package tv.cybenex.mobile.ui

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModelGroup
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import tv.cybenex.mobile.StandInBackend
import tv.cybenex.mobile.AppDriver
import tv.cybenex.mobile.MainApplication
import tv.cybenex.mobile.R
import tv.cybenex.mobile.VodMasterModel
import tv.cybenex.mobile.data.model.VodData
import tv.cybenex.mobile.databinding.AccountFormBinding
import tv.cybenex.mobile.data.model.VodSubType
import tv.cybenex.mobile.home.VodSubTypeModel
import tv.cybenex.mobile.home.VodPromoModel
import tv.cybenex.mobile.idleUntil
import tv.cybenex.mobile.links.SiteUrls
import tv.cybenex.mobile.ui.home.CelebrityEpisodeListFragment
import tv.cybenex.mobile.ui.home.VodHomeFragment
import tv.cybenex.mobile.ui.home.VodListFragment
import tv.cybenex.mobile.ui.home.VodCelebrityFragment
import tv.cybenex.mobile.ui.home.VodFeaturedFragment
import tv.cybenex.mobile.ui.home.WebViewFragment
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.network.UserPrefs
import tv.cybenex.mobile.view.CarouselModel
import okhttp3.OkHttpClient

/** VOD and creator jobs from the app's start (the splash stores the config) against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class VodJobsTest {
    @get:Rule
    val backend = StandInBackend()

    @Before
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { splash.isFinishing }
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Hosts the fragment in a plain AppCompatActivity; because of commitNow, its view exists once
     * this returns.
     */
    private fun host(fragment: Fragment) = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also {
        it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    /**
     * Reads a private field declared on class c by name; getDeclaredField sees only that exact
     * class, so fields of a superclass, such as EpoxyModelGroup's models, need this form.
     */
    private operator fun Any.get(c: Class<*>, name: String): Any? = c.getDeclaredField(name).apply { isAccessible = true }.get(this)
    /**
     * Reads a field declared on the receiver's own runtime class.
     */
    private operator fun Any.get(name: String) = this[javaClass, name]

    @Test
    fun vodTabShowsTheStoredMenusPages() {
        // Page 1 is where this test expects MainActivity to put VodHomeFragment.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("EXTRA_KEY_PAGE", 1)).setup().get()
        val vod = main.supportFragmentManager.fragments.first { it is VodHomeFragment }
        // The stored VOD menu must yield a VodListFragment and the Drama and Creators tab names.
        idleUntil { vod.childFragmentManager.fragments.any { it is VodListFragment } && texts(vod.view!!).containsAll(listOf("Drama", "Creators")) }
    }

    @Test
    fun categoryListsTitlesAndSubTypeNarrowsThem() {
        val activity = host(VodListFragment.newInstance("Drama", "drama", "01", "VOD_D", "D"))
        val list = activity.findViewById<EpoxyRecyclerView>(R.id.recyclerView)
        // Both lambdas re-read the adapter's current models on each call, so the polls below see
        // later rebuilds.
        val models = { (list.adapter as EpoxyControllerAdapter).copyOfModels }
        val titles = { models().filterIsInstance<VodMasterModel>().map { (it["data"] as VodData).title } }
        idleUntil { titles().isNotEmpty() }
        assertEquals(listOf("Harbour Lights", "Night Market Detective"), titles())
        // The single subtype model is an EpoxyModelGroup whose first model is a carousel of
        // subtype items.
        val group = models().filterIsInstance<VodSubTypeModel>().single()[EpoxyModelGroup::class.java, "models"] as List<*>
        val crime = (group[0] as CarouselModel).models.first { (it["subType"] as VodSubType).id == "crime" }
        (crime["clickListener"] as View.OnClickListener).onClick(null)
        // Picking crime leaves only the title that has that subtype.
        idleUntil { titles() == listOf("Night Market Detective") }
    }

    @Test
    fun creatorHomeListsItsEpisodesCachedInRoom() {
        val home = Robolectric.buildActivity(CelebrityActivity::class.java, Intent().putExtra("EXTRA_KEY_VOD_NO", "S001")).setup().get()
        // The creator page must show three tabs before its episode list fragment is looked for.
        idleUntil { home.findViewById<TabLayout>(R.id.tabs).tabCount == 3 }
        idleUntil { home.supportFragmentManager.fragments.any { it is CelebrityEpisodeListFragment && it.view != null } }
        val list = home.supportFragmentManager.fragments.first { it is CelebrityEpisodeListFragment }.view!!.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { list.adapter!!.itemCount == 3 }
        // Rows are made by creating and binding view holders by hand, so their texts can be read
        // without the list laying out children.
        val rows = (0 until 3).map { i -> list.adapter!!.run { createViewHolder(list, 0).also { bindViewHolder(it, i) } }.itemView }
        // Episodes are expected newest first: 3, 2, 1.
        assertEquals(listOf("Harbour walk 3", "Harbour walk 2", "Harbour walk 1"), rows.map { texts(it).first { t -> t.startsWith("Harbour") } })
    }

    private fun login() {
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent().putExtra("EXTRA_KEY_FROM_LIVE", false)).setup().get()
        // The form is reached through its data binding on the content view's root, to fill in the
        // email and password.
        DataBindingUtil.findBinding<AccountFormBinding>(login.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
            .run { emailField.setText("viewer@example.com"); passwordField.setText("secret123") }
        login.findViewById<View>(R.id.loginButton).performClick()
        // A successful login finishes the login screen.
        idleUntil { login.isFinishing }
    }

    @Test
    fun featuredPageShowsTheBannerAndPromoTitles() {
        val list = host(VodFeaturedFragment.newInstance("Featured", "featured", "00", "VOD_F", "F")).findViewById<View>(R.id.recyclerView)
        idleUntil { texts(list).contains("Harbour Lights returns") }
        val promo = ((list as EpoxyRecyclerView).adapter as EpoxyControllerAdapter).copyOfModels.filterIsInstance<VodPromoModel>().single()
        // The promo group's first model must carry this title text.
        assertEquals("Weekend picks .....", (promo[EpoxyModelGroup::class.java, "models"] as List<*>)[0]!!["title"])
    }

    @Test
    fun promoMoreGridShowsItsItems() {
        // A promo with one item, in the JSON form the grid reads from EXTRA_KEY_DATA.
        val data = """{"ID":"1","Title":"Picks","Detail":[{"VODID":"D002","VODType":"01","VideoFrom":"1","HeadFrame":"","Actor":"","Guest":"","SubTypes":[],"Title":"Night Market Detective"}]}"""
        val grid = Robolectric.buildActivity(VodSecondActivity::class.java, Intent().putExtra("EXTRA_KEY_TYPE", "F")
            .putExtra("EXTRA_KEY_TITLE", "Picks").putExtra("EXTRA_KEY_DATA", data)).setup().get()
        // The grid's list is the first child of the content root.
        val list = (grid.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        idleUntil { texts(list).contains("Night Market Detective") }
    }

    @Test
    fun creatorsPageListsTheCreators() {
        val list = host(VodCelebrityFragment.newInstance("Creators", "celebrity", "S", "")).findViewById<View>(R.id.recycler_view)
        idleUntil { texts(list).contains("Mei by the Sea") }
    }

    @Test
    fun creatorClipPlaysItsUrl() {
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, "android_id", "a1b2c3d4e5f60718")
        val clip = Robolectric.buildActivity(CelebrityPlayerActivity::class.java, Intent().putExtra("EXTRA_KEY_VOD_NO", "S001").putExtra("EXTRA_KEY_SEQ", 1)).setup().get()
        idleUntil { clip["player"]?.get("videoUrl") != null }
        // The URL must point at the backend's media path for creator S001 and sequence 1.
        assertEquals("http://127.0.0.1:${backend.server.port()}/media/S001_1/index.m3u8", clip["player"]!!["videoUrl"])
    }

    @Test
    fun webTabShowsItsPageAcrossThePagerAndItsBridgeAnswersTheSignedInUser() {
        // Consents, signs in from the member tab, waits for the signed-in email on MainActivity,
        // and then opens the VOD tab's Events page.
        val user = AppDriver().launch().tap("button").tap("action_member").tap("login_button")
            .type("email_field", "viewer@example.com").type("name_field", "secret123").tap("loginButton")
            .until("signed in") { top is MainActivity && texts().contains("viewer@example.com") }.tap("action_vod").tap("Events")
        val vod = (user.top as MainActivity).supportFragmentManager.fragments.first { it is VodHomeFragment }
        // Only the resumed WebViewFragment counts as the shown page.
        val page = { vod.childFragmentManager.fragments.firstOrNull { it is WebViewFragment && it.isResumed } }
        user.until("the web page") { page()?.view?.isShown == true }
        // the page is as wide as the VOD tab's pager (under Robolectric a WebView itself is never given a frame)
        assertEquals(vod.requireView().width, page()!!.requireView().width)
        val web = page()!!.requireView().findViewById<WebView>(R.id.web_view)
        // The Events tab loads the backend's events page.
        assertEquals("http://127.0.0.1:${backend.server.port()}/app/events.html", shadowOf(web).lastLoadedUrl)
        val bridge = shadowOf(web).getJavascriptInterface("") as WebViewFragment.JavascriptBridge
        // a WebView reports each page it starts (Robolectric's does not)
        shadowOf(web).webViewClient.onPageStarted(web, shadowOf(web).lastLoadedUrl, null)
        val koin = GlobalContext.get()
        // On the app's own page, the bridge answers with the stored device uuid and the signed-in
        // token, which must not be empty.
        assertEquals(koin.get<PreferenceStore>().uuid to koin.get<UserPrefs>().token, bridge.getDeviceId() to bridge.getToken())
        assertTrue(bridge.getToken()!!.isNotEmpty())
        // a page of another site, navigated to from there, is answered nothing
        shadowOf(web).webViewClient.onPageStarted(web, "https://news.example.org/", null)
        assertEquals(null to null, bridge.getDeviceId() to bridge.getToken())
        // The pager can still move from the web page back to a list page.
        user.tap("Drama").until("the list page again") { texts().contains("Harbour Lights") }
    }

    @Test
    fun titlePlaysItsUrlResumesAtTheSavedPositionAndLeavingSavesTheNewOne() {
        // Both visits run signed in, since resuming relies on the position sent when the first
        // visit leaves.
        login()
        val positions = mutableListOf<Long>()
        // The first visit must start at 0 and seek to 754000 ms (12:34); the second must start
        // there, giving [0, 754000].
        repeat(2) { visit ->
            val screen = Robolectric.buildActivity(VodInnerActivity::class.java, Intent().putExtra("EXTRA_KEY_VOD_NO", "D002")).setup()
            val vod = screen.get()
            // the URL is handed to the player, which then builds its ExoPlayer
            idleUntil { vod.player?.get("videoUrl") != null && vod.player!!["player"] != null }
            // The episode in the URL is whichever one the detail says to play.
            val episode = vod.viewModel.vodDetailLiveData.value!!.episode
            assertEquals("http://127.0.0.1:${backend.server.port()}/media/D002_$episode/index.m3u8", vod.player!!["videoUrl"])
            // The title has three episodes, and its play-URL result asks for an ad.
            assertEquals(3, vod.binding.episodeList.adapter!!.itemCount)
            assertTrue(vod.viewModel.getUrlResultLiveData().value!!.isPlayAd)
            // the player's report that the stream is ready applies the resume time (a no-op if it came already)
            vod.onApolloEvent("PLAYER_READY", null)
            positions += vod.player!!.getCurrentPosition()
            if (visit == 0) vod.player!!.seekTo(754_000)
            screen.pause().stop().destroy()
            // leaving sends the position (SetClientVar); the next visit starts once it is answered
            val calls = GlobalContext.get().get<OkHttpClient>().dispatcher()
            // Running and queued calls are both counted, so a request not yet dispatched also
            // holds the wait.
            idleUntil { calls.runningCallsCount() + calls.queuedCallsCount() == 0 }
        }
        assertEquals(listOf(0L, 754_000L), positions)
    }

    /** From the launcher to the VOD tab's featured page. */
    private fun featured() = AppDriver().launch().tap("button").tap("action_vod").tap("Featured")

    @Test
    fun featuredPromoRowsMoreOpensTheirGrid() {
        // The featured page's promo row has a more button that opens VodSecondActivity with the
        // promo's items.
        val user = featured().until("the promo row") { find("vod_promo_more") != null }.tap("vod_promo_more")
        user.until("the grid") { top is VodSecondActivity && texts().contains("Night Market Detective") }
    }

    @Test
    fun titleSharesItsLinkAndPlayerButtonsWork() {
        val user = featured().until("the promo") { find("Night Market Detective") != null }.tap("Night Market Detective")
        user.until("the title's page") { top is VodInnerActivity && texts().contains("About this title") }
        val vod = user.top as VodInnerActivity
        user.tap("ivShare")
        // Sharing leaves the app as a chooser intent, whose wrapped intent carries the link text.
        val link = user.outside.single().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        // The link is the site home followed by the title's path.
        assertEquals(SiteUrls.siteHome + "/drama/D002/3", link)
        user.tap("ivFullscreen")
        assertTrue(vod.mVodManager.isFullscreen)
        // Back leaves fullscreen; locking then leaves the player out of fullscreen and locked.
        user.back().tap("ivLock")
        assertTrue(!vod.mVodManager.isFullscreen && vod.mVodManager.locked)
        user.tap("ivUnLock")
        // Unlocking clears the lock.
        assertFalse(vod.mVodManager.locked)
    }

    @Test
    fun playerPanelsShowOnlyInTheirStates() {
        val user = AppDriver().launch().tap("button").tap("action_vod").until("the titles") { find("Harbour Lights") != null }.tap("Harbour Lights")
        val vod = user.until("the player") { (top as? VodInnerActivity)?.player != null }.top as VodInnerActivity
        // a playable title shows neither a panel nor the error row's buttons
        assertTrue(user.find("vod_player_ratios") == null && user.find("ivRetry2") == null)
        user.tap("tvRatio")
        // the panel's rows are as high as the panel: a user scrolls to the second
        vod.binding.topBar.listRelated.scrollToPosition(1)
        user.tap("4:3")
        // Choosing 4:3 closes the panel and sets the ratio.
        assertTrue(user.find("vod_player_ratios") == null && vod.mVodManager.ratio == "4:3")
        user.tap("ivLock")
        // Locking swaps the lock button for the unlock button.
        assertTrue(user.find("ivUnLock") != null && user.find("ivLock") == null)
    }

    @Test
    fun adultTrailerPlaysOnceTheViewerConfirmsTheirAge() {
        val user = featured().until("the promo") { find("Midnight Ferry") != null }.tap("Midnight Ferry")
        user.until("the age question") { texts().contains("I am over 18") }.tap("I am over 18")
        val vod = user.top as VodInnerActivity
        // After the age is confirmed, the trailer's own play button sits inside the player view.
        assertNotNull(vod.binding.playerView.findViewById<View>(R.id.iv_play_button))
        // the trailer shows its own controls, not the player's over them
        assertNull(user.find("tvRatio"))
    }

    @Test
    fun mediaButtonsBeforeTheYouTubePlayerIsReadyDoNothing() {
        val user = featured().until("the promo") { find("Midnight Ferry") != null }.tap("Midnight Ferry")
        user.until("the age question") { texts().contains("I am over 18") }.tap("I am over 18")
        val vod = user.top as VodInnerActivity
        assertEquals("2", vod.viewModel.vodEpisodeLiveData.value!!.videoFrom)
        // as the media session hands a headset's buttons to the screen (the YouTube player never reports ready here)
        listOf(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PAUSE).forEach {
            // Each key goes through a new MediaButtonCallback as an ACTION_DOWN event wrapped in a
            // media-button intent.
            vod.MediaButtonCallback().onMediaButtonEvent(Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, it)))
        }
        user.settle()
        // Media keys sent before the player is ready must not close the screen.
        assertFalse(vod.isFinishing)
    }
}
