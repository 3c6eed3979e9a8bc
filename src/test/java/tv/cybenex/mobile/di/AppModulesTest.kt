/*
 * Starts the complete AppModules list against a local BackendServer and resolves ViewModels
 * through Koin. The server takes a free port (0), and its real URL overrides SERVER_URL,
 * SERVICE_SERVER_URL and WEB_URL after the file properties load. Most tests first run
 * splashWithConfig(), which stores the header key that later calls send. Koin is stopped before
 * the server after each test.
 */
package tv.cybenex.mobile.di

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendServer
import tv.cybenex.mobile.await
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.network.UserPrefs
import tv.cybenex.mobile.viewmodel.*
import java.io.File

/** The module list MainApplication starts, with its ViewModels, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AppModulesTest {
    private lateinit var server: BackendServer
    /**
     * This is a getter, so every use reads the Koin that is current in the running test.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun start() {
        server = BackendServer(File("stubs/server/data.json"), File("src/main/assets/cybenex.properties"), 0).start()
        val url = "http://127.0.0.1:${server.port()}/"
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            androidFileProperties()
            // These entries come after androidFileProperties(), so they replace the file's URLs
            // with the local server.
            properties(mapOf("SERVER_URL" to url, "SERVICE_SERVER_URL" to url, "WEB_URL" to url))
            modules(AppModules.modules)
        }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    /** What the splash does first: fetch the app config and keep its header key. */
    private fun splashWithConfig() = koin.get<SplashViewModel>().also {
        // data!! throws if the config call fails, which stops the test at its first step.
        koin.get<PreferenceStore>().headerKey = await(it.fetchAppConfig()).data!!.headerKey
    }

    @Test
    fun everyDeclaredViewModelResolves() {
        splashWithConfig()
        // The chat domain points at the local server before any ViewModel is resolved.
        koin.get<PreferenceStore>().apiChatDomain = "http://127.0.0.1:${server.port()}/"
        // get with a KClass throws when a definition or one of its dependencies is missing, so the
        // loop fails on the first ViewModel that cannot be built.
        listOf(AccountServicesViewModel::class, AccountStatusViewModel::class, AccountViewModel::class,
            LoginViewModel::class, ResetPasswordViewModel::class, BannerPromoViewModel::class,
            CelebrityPromoViewModel::class, ChannelProgramViewModel::class, ClientVarViewModel::class,
            CouponViewModel::class, FeaturesViewModel::class, HomeBannerViewModel::class, HomeViewModel::class,
            MemberViewModel::class, NewsHomeViewModel::class, PasscodeViewModel::class, PasswordViewModel::class,
            PlayerViewModel::class, ProgramViewModel::class, PurchaseViewModel::class, RegisterViewModel::class,
            SearchViewModel::class, SessionViewModel::class, SplashViewModel::class, SplashViewModel2::class,
            SubmitContentViewModel::class, VodDetailViewModel::class, VodViewModel::class, VodViewModel2::class,
            BillingViewModel::class
        ).forEach { koin.get<Any>(it) }
        // These ViewModels need constructor parameters, supplied here with parametersOf.
        koin.get<VodListViewModel> { parametersOf("D", "VOD_D") }
        koin.get<ChannelTwoProgramViewModel> { parametersOf(-1) }
        koin.get<NewsListViewModel> { parametersOf(11, 1) }
        // The menu entry {ID 10, Type 1} reads /News/GetNewsInfoList/1/10/...; ID and Type swapped
        // find no list (an error leaves the list empty).
        val news = koin.get<ArticleListViewModel> { parametersOf(10, 1) }
        // Each round idles the main looper and waits 10 ms while the list still reports more pages
        // and already has rows. There are at most 3000 rounds, about 30 s.
        repeat(3000) { if (news.isHasMore() && !news.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        // Passes only when rows have loaded and no further page is reported.
        assertFalse(news.isHasMore() || news.isEmpty())
    }

    @Test
    fun loginStoresTokenAndAccount() {
        val splash = splashWithConfig()
        assertFalse(splash.isLoggedIn())
        val vm = koin.get<LoginViewModel>()
        // LoginActivity's steps: sign in, read the account with the token, save both.
        val token = await(vm.login("viewer@example.com", "secret123")).data!!
        val info = await(vm.fetchAccountInfo(token)).data!!
        vm.saveAccountToken(token)
        // The account is saved from userId, and the assert below expects the e-mail address, so
        // this account's userId is its e-mail.
        vm.saveAccount(info.userId)
        assertEquals(token, koin.get<UserPrefs>().token)
        assertEquals("viewer@example.com", koin.get<UserPrefs>().account)
        // The same splash instance now reports a login, so isLoggedIn() reads the saved state each
        // time it is called.
        assertTrue(splash.isLoggedIn())
    }

    @Test
    fun splashReadsConfigAndChannels() {
        val splash = splashWithConfig()
        assertEquals("article/", await(splash.fetchAppConfig()).data!!.articlePath)
        // The expected names, their order and the set ids 1 and 2 come from data.json.
        assertEquals(listOf("Cybenex News", "Kids Fun", "Movie Max"), await(splash.getChannels()).data!!.map { it.name })
        assertEquals(listOf(1, 2), await(splash.getChannelSets()).data!!.map { it.id })
    }
}
