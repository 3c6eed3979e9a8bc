/*
 * Checks the ad waterfall: an entry that gets no fill reports a failure, and the loader moves on
 * to the next entry in the priority list. A local AdServer serves the "medialink" tags. Its URL is
 * written into the SDK's PrefsStore after SdkManager is set up, and it is stopped after each test.
 * Both tests record callback events in order and wait for them by draining the main looper.
 */
package tv.cybenex.mobile.ad

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import com.google.gson.Gson
import com.sdk.api.BannerView
import com.sdk.api.SdkManager
import com.sdk.imp.InterstitialActivity
import com.sdk.imp.internal.loader.PrefsStore
import com.sdk.imp.internal.loader.RequestBuilder
import com.sdk.standin.AdServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.cybenex.mobile.data.model.AdPriority
import tv.cybenex.mobile.network.PreferenceStore

@RunWith(RobolectricTestRunner::class)
class AdWaterfallTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: AdServer
    /**
     * Shared by both callbacks, so the order of entries is the order in which the waterfall
     * reported.
     */
    private val events = ArrayList<String>()
    private val callback = object : AdCallback {
        override fun onAdLoaded(tag: String) { events.add("loaded") }
        override fun onAdFailLoad(tag: String, message: String?) { events.add("failed") }
    }

    @Before
    fun setUp() {
        server = AdServer("rect_vod", "inter_vod")
        SdkManager.initWithDefaults(context, false, true)
        // Stores this server's URL under the ad-server URL key.
        PrefsStore.putString(RequestBuilder.KEY_AD_SERVER_URL, server.url())
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Up to 1200 rounds of idling the main looper and then sleeping 25 ms, which is about 30 s.
     * Callbacks posted to the main thread only run during idle(). On timeout it returns quietly,
     * and the following assertEquals reports what arrived.
     */
    private fun awaitEvents(count: Int) {
        for (i in 0 until 1200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (events.size >= count) return
            Thread.sleep(25)
        }
    }

    @Test
    fun mediumRectangleFallsThroughNoFillToMedialink() {
        // The "dfp" entry comes first and gets no fill, which yields "failed". "rect_vod" is one
        // of the tags the server was given, which yields "loaded".
        val stored = """{"banner300x250":[{"schema":"dfp","tag":"/1/vod"},{"schema":"medialink","tag":"rect_vod"}]}"""
        val priority = Gson().fromJson(stored, AdPriority::class.java)
        val container = FrameLayout(context)
        MediumRectangleAdLoader(context).load(priority.bannerArray!!, container, callback)
        awaitEvents(2)
        assertEquals(listOf("failed", "loaded"), events)
        assertTrue(container.getChildAt(0) is BannerView)
    }

    @Test
    fun interstitialFallsThroughNoFillAndShowsMedialink() {
        val stored = """{"interstitial":[{"schema":"admob","tag":"ca-app-pub-0/1"},{"schema":"medialink","tag":"inter_vod"}]}"""
        val priority = Gson().fromJson(stored, AdPriority::class.java)
        // setup() brings the activity to the resumed state, so show() can start another activity
        // from it.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = InterstitialAdManager(activity)
        manager.load(priority.interstitialArray!!, callback)
        awaitEvents(2)
        assertEquals(listOf("failed", "loaded"), events)

        val prefs = context.getSharedPreferences("cybenex", Context.MODE_PRIVATE)
        // The store is built over the app's "cybenex" preferences. show() must record a positive
        // lastAdTime in it.
        val store = PreferenceStore(prefs, prefs.edit())
        manager.show(activity, store)
        val started = shadowOf(context).nextStartedActivity
        assertEquals(InterstitialActivity::class.java.name, started.component!!.className)
        assertTrue(store.lastAdTime > 0)
    }
}
