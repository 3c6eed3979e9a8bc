/*
 * Shows one news category as a scrollable list of promo articles, loaded through an
 * ArticleListViewModel that Koin builds from the news id and type read from the fragment
 * arguments. onCreateView must run first because it sets the binding and recycler view that every
 * later callback uses. onActivityCreated wires refresh, sets the layout manager and observes
 * newsList, so each emission rebuilds the Epoxy models through buildRecyclerList. A tapped article
 * is opened in ArticleActivity or in a browser, and a bottom ad banner is loaded only when the
 * parent is HomeNewFragment.
 */
package tv.cybenex.mobile.ui.home

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyRecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tv.cybenex.mobile.EmptyViewModel
import tv.cybenex.mobile.ErrorViewModel
import tv.cybenex.mobile.ItemPromoMediumArticleBindingModel
import tv.cybenex.mobile.LoadMoreModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.ad.AdCallback
import tv.cybenex.mobile.ad.SmallRectangleAdLoader
import tv.cybenex.mobile.base.BaseFragment
import tv.cybenex.mobile.data.model.PromoDetailData
import tv.cybenex.mobile.data.model.PromoListData
import tv.cybenex.mobile.databinding.RefreshListBinding7
import tv.cybenex.mobile.extras.bindFragmentArgument
import tv.cybenex.mobile.extras.browse
import tv.cybenex.mobile.home.PromoDataListener
import tv.cybenex.mobile.links.SiteUrls
import tv.cybenex.mobile.ui.ArticleActivity
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.NetworkChecker
import tv.cybenex.mobile.view.ArticleCarouselModel
import tv.cybenex.mobile.view.CarouselModel
import tv.cybenex.mobile.viewmodel.ArticleListViewModel

/**
 * Paged list of promo articles for one news category, with an optional bottom banner.
 */
class ArticleListFragment : BaseFragment(), PromoDataListener {

    /**
     * newInstance stores the three values under the same keys that the argument delegates below
     * read back, so those keys must match.
     */
    companion object {
        private val TAG = ArticleListFragment::class.java.simpleName

        fun newInstance(title: String, newsId: Int, newsType: Int) = ArticleListFragment().apply {
            val b = Bundle()
            b.putString("EXTRA_KEY_TITLE", title)
            b.putInt("EXTRA_KEY_NEWS_ID", newsId)
            b.putInt("EXTRA_KEY_TYPE", newsType)
            arguments = b
        }
    }

    /**
     * Both lateinit fields are assigned in onCreateView, and any read before that throws.
     */
    private lateinit var binding: RefreshListBinding7
    private lateinit var recyclerView: EpoxyRecyclerView

    private val mTitle: String by bindFragmentArgument("EXTRA_KEY_TITLE")
    private val mNewsId: Int by bindFragmentArgument("EXTRA_KEY_NEWS_ID")
    private val mNewsType: Int by bindFragmentArgument("EXTRA_KEY_TYPE")

    /**
     * Koin creates the view model lazily on first access and passes mNewsId and mNewsType, so the
     * arguments must already be set by then.
     */
    private val homeListViewModel: ArticleListViewModel by viewModel { parametersOf(mNewsId, mNewsType) }

    /**
     * Kept so that onDestroy can release the loader, and stays null when no banner was configured.
     */
    private var adBannerView: SmallRectangleAdLoader? = null
    /**
     * Loads nothing unless a context, the view model's adPriority and its bottomBannerArray are
     * all non-null; the ad is placed into binding.container, so the binding must exist.
     */
    private fun addBottomBanner() {
        context?.let { ctx ->
            homeListViewModel.adPriority?.let {
                it.bottomBannerArray?.let { bottomBanner ->
                    adBannerView = SmallRectangleAdLoader(ctx)
                    adBannerView?.load(bottomBanner, binding.container, "app-home-article-menu", object : AdCallback {})
                }
            }
        }
    }

    override fun onDestroy() {
        // The banner is destroyed before the superclass tears down the fragment.
        adBannerView?.destroy()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_list, container, false)
        recyclerView = binding.recyclerView

