/*
 * Runs SplashActivity against a local backend and follows what it starts: consent on a first run
 * and then MainActivity, AppDriver journeys through the feed and search, the stored-login check
 * with and without a reachable server, and a cybenex channel link. The backend rule runs for each
 * test. The preference store and user prefs are read and set through Koin's global context.
 */
package tv.cybenex.mobile.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import tv.cybenex.mobile.data.room.dao.ChannelDao
import tv.cybenex.mobile.idleUntil
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.network.UserPrefs

/** The launcher as MainApplication starts it, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class LauncherTest {
    @get:Rule
    val backend = StandInBackend()

    /** Runs SplashActivity until it finishes and returns what it started. */
    private fun launch(intent: Intent = Intent()): Intent {
        // setClass keeps the caller's action, data and extras while pointing the intent at
        // SplashActivity.
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            intent.setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)).setup().get()
        // The splash finishes only at the end of its whole startup chain, so by then it has
        // started its next screen.
        idleUntil { splash.isFinishing }
        return shadowOf(splash).nextStartedActivity
    }

    /**
     * Collects the text of every TextView under v depth-first, so checks can look for words
     * anywhere on screen.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun firstRunConsentThenHomeNewsMenuThenStraightToMain() {
        val toConsent = launch()
        assertEquals(ConsentActivity::class.java.name, toConsent.component!!.className)
        // The first run also filled the channel table in Room; the DAO is queried on the IO
        // dispatcher.
        assertTrue(runBlocking(Dispatchers.IO) { GlobalContext.get().get<ChannelDao>().getCount() } > 0)

        val consent = Robolectric.buildActivity(ConsentActivity::class.java, toConsent).setup().get()
        consent.findViewById<View>(R.id.button).performClick()
        val toMain = shadowOf(consent).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        idleUntil { texts(main.window.decorView).containsAll(listOf("Local", "World")) }

        // Consent is now stored, so a second launch goes straight to MainActivity.
        assertEquals(MainActivity::class.java.name, launch().component!!.className)
    }

    /** A first run from the launcher, past the consent screen. */
    private fun consented() = AppDriver().launch().until("consent") { top is ConsentActivity }.tap("button")

    @Test
    fun focusFeedPromoTitleOpensItsCategoryTabsAndLists() {
        val user = consented().until("the feed's promo") { "Harbour reopens" in texts() }
        // The promo's tabs screen must show its tab and list texts together on
        // ArticleMoreListActivity.
        user.tap("promo_more").until("the promo's tabs") { top is ArticleMoreListActivity && texts().containsAll(listOf("全部", "City", "Rain all week")) }
        user.tap("City").until("the child category's list") { "City hall opens late" in texts() }
    }

    @Test
    fun searchFromTheToolbarFiltersResultsByType() {
        val user = consented().tap("mActionSearch").until("hot keywords") { top is SearchActivity && "Harbour" in texts() }
        user.tap("Harbour").until("results") { texts().containsAll(listOf("Harbour Lights", "Old Harbour Songs")) }
        // The type filter behind fab narrows results to Classic, which drops Harbour Lights, and
        // All types brings it back.
        user.tap("fab").tap("Classic").until("classic results") { "Harbour Lights" !in texts() && "Old Harbour Songs" in texts() }
        user.tap("fab").tap("All types").until("every type's results") { "Harbour Lights" in texts() }
    }

    @Test
    fun storedLoginIsClearedOnlyWhenTheServerRejectsIt() {
        // Consent is preset so that the launch skips ConsentActivity and only the login check is
        // under test.
        GlobalContext.get().get<PreferenceStore>().isConsent = true
        val user = GlobalContext.get().get<UserPrefs>()
        user.token = "token-the-server-never-gave"
        launch()
        // The backend rejects a token it never issued, so the splash clears the user data.
        assertEquals("", user.token)

        // With the server stopped, the check gets no answer, so the same token is kept and startup
        // still reaches MainActivity.
        backend.server.stop()
        user.token = "token-the-server-never-gave"
        assertEquals(MainActivity::class.java.name, launch().component!!.className)
        assertEquals("token-the-server-never-gave", user.token)
    }

    @Test
    fun channelLinkOpensLiveChannel() {
        GlobalContext.get().get<PreferenceStore>().isConsent = true
        // The channel link is routed straight to LiveNewActivity, with the path's last segment as
        // the asset id.
        val next = launch(Intent(Intent.ACTION_VIEW, Uri.parse("cybenex://channel/live/4gtv-news")))
        assertEquals(LiveNewActivity::class.java.name, next.component!!.className)
        assertEquals("4gtv-news", next.getStringExtra("EXTRA_KEY_ASSET_ID"))
    }
}
