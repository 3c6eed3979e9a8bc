/*
 * Starts a BackendServer from a JSON data file on a free port, then brings up analytics and Koin
 * the way the application would, with the URL properties pointed at that server. It fetches the
 * app config and stores its header key and article path in PreferenceStore before any test runs.
 * Tests host fragments in a bare AppCompatActivity or launch SearchActivity, wait with idleUntil,
 * and read the models held by the Epoxy lists. Rows are clicked through each model's
 * OnClickListener field, found by reflection, and started screens are read from Robolectric's
 * shadow. stop tears down Koin and the server so each test begins fresh.
 */
package tv.cybenex.mobile.ui

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import org.robolectric.Shadows.shadowOf
import standin.BackendServer
import tv.cybenex.mobile.ItemPromoMediumArticleBindingModel
import tv.cybenex.mobile.ItemSearchVodMasterModel
import tv.cybenex.mobile.LoadMoreModel
import tv.cybenex.mobile.SearchChannelModel
import tv.cybenex.mobile.data.model.SearchDetail
import tv.cybenex.mobile.databinding.SearchLayoutBinding
import tv.cybenex.mobile.di.AppModules
import tv.cybenex.mobile.home.MarqueeModel
import tv.cybenex.mobile.home.PromoBannerModel
import tv.cybenex.mobile.home.PromoListModel
import tv.cybenex.mobile.idleUntil
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.ui.home.ArticleListFragment
import tv.cybenex.mobile.ui.home.HomeFocusFragment
import tv.cybenex.mobile.ui.home.HomeNewFragment
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.view.CarouselModel
import tv.cybenex.mobile.viewmodel.SplashViewModel
import java.io.File
import java.time.Duration

