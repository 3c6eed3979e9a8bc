/*
 * Shows a list of article promos that arrive as JSON in the launching intent, either as category
 * tabs in a ViewPager2 or as one paged Epoxy carousel. onCreate binds the layout, reads and parses
 * the JSON, starts the bottom banner ad, then branches on the promo type. Type 1 loads categories
 * into tabs. Any other type observes the view model's news list and rebuilds every Epoxy model on
 * each emission. Taps on items go to onPromoDetailLoaded, which builds the article URL and opens
 * it. The view model is built from the parsed promo's id and type, so it must only be touched
 * after parsing succeeds.
 */
package tv.cybenex.mobile.ui

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tv.cybenex.mobile.R
import tv.cybenex.mobile.EmptyViewModel
import tv.cybenex.mobile.ErrorViewModel
import tv.cybenex.mobile.ItemPromoMediumArticleBindingModel
import tv.cybenex.mobile.LoadMoreModel
import tv.cybenex.mobile.ad.AdCallback
import tv.cybenex.mobile.ad.SmallRectangleAdLoader
import tv.cybenex.mobile.base.ToolbarBaseActivity
import tv.cybenex.mobile.data.model.AdPriority
import tv.cybenex.mobile.data.model.AdTag
import tv.cybenex.mobile.data.model.ArticleCategory
import tv.cybenex.mobile.data.model.PromoDetailData
import tv.cybenex.mobile.data.model.PromoListData
import tv.cybenex.mobile.databinding.PromoListBinding
import tv.cybenex.mobile.extras.browse
import tv.cybenex.mobile.extras.enforceSingleScrollDirection
import tv.cybenex.mobile.extras.getRecyclerView
import tv.cybenex.mobile.extras.startActivity
import tv.cybenex.mobile.home.PromoDataListener
import tv.cybenex.mobile.links.SiteUrls
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.ui.adapter.ArticleTabAdapter
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.NetworkChecker
import tv.cybenex.mobile.view.ArticleCarouselModel
import tv.cybenex.mobile.view.CarouselModel
import tv.cybenex.mobile.view.SlidingTabLayout
import tv.cybenex.mobile.viewmodel.NewsListViewModel

class ArticleMoreListActivity : ToolbarBaseActivity(), PromoDataListener {
    /** Its layout's toolbar is toolBar (the id its binding looks up), not the base class's toolbar. */
    override val toolbar: Toolbar get() = findViewById(R.id.toolBar)
    private lateinit var binding: PromoListBinding
    private lateinit var mRecyclerView: EpoxyRecyclerView
    private lateinit var mTabLayout: SlidingTabLayout
    private lateinit var mViewPager: ViewPager2
    private var dataJson: String = ""
    private var promoData: PromoListData? = null
    /**
     * Replaced in setupAds by the stored ad priority's bottom banner array; a null there means no
     * ad loader is created.
     */
    private var bottomBanners: ArrayList<AdTag>? = ArrayList()
    private lateinit var categoryAdapter: ArticleTabAdapter
    /**
     * Created lazily on first access from promoData's id and type; onCreate only reaches it inside
     * promoData?.let after parseData, so promoData is non-null by then.
     */
    private val viewModel: NewsListViewModel by viewModel { parametersOf(promoData!!.id, promoData!!.type) }


    private class AdPriorityTypeToken : TypeToken<AdPriority>()

    private fun setupAds() {
        val prefs = getKoin().get<PreferenceStore>()

        /**
         * The preference holds the ad priority as JSON; a null result leaves bottomBanners null
         * and skips the ad setup below.
         */
        val adPriority: AdPriority? =
            Gson().fromJson(prefs.adPriority, AdPriorityTypeToken().type)

        bottomBanners = adPriority?.bottomBannerArray
        /**
         * Runs only when a banner array exists; the loader is kept in adManager so onDestroy can
         * release it.
         */
        bottomBanners?.run {
            adManager = SmallRectangleAdLoader(this@ArticleMoreListActivity)
            adManager?.load(this, binding.container, "app-home-article-more", AdLogger())
        }
    }

