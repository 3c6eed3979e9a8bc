/*
 * Runs the Koin-built network layer and repositories against a local BackendServer on a free port,
 * with Room added for syncing. setUp fetches the app config and stores its header key, so every
 * test starts authorised. Repository calls are waited on with await. Raw OkHttp calls and DAO
 * writes run on a separate thread.
 */
package tv.cybenex.mobile.repository2

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendServer
import tv.cybenex.mobile.api.AppApi
import tv.cybenex.mobile.api.ProgramApi
import tv.cybenex.mobile.await
import tv.cybenex.mobile.data.room.dao.ChannelDao
import tv.cybenex.mobile.data.room.dao.ChannelSetDao
import tv.cybenex.mobile.data.room.entity.ChannelEntity
import tv.cybenex.mobile.di.DataModule
import tv.cybenex.mobile.di.NetworkModule
import tv.cybenex.mobile.di.databaseModule
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.utils.AppExecutors
import java.io.File
import java.util.concurrent.Executors

/** The network layer as Koin builds it, against the stand-in backend (stubs/server). */
@RunWith(RobolectricTestRunner::class)
class BackendTest {
    private lateinit var server: BackendServer
    private lateinit var prefs: PreferenceStore
    private lateinit var channels: SplashRepository
    private lateinit var accounts: AccountRepository

    @Before
    fun start() {
        server = BackendServer(File("stubs/server/data.json"), File("src/main/assets/cybenex.properties"), 0).start()
        val url = "http://127.0.0.1:${server.port()}/"
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            androidFileProperties()
            properties(mapOf("SERVER_URL" to url, "SERVICE_SERVER_URL" to url, "WEB_URL" to url))
            // The extra module gives each request for AppExecutors a new instance.
            modules(NetworkModule.getModule(), DataModule.getModule(), databaseModule, module { factory { AppExecutors() } })
        }
        prefs = koin<PreferenceStore>()
        channels = SplashRepository(AppExecutors(), koin<AppApi>(), koin<ProgramApi>())
        accounts = AccountRepository(AppExecutors(), koin<AppApi>())
        // Without this key the server answers 401, as
        // serverChecksAuthHeaderAndChannelsSyncIntoRoom shows.
        prefs.headerKey = await(channels.fetchAppConfig()).data!!.headerKey
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    /**
     * Resolves from the current GlobalContext, so it can only be called between startKoin and
     * stopKoin.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    private fun login(user: String, password: String) =
        await(accounts.signIn(JSONObject().put("fsUSER", user).put("fsPASSWORD", password)))

    /**
     * Wraps a token in the identity object that getAccountInfo takes, with "uuid" as fsENC_KEY.
     */
    private fun identity(token: String) =
        JSONObject().put("clsAPP_IDENTITY_VALIDATE_ARUS", JSONObject().put("fsVALUE", token).put("fsENC_KEY", "uuid"))

    @Test
    fun signInThenAccountInfo() {
        val token = login("viewer@example.com", "secret123")
        assertEquals(Status.SUCCESS, token.status)
        val info = await(accounts.getAccountInfo(identity(token.data!!)))
        assertEquals("viewer@example.com", info.data!!.email)
    }

    @Test
    fun wrongPasswordAndExpiredTokenAreErrors() {
        val wrong = login("viewer@example.com", "nope")
        assertEquals(false, wrong.success)
        // A wrong password is reported through success=false and the server's message.
        assertEquals("wrong account or password", wrong.message)
        val expired = await(accounts.getAccountInfo(identity("expired-token")))
        assertEquals(Status.ERROR, expired.status)
        // The ERROR status carries the HTTP code, here 401, for a token the server rejects.
        assertEquals(401, expired.code)
    }

    @Test
    fun encryptedBodyIsDecrypted() {
        // A plain JSON body with no media type, sent through the same OkHttpClient that Koin gives
        // the repositories.
        val body = RequestBody.create(null, JSONObject().put("fsUSER", "viewer@example.com").toString())
        val call = koin<OkHttpClient>().newCall(Request.Builder()
            .url("http://127.0.0.1:${server.port()}/AppAccount/GetAccountStatus").post(body).build())
        // execute() blocks, so it runs on another thread and get() waits for the Response.
        val response = Executors.newSingleThreadExecutor().submit<okhttp3.Response> { call.execute() }.get()
        // The response must carry SECURITY "0" and a body that parses directly as JSON.
        assertEquals("0", response.header("SECURITY"))
        assertEquals(true, JSONObject(response.body()!!.string()).getJSONObject("Data").getBoolean("Registered"))
    }

    @Test
    fun serverChecksAuthHeaderAndChannelsSyncIntoRoom() {
        // An empty header key is rejected with 401; the key is then fetched again and restored.
        prefs.headerKey = ""
        assertEquals(401, await(channels.fetchChannelSets()).code)
        prefs.headerKey = await(channels.fetchAppConfig()).data!!.headerKey

        val sets = await(channels.fetchChannelSets()).data!!
        val all = await(channels.fetchChannels()).data!!
        // Room needs a thread other than the main one. get() rethrows any failed assert inside,
        // wrapped in ExecutionException.
        Executors.newSingleThreadExecutor().submit {
            koin<ChannelSetDao>().updateData(sets)
            // One row is made per channel and set, so a channel in two sets gives two rows: 3
            // channels produce 4 rows. lstSets!! requires every channel to list its sets.
            koin<ChannelDao>().updateData(all.flatMap { c -> c.lstSets!!.map { ChannelEntity(c, it) } })
            assertEquals(2, koin<ChannelSetDao>().getCount())
            assertEquals(4, koin<ChannelDao>().getCount())
        }.get()
    }
}
