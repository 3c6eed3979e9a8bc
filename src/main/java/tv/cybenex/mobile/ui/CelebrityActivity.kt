/*
 * Shows a celebrity's home screen: a collapsing header with the celebrity record and up to four
 * link icons, above tabs that each hold an episode list for one category. The data arrives in a
 * chain of fetches. The home record is fetched and bound first. Then the episode result is fetched
 * and saved to the local database on a background coroutine. Only after that are the categories
 * fetched and turned into tabs, with a leading "all" entry. An interstitial ad is loaded at
 * creation and shown on back press, and a home fetch that is not successful shows an error dialog
 * that closes the screen.
 */
package tv.cybenex.mobile.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.ad.AdCallback
import tv.cybenex.mobile.ad.InterstitialAdManager
import tv.cybenex.mobile.base.ToolbarBaseActivity
import tv.cybenex.mobile.data.model.CelebrityHome
import tv.cybenex.mobile.data.model.EpisodeResult
import tv.cybenex.mobile.data.model.VodCategory
import tv.cybenex.mobile.data.room.dao.EpisodeDao
import tv.cybenex.mobile.data.room.dao.EpisodeTypesDao
import tv.cybenex.mobile.databinding.CelebrityHomeBinding
import tv.cybenex.mobile.extras.bindActivityExtra
import tv.cybenex.mobile.extras.browse
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.ui.adapter.MainPagerAdapter
import tv.cybenex.mobile.ui.home.CelebrityEpisodeListFragment
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.AppBarStateListener
import tv.cybenex.mobile.utils.AppBarStateListener.ScrollState
import tv.cybenex.mobile.utils.Logger
import tv.cybenex.mobile.viewmodel.VodViewModel2

class CelebrityActivity : ToolbarBaseActivity() {
    private val viewModel: VodViewModel2 by viewModel()
    /**
     * Read from the "EXTRA_KEY_VOD_NO" intent extra; it is the key for all three fetches and is
     * passed to every tab fragment.
     */
    private val mVodNo by bindActivityExtra<String>("EXTRA_KEY_VOD_NO")
    /**
     * Categories that back the tabs, in tab order; index 0 is always the local "00" entry,
     * followed by the server categories.
     */
    private val mArrayData = ArrayList<VodCategory>()

    private var pagerAdapter: MainPagerAdapter? = null

    private lateinit var binding: CelebrityHomeBinding
    /**
     * Assigned only when the home result arrives; CollapseListener and setupTabs are reached only
     * after that assignment, so reading it earlier would throw.
     */
    private lateinit var mCelebrityHome: CelebrityHome

    private lateinit var mViewPager: ViewPager
    /**
     * Stays null when no ad priority is stored, and then back press shows nothing.
     */
    private var adManager: InterstitialAdManager? = null

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling has already run.
        adManager?.show(this, viewModel.sharedPreferenceManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_celebrity)
        navigateBack()
        adjustToolbarForStatusBar()
        makeStatusBarTransparent()

        pagerAdapter = MainPagerAdapter(supportFragmentManager)
        mViewPager = binding.pager
        mViewPager.adapter = pagerAdapter
        mViewPager.offscreenPageLimit = 0

        // The tab strip and the pager now follow each other's selection, and tab titles come from
        // the adapter's page titles.
        binding.tabs.setupWithViewPager(binding.pager)
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        Logger.logInfo("Lin", "vodno:" + mVodNo)
        viewModel.fetchCelebrityHome(mVodNo).observe(this, Observer {
            if(handleResource(it)) {
                it.data?.let {
                    // setupTabs and CollapseListener read mCelebrityHome, so this result has to
                    // arrive before the categories are turned into tabs: the episodes (and then the
                    // categories) are asked for once it is here.
                    mCelebrityHome = it
                    AnalyticsTracker.trackScreen(this, "Celebrity\uff1a"+it.title)
                    bindHome()
                    // Each home record that arrives attaches another episode observer.
                    viewModel.fetchEpisodeResult(mVodNo).observe(this, EpisodeObserver())
                }
            }
            // Checked separately from handleResource; the dialog cannot be cancelled, and its
            // confirm button finishes the activity.
            if (!it.success) {
                runOnUiThread {
                    val dialog = MaterialDialog(this)
                        .cancelable(false)
                        .title(res = R.string.network_error)
                        .message(res = R.string.please_check_network_and_retry)
                        .positiveButton(res = R.string.confirm) {
                            finish()
                        }
                    dialog.show()
                }
            }
        })