    /**
     * Passed to the ad loader as its callback; it overrides nothing from AdCallback.
     */
    private class AdLogger : AdCallback

    private fun loadCategories() {
        // Each emission goes through handleResource, and the categories are only used when it
        // returns true.
        viewModel.getNewsCategories(promoData!!.id).observe(this, Observer { resource ->
            if (handleResource(resource)) {
                resource.data?.run {
                    val categories = ArrayList<ArticleCategory>()
                    // The categories are copied into a new list so the extra tab can be put at
                    // index 0. For example, three categories become four tabs, and the first
                    // carries the promo's own id.
                    categories.addAll(this)
                    // first tab shows the whole list
                    categories.add(
                        0, ArticleCategory(
                            promoData!!.id, "全部"
                        )
                    )
                    categoryAdapter = ArticleTabAdapter(
                        this@ArticleMoreListActivity,
                        categories,
                        promoData!!.title
                    )
                    // The adapter is set before setViewPager, so the tab layout is linked to a
                    // pager that already has its pages.
                    mViewPager.adapter = categoryAdapter
                    mViewPager.getRecyclerView().enforceSingleScrollDirection()
                    mTabLayout.setViewPager(mViewPager)
                    mTabLayout.setSnapOnTabClick(true)
                }
            }
        })
    }

    /**
     * @return the parsed data, or null if the JSON can't be parsed
     */
    private fun parseData(): PromoListData? = try {
        // Any parse exception yields null, and onCreate then skips all content setup, leaving only
        // back navigation and ads.
        Gson().fromJson(dataJson, PromoListData::class.java)
    } catch (cause: Exception) {
        null
    }

    fun readIntentData() {
        // With no extras dataJson keeps its initial value; a missing key gets the empty default.
        intent?.extras?.run { dataJson = getString("EXTRA_KEY_DATA", "") }
    }