/** News tabs, the focus feed, an article list's paging and search, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class NewsAndSearchTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        // Port 0 lets the server take any free port, which port() then reports for the URLs.
        server = BackendServer(File("stubs/server/data.json"), File("src/main/assets/cybenex.properties"), 0).start()
        val url = "http://127.0.0.1:${server.port()}/"
        val urls = mapOf("SERVER_URL" to url, "SERVICE_SERVER_URL" to url, "WEB_URL" to url)
        // what MainApplication starts: analytics and the Koin modules (its properties point at the stand-in)
        AnalyticsTracker.init(RuntimeEnvironment.getApplication())
        // Koin starts only if no global context exists, so an existing context is reused rather
        // than started twice.
        if (GlobalContext.getOrNull() == null) startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            androidFileProperties()
            modules(AppModules.modules)
        }
        // These are set after the file properties are loaded, so they replace whatever URLs the
        // properties file gave.
        urls.forEach { (k, v) -> GlobalContext.get().setProperty(k, v) }
        // what the splash stores first: the config's header key, which signs every request
        val config = GlobalContext.get().get<SplashViewModel>().fetchAppConfig()
        // An empty observer makes the LiveData active, which a lazily started source needs before
        // it produces a value.
        config.observeForever { }
        idleUntil { config.value?.data != null }
        GlobalContext.get().get<PreferenceStore>().run {
            // The !! holds because the wait above returns only once data is non-null.
            headerKey = config.value!!.data!!.headerKey
            articlePath = config.value!!.data!!.articlePath
        }
    }

    @After
    fun stop() {
        // Stopping Koin means the next start finds no context and builds a new one with fresh
        // properties.
        stopKoin()
        server.stop()
    }

    /**
     * commitNow attaches the fragment synchronously, so its view exists when the activity is
     * returned.
     */
    private fun host(fragment: Fragment): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    /**
     * Gives the models the controller last built; an adapter that is missing or not an
     * EpoxyControllerAdapter gives an empty list.
     */
    private fun models(list: EpoxyRecyclerView): List<EpoxyModel<*>> =
        (list.adapter as? EpoxyControllerAdapter)?.copyOfModels ?: emptyList()

    /**
     * Takes the first field typed View.OnClickListener declared on the model's own class and calls
     * it with a null view. Fields inherited from a superclass are not searched, since
     * declaredFields covers only the class itself.
     */
    private fun click(model: Any) {
        val f = model.javaClass.declaredFields.first { it.type == View.OnClickListener::class.java }
        (f.apply { isAccessible = true }.get(model) as View.OnClickListener).onClick(null)
    }

    /**
     * The same reflection, reading the SearchDetail a search row was bound with.
     */
    private fun detail(model: Any) = model.javaClass.declaredFields.first { it.type == SearchDetail::class.java }
        .apply { isAccessible = true }.get(model) as SearchDetail

    @Test
    fun homeTabShowsTheNewsMenuAsTabsAndTheFocusFeed() {
        val home = HomeNewFragment.newInstance()
        host(home)
        // The pager adapter exists only after the news menu has loaded, so its titles are read
        // after this wait.
        idleUntil { home.getPagerAdapter() != null }
        val pager = home.getPagerAdapter()!!
        assertEquals(listOf("焦點", "Local", "World"), (0 until pager.itemCount).map { pager.getPageTitle(it) })
        idleUntil { home.childFragmentManager.fragments.any { it is HomeFocusFragment && it.view != null } }
        val list = home.childFragmentManager.fragments.first { it is HomeFocusFragment }.view!!
            .findViewById<EpoxyRecyclerView>(tv.cybenex.mobile.R.id.top_guideline)
        // Waits for more than one model; the comparison below leaves out the last model and checks
        // the rows before it in order.
        idleUntil { models(list).size > 1 }
        assertEquals(listOf(MarqueeModel::class.java, PromoBannerModel::class.java, PromoListModel::class.java),
            models(list).dropLast(1).map { it.javaClass })
    }

    @Test
    fun articleListPagesByItsLoadMoreRowAndOpensAnArticle() {
        // Opens the World list with 20 and 1 as its other arguments; the first load fills 20
        // articles.
        val activity = host(ArticleListFragment.newInstance("World", 20, 1))
        val list = activity.findViewById<EpoxyRecyclerView>(tv.cybenex.mobile.R.id.list)
        // The article count lives inside the CarouselModel and is null while no carousel exists.
        val articles = { (models(list).firstOrNull { it is CarouselModel } as CarouselModel?)?.models?.size }
        idleUntil { articles() == 20 }
        // The load-more row fetches the next page: 20 becomes 25, and the row is then gone, since
        // the list has nothing more to load.
        click(models(list).first { it is LoadMoreModel })
        idleUntil { articles() == 25 }
        assertTrue(models(list).none { it is LoadMoreModel })
        // Advances the main looper by two seconds of clock time so delayed posts run before the
        // article is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Index 24 is the 25th and last article, the one that came with the second page.
        click((models(list).first { it is CarouselModel } as CarouselModel).models[24] as ItemPromoMediumArticleBindingModel)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleActivity::class.java.name, started.component!!.className)
        // The page URL must end with the clicked article's path.
        assertTrue(started.getStringExtra("EXTRA_KEY_PAGE_URL")!!.endsWith("article/225"))
    }

    @Test
    fun searchShowsMatchingChannelsAndTitlesAndOpensThem() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val binding = androidx.databinding.DataBindingUtil.getBinding<SearchLayoutBinding>(
            activity.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) })!!
        // A query of only spaces is submitted; after two seconds of looper time the list must
        // still be empty.
        binding.searchView.setQuery("  ", true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(models(binding.list).isEmpty())

        binding.searchView.setQuery("News", true)
        idleUntil { models(binding.list).any { it is SearchChannelModel } }
        val channel = models(binding.list).first { it is SearchChannelModel }
        assertEquals("Cybenex News", detail(channel).title)
        // This query matches a channel only, so no VOD title rows appear.
        assertTrue(models(binding.list).none { it is ItemSearchVodMasterModel })
        click(channel)
        assertEquals(LiveNewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        binding.searchView.setQuery("Harbour", true)
        idleUntil { models(binding.list).any { it is ItemSearchVodMasterModel } }
        val titles = models(binding.list).filter { it is ItemSearchVodMasterModel }
        // Both matching titles appear in this order.
        assertEquals(listOf("Harbour Lights", "Old Harbour Songs"), titles.map { detail(it).titleM })
        assertTrue(models(binding.list).none { it is SearchChannelModel })
        // The second title must open VodInnerActivity carrying that title's number.
        click(titles[1])
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VodInnerActivity::class.java.name, started.component!!.className)
        assertEquals("C001", started.getStringExtra("EXTRA_KEY_VOD_NO"))
    }
}
