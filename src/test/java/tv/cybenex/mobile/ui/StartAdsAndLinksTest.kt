/*
 * Runs the real MainApplication under the StandInBackend rule and checks what a start sets off
 * beyond its screens. consented marks consent as given in PreferenceStore before launching, so
 * those starts go past the consent screen. The ad tests read the app's log tags through ShadowLog
 * or point the ad SDK and the JVM's HTTP proxy at a local ad server, and always restore the proxy
 * afterward.
 */
package tv.cybenex.mobile.ui

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.valriria.ValririaNativeAD
import com.valriria.c.network.AdRequestManager
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import stubs.valriria.ValririaAdServer
import tv.cybenex.mobile.StandInBackend
import tv.cybenex.mobile.AppDriver
import tv.cybenex.mobile.MainApplication
import tv.cybenex.mobile.R
import tv.cybenex.mobile.network.PreferenceStore

/** What a start joins: the app-open ad, links handed to the launcher, the news list's banner. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class StartAdsAndLinksTest {
    @get:Rule
    val backend = StandInBackend()

    /**
     * Consent is stored on the Koin-provided store before launch, so the start goes straight past
     * the consent screen.
     */
    private fun consented() = AppDriver().also { GlobalContext.get().get<PreferenceStore>().isConsent = true }

    @Test
    fun startAsksForAnAppOpenAd() {
        // A device creates the manifest's providers at process start; Robolectric does not.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        // By the time consent shows, the ad request has been logged; no ad is loaded, so the
        // manager logs that it cannot show one.
        AppDriver().launch().until("consent") { top is ConsentActivity }
        assertTrue(ShadowLog.getLogsForTag("Ads").any { it.msg == "App open ad request: /6499/example/app_open_new" })
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").any { it.msg == "Can not show ad." })
    }

    @Test
    fun vodLinksOpenTheTitle() {
        // The same title is reached from a web link passed as the "uri" extra and from an
        // app-scheme link set as the intent data, each in its own launch.
        for (link in listOf("https://127.0.0.1/Drama/D002/1", "cybenex://vod/Drama/D002/1")) {
            val user = consented().launch { if (link.startsWith("https")) putExtra("uri", link) else data = Uri.parse(link) }
            user.until("title $link") { top is VodInnerActivity && texts().containsAll(listOf("Night Market Detective", "Episode 1")) }
        }
    }

    @Test
    fun unroutableUriGoesOnToMain() {
        // A "uri" extra that matches no route must not stop the start: it ends on the main screen
        // with its news tabs.
        consented().launch { putExtra("uri", "not a link") }.until("main") { top is MainActivity && "Local" in texts() }
    }

    @Test
    fun newsListShowsTheBannerTheWaterfallServes() {
        // The stored priority list puts another unit before news-1; the banner must come from
        // news-1, so the first entry is passed over before the second is used.
        val ads = ValririaAdServer(0, "no-fill")
        AdRequestManager.setServerUrl(ads.url())
        // the SDK's cookie pixel names an outside host: it goes to the stand-in as a proxy
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", ads.port().toString())
        // commit writes synchronously, so the priority list is stored before the app reads it at
        // launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("cybenex", Context.MODE_PRIVATE).edit().putString("PREF_KEY_AD_PRIORITY",
            """{"bottomBanner":[{"schema":"valriria","tag":"no-fill|k"},{"schema":"valriria","tag":"news-1|k"}]}""").commit()
        try {
            val user = consented().launch().until("news tabs") { "World" in texts() }.tap("World")
            user.until("banner") {
                // The banner is looked for three levels down inside progress_more, and counts only
                // once it is shown and carries unit news-1.
                val ad = (top.findViewById<ViewGroup>(R.id.progress_more)?.getChildAt(0) as? ViewGroup)?.getChildAt(0) as? ViewGroup
                (ad?.getChildAt(0) as? ValririaNativeAD)?.let { it.isShown && it.data.getString("unit") == "news-1" } == true
            }
            // the banner takes its own height at the bottom, not the list's
            assertTrue("World report 1" in user.settle().texts())
        } finally {
            // Cleared in finally because system properties outlive the test and would send later
            // HTTP requests to the stopped server.
            System.clearProperty("http.proxyHost")
            System.clearProperty("http.proxyPort")
            ads.stop()
        }
    }
}
