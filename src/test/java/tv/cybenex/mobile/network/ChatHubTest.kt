/*
 * Sends a chat message through SignalrManager to the hub of a local BackendServer and waits for it
 * to come back. The app config supplies the header key and hub URL, which go into PreferenceStore
 * before the manager is built, and sign-in provides the token for sendChat. Hub callbacks are
 * queued as text and read with a 30-second wait per event.
 */
package tv.cybenex.mobile.network

import android.app.Activity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendServer
import tv.cybenex.mobile.api.AppApi
import tv.cybenex.mobile.api.ProgramApi
import tv.cybenex.mobile.await
import tv.cybenex.mobile.di.DataModule
import tv.cybenex.mobile.di.NetworkModule
import tv.cybenex.mobile.repository2.AccountRepository
import tv.cybenex.mobile.repository2.SplashRepository
import tv.cybenex.mobile.utils.AppExecutors
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Live chat over the "onlineHub" of the stand-in backend, through SignalrManager and its hub client. */
@RunWith(RobolectricTestRunner::class)
class ChatHubTest {
    private lateinit var server: BackendServer
    /**
     * A blocking queue, because hub callbacks may arrive on other threads while the test thread
     * waits in poll.
     */
    private val events = LinkedBlockingQueue<String>()

    @Before
    fun start() {
        server = BackendServer(File("stubs/server/data.json"), File("src/main/assets/cybenex.properties"), 0).start()
        val url = "http://127.0.0.1:${server.port()}/"
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            androidFileProperties()
            properties(mapOf("SERVER_URL" to url, "SERVICE_SERVER_URL" to url, "WEB_URL" to url))
            modules(NetworkModule.getModule(), DataModule.getModule())
        }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private val listener = object : SignalrManager.Listener {
        override fun onMidrollRequest(sec: Int) {}
        override fun onMidrollCancel() {}
        override fun onEvent(text: String) { events.add(text) }
        override fun onMessage(vip: Int, userName: String, userId: String, token: String, userImg: String, groupName: String, text: String) {
            events.add("message $userId $groupName $text")
        }
        override fun onStop() {}
        override fun onClose() {}
        override fun onOpen() {}
    }

    /**
     * Skips events that do not start with the prefix. The 30-second limit applies to each poll, so
     * a steady stream of other events keeps it waiting.
     */
    private fun next(prefix: String): String {
        while (true) {
            // Throws when 30 s pass with no event at all.
            val e = events.poll(30, TimeUnit.SECONDS) ?: throw AssertionError("no $prefix")
            if (e.startsWith(prefix)) return e
        }
    }

    @Test
    fun messageSentReachesTheGroupThroughTheHub() {
        val prefs = GlobalContext.get().get<PreferenceStore>()
        val repo = SplashRepository(AppExecutors(), GlobalContext.get().get<AppApi>(), GlobalContext.get().get<ProgramApi>())
        val config = await(repo.fetchAppConfig()).data!!
        prefs.headerKey = config.headerKey
        // Both values are set before SignalrManager is created below.
        prefs.hubUrl = config.hubUrl
        val token = await(AccountRepository(AppExecutors(), GlobalContext.get().get<AppApi>())
            .signIn(JSONObject().put("fsUSER", "viewer@example.com").put("fsPASSWORD", "secret123"))).data!!

        val chat = SignalrManager(Robolectric.buildActivity(Activity::class.java).setup().get(), listener)
        chat.joinGroup("4gtv-news")
        // Waits until the join is confirmed before sending, so the message goes to a group this
        // client has joined.
        next("joinGroup:4gtv-news")
        chat.sendChat("hello", token, "device")
        // onMessage is recorded as "message userId group text", and the sender's userId here is
        // the e-mail used to sign in.
        assertEquals("message viewer@example.com 4gtv-news hello", next("message"))
        chat.disconnect()
    }
}
