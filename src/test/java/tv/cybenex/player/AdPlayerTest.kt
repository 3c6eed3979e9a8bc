/*
 * JUnit makes one instance per test, so every test gets fresh fields: a local VideoAdServer, an
 * activity, a PlayerView and an AdPlayer whose ad events land in the events list. start points
 * AdManager at that server and initialises the player for a channel. waitFor then pumps the main
 * looper until a given event arrives. The assertions read the view's visibility, the player's
 * current media item and the server's request log.
 */
package tv.cybenex.player

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.videoad.VideoAdServer
import java.util.concurrent.TimeUnit

/** Video ads: AdManager asks the (stand-in) ad service for tags, AdPlayer plays them through IMA, then content. */
@RunWith(RobolectricTestRunner::class)
class AdPlayerTest {
    private val server = VideoAdServer()
    private val events = mutableListOf<Pair<String, Any?>>()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val view = PlayerView(activity)
    private val player = AdPlayer(activity, view, object : AdEventCallback {
        override fun onApolloEvent(id: String, param: Any?) {}
        // Only ad events are kept, as (id, param) pairs in arrival order; Apollo events are
        // dropped.
        override fun onAdEvent(id: String, param: Any?) { events.add(id to param) }
    }, FrameLayout(activity))

    @After
    fun stop() {
        player.release()
        server.stop()
    }

    private fun start(content: String) {
        // Set before initialize, so whatever reads ANDROID_ID while the player starts sees a fixed
        // value.
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // adServer is set on AdManager itself rather than on this player, so each test sets it
        // again before initialising.
        AdManager.adServer = server.url()
        player.initialize(content, true, server.url() + "/live/index.m3u8") {
            it.setContentInfo("Android", "demotv", "live")
            it.setAdIntervalMinutes(0)
        }
    }

    /** Runs the main looper (its clock moved on by [advanceMs]) until the ad event [id] comes. */
    private fun waitFor(id: String, param: Any?, advanceMs: Long = 0) {
        val end = System.currentTimeMillis() + 30_000
        // Delayed posts, such as an ad finishing after its duration, run only once the paused
        // clock passes their time; advanceMs moves the clock before the waiting starts.
        shadowOf(Looper.getMainLooper()).idleFor(advanceMs, TimeUnit.MILLISECONDS)
        while ((id to param) !in events) {
            assertTrue("no $id $param in $events", System.currentTimeMillis() < end)
            Thread.sleep(10)
            // Answers can arrive from other threads as posts to the main looper. The looper is
            // therefore idled again every 10 ms until the event shows up or 30 s of wall time have
            // passed.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun impressions() = events.mapNotNull { it.second as? AnalyticData }
        .filter { it.getEvent() == "adv_impression" }.map { it.getTagId() }

    /**
     * A missing player or media item gives the string "null", so the assertion fails instead of
     * throwing.
     */
    private fun contentUri() = view.player?.currentMediaItem?.playbackProperties?.uri.toString()

    @Test
    fun prerollThenContentThenMidroll() {
        start("ch1")
        waitFor("AD_START", "preroll")
        assertEquals(View.INVISIBLE, view.visibility)
        // The preroll's AD_CLOSE carries false, while the no-fill case below carries true.
        waitFor("AD_CLOSE", false, advanceMs = 5000)
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(server.url() + "/live/index.m3u8", contentUri())

        player.scheduleMidroll(1)
        waitFor("AD_START", "midroll")
        waitFor("AD_PROMO_CLOSE", null, advanceMs = 5000)
        assertEquals(listOf("ch1-preroll-1", "ch1-midroll-1"), impressions())
        assertTrue(server.logs().any { it.contains("Display_Type=midroll") && it.contains("Event=start") })
    }

    @Test
    fun noFillGoesOnToContentWithoutErrorLog() {
        start("noad")
        waitFor("AD_CLOSE", true)
        assertTrue(events.any { it.first == "AD_ERROR" })
        assertFalse(events.any { it.first == "AD_START" })
        assertEquals(server.url() + "/live/index.m3u8", contentUri())
        assertFalse(server.logs().any { it.contains("Event=error") })
    }

    @Test
    fun contentResumesAtItsPositionAfterStopAndResume() {
        start("noad")
        waitFor("AD_CLOSE", true)
        player.seekTo(30_000)
        player.onStopNewApi()
        player.onResumeNewApi()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(server.url() + "/live/index.m3u8", contentUri())
        assertEquals(30_000L, view.player?.currentPosition)
    }
}
