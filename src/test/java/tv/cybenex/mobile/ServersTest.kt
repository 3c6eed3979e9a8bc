/*
 * Walks the launched app through its screens and checks that pages and ads come from the test
 * servers named in its settings. StandInBackend sets the Koin URLs before each test, and the
 * @Before adds SITE_BASE_URL. The ad test then moves both ad endpoints to servers of its own
 * before any ad is requested.
 */
package tv.cybenex.mobile

import android.webkit.WebView
import com.sdk.api.BannerView
import com.sdk.imp.internal.loader.PrefsStore
import com.sdk.imp.internal.loader.RequestBuilder
import com.sdk.standin.AdServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.videoad.VideoAdServer
import tv.cybenex.mobile.ui.VodInnerActivity
import tv.cybenex.mobile.utils.GtmAdPriority
import tv.cybenex.player.AdManager

/** From the launcher, the servers the app's settings name are the stand-ins: the site's pages, video and display ads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, qualifiers = "w360dp-h640dp")
class ServersTest {
    @get:Rule
    val backend = StandInBackend()

    @Before
    fun start() {
        // JUnit runs the rule's before() first, so the server and its url already exist here.
        GlobalContext.get().setProperty("SITE_BASE_URL", backend.url)
    }

    /** Taps [target] once it shows (screens fill from the stand-ins' answers). */
    private fun AppDriver.tapShown(target: String) = until(target) { find(target) != null }.tap(target)

    /**
     * Screens use either webView or web_view as the WebView id, and the shadow reports the last
     * URL loaded into it.
     */
    private fun AppDriver.page() = shadowOf(top.findViewById<WebView>(R.id.webView) ?: top.findViewById(R.id.web_view)).lastLoadedUrl

    @Test
    fun memberTabPageAndArticleOpenTheSiteOnThisMachine() {
        // "button" is found by id name or text on the first screen; the later taps follow the
        // member tab into the privacy page.
        val user = AppDriver().launch().tapShown("button").tap("action_member").tapShown("Privacy policy")
        assertEquals("${backend.url}app/privacy-policy.html", user.page())
        // back() leaves the page screen, and the article must then load from the same local
        // server.
        user.back().tap("action_home").tapShown("World").tapShown("World report 1")
        assertEquals("${backend.url}article/201", user.page())
    }

    @Test
    fun paidTitleAsksTheVideoAdStandInForItsPrerollAndShowsAMediumRectangle() {
        // the start pointed the ad servers at their settings; this test's stand-ins run on free ports
        val koin = GlobalContext.get()
        // The app's start must have copied the Koin ad URLs into AdManager and PrefsStore; only
        // then does redirecting them below reach the SDKs.
        assertEquals(koin.getProperty<String>("VIDEO_AD_SERVER_URL") to koin.getProperty<String>("AD_SERVER_URL"),
            AdManager.adServer to PrefsStore.getString(RequestBuilder.KEY_AD_SERVER_URL, ""))
        val videoAds = VideoAdServer()
        val ads = AdServer("rect_vod")
        AdManager.adServer = videoAds.url()
        PrefsStore.putString(RequestBuilder.KEY_AD_SERVER_URL, ads.url())
        // Tag Manager's part: its container calls the custom tag with the priority lists
        GtmAdPriority().execute(mapOf("banner300x250" to """[{"schema":"dfp","tag":"/1/vod"},{"schema":"medialink","tag":"rect_vod"}]"""))
        val user = AppDriver().launch().tapShown("button").tap("action_vod").tapShown("Night Market Detective")
        // The preroll request is found in the video ad server's logs as a request event for the
        // preroll of an asset whose id starts with D002_.
        user.until("the preroll request") { videoAds.logs().any { "Display_Type=preroll" in it && "Asset_ID=D002_" in it && "Event=request" in it } }
        val rectangle = (user.top as VodInnerActivity).binding.tabContainer
        user.until("the medium rectangle") { rectangle.childCount > 0 }
        // The first child of the tab container must be the SDK's BannerView.
        assertTrue(rectangle.getChildAt(0) is BannerView)
        ads.stop(); videoAds.stop()
    }
}