        loadInterstitialAd()
    }

    private fun loadInterstitialAd(){
        // A null priority leaves adManager null; a priority with no interstitial array creates a
        // manager but loads nothing.
        val priority = viewModel.loadAdPriority()
        priority?.let {
            adManager = InterstitialAdManager(this)
            it.interstitialArray?.let { it1 ->
                // the callback keeps the interface's default behaviour
                adManager?.load(it1, object :
                    AdCallback {})
            }
        }
    }

    /**
     * Runs on each episode result, persists it, then starts the category fetch; categories are
     * requested only after a result with non-null data passes handleResource.
     */
    private inner class EpisodeObserver : Observer<Resource<EpisodeResult>> {
        override fun onChanged(it: Resource<EpisodeResult>) {
            if (handleResource(it)) {
                val vod = it.data ?: return

                // save db
                GlobalScope.launch {
                    vod.lstEpisode?.let { episodes ->
                        val episodeDao: EpisodeDao = get()
                        val episodeTypesDao: EpisodeTypesDao = get()

                        episodeDao.insertEpisodeList(episodes)
                        episodeTypesDao.updateData(episodes)
                    }

                    // LiveData.observe must be called on the main thread, hence the switch back
                    // before observing the categories.
                    runOnUiThread {
                        // Reached even when lstEpisode is null; only the database step is skipped.
                        viewModel.fetchCategories(mVodNo).observe(
                            this@CelebrityActivity, Observer { it2 ->
                                if (handleResource(it2)) {
                                    it2.data?.let {
                                        // An empty list leaves existing tabs untouched; two server
                                        // categories, for example, give three entries: the "00"
                                        // all entry and then both.
                                        if (it.isNotEmpty()) {
                                            mArrayData.clear()
                                            mArrayData.add(VodCategory("00", getString(R.string.all)))
                                            mArrayData.addAll(it)

                                            setupTabs()
                                        }
                                    }
                                }
                            })
                    }
                }

            }
        }
    }

    private fun setupTabs(){
        // For each category this adds a tab and a fragment built from the home title, the VOD
        // number and the category code; a null title throws here.
        mArrayData.forEachIndexed { _, category ->
            val tab = binding.tabs.newTab()
            binding.tabs.addTab(tab)

            pagerAdapter?.addFragment(
                CelebrityEpisodeListFragment.newInstance(mCelebrityHome.title!!, mVodNo, category.code),
                category.name)
        }
        pagerAdapter?.notifyDataSetChanged()

        // Selects the first tab, which is the all entry.
        binding.tabs.getTabAt(0)?.select()
    }

    private fun bindHome(){
        binding.setCelebrityHome(mCelebrityHome)
        binding.appBar.addOnOffsetChangedListener(CollapseListener())

        // Link positions 0 to 3 map to fixed icons; a fifth link (position 4) falls into the else
        // branch and reuses shareImage, so the later link's icon and click target replace the
        // first.
        mCelebrityHome.celebrityHomeTemp?.links?.let { links ->
            for(po in 0 until links.size){
                val img: ImageView = when(po){
                    0 -> binding.shareImage
                    1 -> binding.playImage
                    2 -> binding.closeImage
                    3 -> binding.favoriteImage
                    else -> binding.shareImage
                }
                img.visibility = View.VISIBLE

                // typeName is matched exactly, including case; any other value gets the about
                // icon.
                val res: Int = when(links[po].typeName){
                    "FB" -> R.drawable.ic_facebook
                    "Instagram" -> R.drawable.ic_instagram
                    "youtube" -> R.drawable.ic_youtube
                    else -> R.drawable.ic_about

                }

                img.setImageResource(res)
                img.visibility = View.VISIBLE

                img.setOnClickListener {
                    // Each listener keeps its own position; a null url throws only when the icon
                    // is tapped.
                    browse(links[po].url!!)
                }
            }
        }
    }


    /**
     * The toolbar title shows the celebrity title only when the app bar is fully collapsed; every
     * other state clears both the toolbar and the collapsing titles.
     */
    private inner class CollapseListener : AppBarStateListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout, state: ScrollState) {
            Logger.logInfo("Lin", state.name)
            when(state){
                ScrollState.IDLE -> {
                    setToolbarTitle("")
                    binding.collapsingToolbar.title = ""
                }
                ScrollState.COLLAPSED ->{
                    setToolbarTitle(mCelebrityHome.title!!)
                }
                else ->{
                    setToolbarTitle("")
                    binding.collapsingToolbar.title = ""
                }
            }
        }
    }

}