    private var adManager: SmallRectangleAdLoader? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_article_more_list)
        mRecyclerView = binding.recyclerView
        mTabLayout = binding.tabLayout
        mViewPager = binding.viewPager
        navigateBack()
        // readIntentData must run before parseData, and setupAds after setContentView because it
        // needs binding.container.
        readIntentData()
        setupAds()
        promoData = parseData()
        promoData?.let {
            val toolbarTitle = it.title
            setToolbarTitle(toolbarTitle)
            binding.setPromoList(it)
            binding.setCategory(viewModel)
            if (it.type == 1) {
                loadCategories()
            } else {
                AnalyticsTracker.instance.trackScreen(
                    this@ArticleMoreListActivity,
                    "article_list_${toolbarTitle}"
                )
                // Pull-to-refresh asks the view model to reload; the new list comes back through
                // the observer below.
                binding.setRefreshListener(SwipeRefreshLayout.OnRefreshListener {
                    viewModel.refresh()
                })
                mRecyclerView.layoutManager = LinearLayoutManager(
                    this@ArticleMoreListActivity, LinearLayoutManager.VERTICAL, false
                )
                // Each emitted list rebuilds all Epoxy models from scratch.
                viewModel.getNewsList().observe(this@ArticleMoreListActivity, Observer { promoListData ->
                    buildEpoxyModels(promoListData)
                })
            }
        }
    }

    override fun onDestroy() {
        // The ad loader is destroyed before super.onDestroy; when no banners were set up it is
        // null and ?. skips the call.
        adManager?.destroy()
        super.onDestroy()
    }

    private fun buildEpoxyModels(promoListData: List<PromoDetailData>) {
        // Orientation and tablet size are read once per build, outside the withModels block.
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val isTablet = isTablet()
        mRecyclerView.withModels {
            if (promoListData.isEmpty()) {
                // For an empty list, the empty view shows only when the view model reports neither
                // an empty result nor a refresh in progress. The error view shows exactly when
                // getEmptyResult is true, so the two are never added together.
                EmptyViewModel()
                    .id("empty")
                    .addIf(!(viewModel.getEmptyResult() || viewModel.getRefreshing().get()), this)

                ErrorViewModel()
                    .setClickListener(View.OnClickListener { viewModel.refresh() })
                    .id("error")
                    .addIf(viewModel.getEmptyResult(), this)
            } else {
                if (isLandscape) {
                    // Ids are list positions, so the first item has id 0 on every rebuild. Each
                    // click reads promoListData[index] from the list captured for this build.
                    val dataList = promoListData.mapIndexed { index, promoData ->
                        ItemPromoMediumArticleBindingModel()
                            .setId(index.toLong())
                            .setData(promoData)
                            .setIsLandscape(isLandscape)
                            .setClickListener(View.OnClickListener { onPromoDetailLoaded(promoListData[index]) })
                    }
                    // Padding is left, top, right, bottom and item spacing in dp. Landscape uses
                    // 30 and 8 with no spacing; portrait uses 24 and 8 on tablets or 8 and 0 on
                    // phones. Both branches use the id "medium", so a build only ever has one
                    // carousel.
                    ArticleCarouselModel()
                        .id("medium")
                        .models(dataList)
                        .padding(
                            Carousel.Padding.dp(
                                30, 8, 30, 8, 0
                            )
                        )
                        .addTo(this)
                } else {
                    val dataList = promoListData.mapIndexed { index, promoData ->
                        ItemPromoMediumArticleBindingModel()
                            .setId(index.toLong())
                            .setData(promoData)
                            .setClickListener(View.OnClickListener { onPromoDetailLoaded(promoListData[index]) })
                    }
                    CarouselModel()
                        .id("medium")
                        .models(dataList)
                        .padding(if (isTablet) Carousel.Padding.dp(24, 8, 24, 8, 0)
                        else Carousel.Padding.dp(8, 0, 8, 0, 0))
                        .addTo(this)
                }
                // Added only while getHasMore is true. The next page comes back through the same
                // list observer and triggers a rebuild.
                LoadMoreModel()
                    .setIdText("loadMore")
                    .setClickListener(View.OnClickListener {
                        // promoData is non-null here because the list is only observed inside
                        // onCreate's promoData?.let.
                        AnalyticsTracker.instance.trackArticleListMore(promoData!!.title)
                        viewModel.loadNextPage()
                    })
                    .spanSizeOverride(SpanSizeLookup)
                    .addIf(viewModel.getHasMore(), this)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super.onBackPressed so the card animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.card_center, R.anim.card_bottom)
    }

    override fun onPromoDetailLoaded(promoDetailData: PromoDetailData) {
        // Both guards must pass before anything is tracked or opened; a failed network check
        // returns after the checker's own dialog handling.
        if (!shouldAllowClick()) return
        if (!NetworkChecker.checkNetworkAndShowDialog(this)) return
        AnalyticsTracker.instance.trackArticleClick(promoDetailData.title, "list")
        // Plain concatenation of base URL, user key and article id, with no separators added
        // between them.
        val apiUrl = SiteUrls.baseUrl + viewModel.getUserKey() + promoDetailData.id
        // API levels above KITKAT open ArticleActivity with the id and URL; KITKAT and older pass
        // the URL to browse instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            startActivity<ArticleActivity>(
                "EXTRA_KEY_ARTICLE_ID" to promoDetailData.id,
                "EXTRA_KEY_FROM_BACKGROUND" to false,
                "EXTRA_KEY_PAGE_URL" to apiUrl
            )
        } else {
            browse(apiUrl)
        }
    }

    private object SpanSizeLookup : EpoxyModel.SpanSizeOverrideCallback {
        /**
         * Returns 2 no matter the total span count, position or item count.
         */
        override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = 2
    }

    companion object {
        private val TAG: String = ArticleMoreListActivity::class.java.simpleName
    }
}