        // Show the close button only while a banner occupies space.
        binding.container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener runs on every layout pass and is never removed, so the close button
                // follows the container's height each time it is measured.
                if (binding.container.measuredHeight > 0) {
                    binding.emptyImage.visibility = View.VISIBLE
                } else {
                    binding.emptyImage.visibility = View.GONE
                }
            }
        })
        binding.emptyImage.setOnClickListener {
            // Emptying the container makes the next layout pass measure a height of 0, which hides
            // the close button again.
            binding.container.removeAllViews()
        }
        return binding.root
    }

    /**
     * Each call replaces the whole Epoxy model set. Orientation and the tablet flag are read once
     * per call, which is why onConfigurationChanged calls this again.
     */
    private fun buildRecyclerList(list: List<PromoDetailData>) {
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val isTablet = resources.getBoolean(R.bool.isTablet)
        recyclerView.withModels {
            if (list.isNotEmpty()) {
                // Picks one of three layouts: landscape uses ArticleCarouselModel with 30 dp side
                // padding, a portrait tablet uses CarouselModel with 24 dp, and a portrait phone
                // uses CarouselModel with 8 dp and no vertical padding. Item spacing is 0 in all
                // three.
                if (isLandscape) {
                    val models = mutableListOf<ItemPromoMediumArticleBindingModel>()
                    list.indices.forEach { i ->
                        val model = ItemPromoMediumArticleBindingModel().apply {
                            setClickListener { _ ->
                                if (!homeListViewModel.isRefreshing().get()) {
                                    onPromoDetailLoaded(list[i])
                                }
                            }
                            setData(list[i])
                            setIsLandscape(isLandscape)
                            // The model id is the article id.
                            setId(list[i].id.toLong())
                        }
                        models.add(model)
                    }
                    // Every article goes into a single carousel keyed "medium", so the whole list
                    // is one row, followed by the load-more row.
                    ArticleCarouselModel().run {
                        setKey("medium")
                        setModels(models)
                        setPadding(Carousel.Padding.dp(30, 8, 30, 8, 0))
                        addTo(this@withModels)
                    }
                    LoadMoreModel().run {
                        setIdText("loadMore")
                        setClickListener { _ ->
                            AnalyticsTracker.trackArticleListMore(mTitle)
                            homeListViewModel.loadMore()
                        }
                        setSpanSizeOverride { _, _, _ -> 2 }
                        // The load-more row appears only while the view model reports more pages.
                        // Tapping it logs the category title and then asks for the next page.
                        addIf(homeListViewModel.isHasMore(), this@withModels)
                    }
                } else {
                    val models = mutableListOf<ItemPromoMediumArticleBindingModel>()
                    list.indices.forEach { i ->
                        val model = ItemPromoMediumArticleBindingModel().apply {
                            setClickListener { _ ->
                                if (!homeListViewModel.isRefreshing().get()) {
                                    onPromoDetailLoaded(list[i])
                                }
                            }
                            setData((list[i]))
                            setId(list[i].id.toLong())
                        }
                        models.add(model)
                    }
                    // Phones and tablets share the same item models and differ only in carousel
                    // padding.
                    if (isTablet) {
                        CarouselModel().run {
                            setKey("medium")
                            setModels(models)
                            setPadding(Carousel.Padding.dp(24, 8, 24, 8, 0))
                            addTo(this@withModels)
                        }
                    } else {
                        CarouselModel().run {
                            setKey("medium")
                            setModels(models)
                            setPadding(Carousel.Padding.dp(8, 0, 8, 0, 0))
                            addTo(this@withModels)
                        }
                    }
                    LoadMoreModel().run {
                        setIdText("loadMore")
                        setClickListener { _ ->
                            AnalyticsTracker.trackArticleListMore(mTitle)
                            homeListViewModel.loadMore()
                        }
                        addIf(homeListViewModel.isHasMore(), this@withModels)
                    }
                }
            } else {
                // With no articles, the two rows depend on opposite values of isEmpty(), so at
                // most one shows. For example, isEmpty() false with loading false shows the empty
                // row, while isEmpty() true shows the error row, whose tap calls refresh.
                EmptyViewModel().run {
                    setId("empty")
                    addIf(!homeListViewModel.isEmpty() && !homeListViewModel.isLoading().get(), this@withModels)
                }
                ErrorViewModel().run {
                    setClickListener { _ ->
                        homeListViewModel.refresh()
                    }
                    setIdText("error")
                    addIf(homeListViewModel.isEmpty(), this@withModels)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Binds the view model to the layout and routes pull-to-refresh to refresh().
        binding.setItem(homeListViewModel)
        binding.setRefreshListener {
            homeListViewModel.refresh()
        }
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is added again after onCreateView.
        homeListViewModel.newsList.observe(viewLifecycleOwner, Observer { buildRecyclerList(it) })
        // The banner is added only under HomeNewFragment, and only once per view creation.
        if (parentFragment is HomeNewFragment) {
            addBottomBanner()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the parent's category to the same name that is sent as the tracked screen.
        if (parentFragment is HomeNewFragment) {
            (parentFragment as HomeNewFragment).category = "article_list_$mTitle"
        }
        if (parentFragment is HomeNewFragment) {
            // The screen is tracked only while the parent is not hidden. Outside
            // HomeNewFragment it is always tracked.
            if (!(parentFragment as HomeNewFragment).isHidden) {
                AnalyticsTracker.trackScreen(activity as Activity, "article_list_$mTitle")
            }
        } else {
            AnalyticsTracker.trackScreen(activity as Activity, "article_list_$mTitle")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Nothing is rebuilt if a configuration change arrives before the first emission.
        val value = homeListViewModel.newsList.value ?: return
        // Rebuilds from a copy of the last emitted list so that the layout matches the new
        // orientation.
        buildRecyclerList(value.toList())
    }

    override fun onPromoListLoaded(promoListData: PromoListData) {
        // Only delegates to the default implementation.
        super.onPromoListLoaded(promoListData)
    }

    override fun onPromoDetailLoaded(promoDetailData: PromoDetailData) {
        // A tap is dropped silently if shouldAllowClick() fails or no network is available.
        if (shouldAllowClick()) {
            if (NetworkChecker.isNetworkAvailable(context)) {
                AnalyticsTracker.trackArticleClick(promoDetailData.title, "list")
                // The URL joins baseUrl, the view model token and the article id with no separator
                // in between.
                val url = SiteUrls.baseUrl + homeListViewModel.token + promoDetailData.id
                // Above KitKat the article opens in ArticleActivity with the URL and id as extras,
                // and otherwise the URL is handed to browse. Both need a non-null context.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    context?.let {
                        val intent = Intent(it, ArticleActivity::class.java).apply {
                            putExtra("EXTRA_KEY_FROM_BACKGROUND", false)
                            putExtra("EXTRA_KEY_PAGE_URL", url)
                            putExtra("EXTRA_KEY_ARTICLE_ID", promoDetailData.id)
                        }
                        it.startActivity(intent)
                    }
                } else {
                    context?.let {
                        it.browse(url)
                    }
                }
            }
        }
    }

}
