/*
 * Shows a home feed in an Epoxy RecyclerView with pull-to-refresh, and opens articles, promo lists
 * and links when items are tapped. loadHome observes the view model's home data, keeps the result
 * in homeData and hands it to buildModels. buildModels draws a marquee, a banner, one promo list
 * per entry and a footer, or an error row with retry when there is no data. Promo rows call back
 * through PromoDataListener, while marquee and banner clicks go to openGlance and
 * openConcentration. returningFromPromo is set when the more-list screen opens and cleared in
 * onResume, so returning from that screen is not tracked as a new view.
 */
package tv.cybenex.mobile.ui.home

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.ui.ArticleActivity
import tv.cybenex.mobile.ui.ArticleMoreListActivity
import tv.cybenex.mobile.base.BaseFragment
import tv.cybenex.mobile.data.model.ConcentrationData
import tv.cybenex.mobile.data.model.GlanceData
import tv.cybenex.mobile.data.model.HomeData
import tv.cybenex.mobile.data.model.PromoDetailData
import tv.cybenex.mobile.data.model.PromoListData
import tv.cybenex.mobile.databinding.EpoxyRefreshBinding2
import tv.cybenex.mobile.home.PromoDataListener
import tv.cybenex.mobile.home.PromoListModel
import tv.cybenex.mobile.home.PromoBannerModel
import tv.cybenex.mobile.home.EmptyFooterModel
import tv.cybenex.mobile.home.MarqueeModel
import tv.cybenex.mobile.links.SiteUrls
import tv.cybenex.mobile.extras.browse
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.NetworkChecker
import tv.cybenex.mobile.utils.PushUtils
import tv.cybenex.mobile.viewmodel.NewsHomeViewModel
import tv.cybenex.mobile.ErrorViewModel

class HomeFocusFragment : BaseFragment(), PromoDataListener {

    private val viewModel: NewsHomeViewModel by viewModel()
    private lateinit var binding: EpoxyRefreshBinding2
    private lateinit var recyclerView: EpoxyRecyclerView
    /**
     * Set by onPromoListLoaded and read once in onResume, where it suppresses a single
     * screen-tracking call and is then reset.
     */
    private var returningFromPromo = false
    /**
     * Last data drawn, kept so onConfigurationChanged can redraw without fetching again; null
     * makes buildModels show the error row.
     */
    private var homeData: HomeData? = null

    companion object {
        private val TAG = HomeFocusFragment::class.java.simpleName

        fun newInstance() = HomeFocusFragment()
    }

    /**
     * binding is assigned in onCreateView, which runs before this, so it can be used here. A swipe
     * marks the view model as loading and reloads, and the first load starts right away.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setController(viewModel)
        binding.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            viewModel.isLoading().set(true)
            loadHome()
        })
        loadHome()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, 2131558533, container, false)
        // Kept separately because buildModels draws through this view.
        recyclerView = binding.recyclerView
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Tells the parent which tab is showing, but only when the parent is a HomeNewFragment.
        if (parentFragment is HomeNewFragment) {
            (parentFragment as HomeNewFragment).category = "home"
        }
        // Screen tracking runs only while the parent is visible and the user is not just returning
        // from the promo more-list.
        if (!(parentFragment as HomeNewFragment).isHidden && !returningFromPromo) {
            AnalyticsTracker.trackScreen(activity as Activity, "home")
        }
        if (returningFromPromo) {
            returningFromPromo = false
        }
    }

    private fun loadHome() {
        binding.setLoading(true)
        // Each call adds an observer on whatever getHomeData returns. The observer is tied to
        // viewLifecycleOwner, so it is removed when the view is destroyed.
        viewModel.getHomeData().observe(viewLifecycleOwner, Observer { resource ->
            viewModel.isLoading().set(false)
            // On error, homeData is cleared and the error row with retry is drawn; when
            // handleResource returns true, the data is stored and drawn.
            if (resource.status == Status.ERROR) {
                homeData = null
                buildModels(homeData)
            }
            if (handleResource(resource)) {
                homeData = resource.data
                buildModels(homeData)
            }
        })
    }

    /**
     * Redraws the whole list from data. It is called after a load, after an error and after a
     * rotation.
     */
    private fun buildModels(data: HomeData?) {
        binding.setLoading(false)
        // Landscape mode is passed to the marquee, banner and promo models so they can pick a wide
        // layout.
        val isWideScreen = Configuration.ORIENTATION_LANDSCAPE == resources.configuration.orientation
        val hasCache = resources.getBoolean(R.bool.cache)
        recyclerView.withModels {
            // With no data, only the error row and footer are shown; tapping the error row runs
            // loadHome again.
            if (data == null) {
                ErrorViewModel().apply {
                    setClickListener(View.OnClickListener { loadHome() })
                    id("error")
                }.addTo(this)
            } else {
                val glance = data.glance
                // The marquee is added only for a non-null, non-empty glance list.
                if (glance != null && !glance.isEmpty()) {
                    add(MarqueeModel().apply {
                        news(glance)
                        id("glance")
                        landscape(isWideScreen)
                        clickListener {
                            openGlance(it)
                        }
                    })
                }
                val concentrationData = data.concentration
                if (concentrationData != null) {
                    add(PromoBannerModel().apply {
                        id("banner")
                        concentrations(concentrationData)
                        landscape(isWideScreen)
                        clickListener {
                            openConcentration(it)
                        }
                    })
                }

                val promoList = data.promoList
                if (promoList != null) {
                    // One model for each promo entry, with this fragment as listener, so taps come
                    // back to onPromoListLoaded or onPromoDetailLoaded.
                    for (i in 0 until promoList.size) {
                        val promoListData = promoList[i]
                        add(PromoListModel(promoListData, this@HomeFocusFragment, isWideScreen, hasCache))
                    }
                }
            }
            // The footer is added in both branches, so it is always last.
            EmptyFooterModel().apply {
                id("footer")
            }.addTo(this)
        }
    }

    /**
     * Sends the list to ArticleMoreListActivity as a JSON string in an extra, and sets the flag
     * first so onResume skips tracking on return.
     */
    override fun onPromoListLoaded(promoListData: PromoListData) {
        AnalyticsTracker.trackArticleMore(promoListData.title)
        returningFromPromo = true
        val json = Gson().toJson(promoListData)
        activity?.let {
            val intent = Intent(it, ArticleMoreListActivity::class.java)
            intent.putExtra("EXTRA_KEY_DATA", json)
            startActivity(intent)
        }
        activity?.overridePendingTransition(R.anim.fade_int, R.anim.fade_out)
    }

    override fun onPromoDetailLoaded(promoDetailData: PromoDetailData) {
        // Nothing happens unless shouldAllowClick passes and the network is available.
        if (shouldAllowClick()) {
            if (NetworkChecker.isNetworkAvailable(context)) {
                AnalyticsTracker.trackArticleClick(promoDetailData.title, "home")
                // Built by joining baseUrl, the view model token and the article id with no
                // separator.
                val url = SiteUrls.baseUrl + viewModel.token + promoDetailData.id
                // Above KitKat the article opens in ArticleActivity; otherwise the same URL opens
                // in a browser.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    context?.let {
                        val intent = Intent(it, ArticleActivity::class.java)
                        intent.putExtra("EXTRA_KEY_ARTICLE_ID", promoDetailData.id)
                        intent.putExtra("EXTRA_KEY_FROM_BACKGROUND", false)
                        intent.putExtra("EXTRA_KEY_PAGE_URL", url)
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

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Redraws from the stored homeData so the landscape flag matches the new orientation
        // without a new request.
        buildModels(homeData)
    }

    fun openConcentration(data: ConcentrationData) {
        if (shouldAllowClick()) {
            if (NetworkChecker.isNetworkAvailable(context)) {
                AnalyticsTracker.trackArticleClick(data.title, "banner")
                // A non-empty link wins and is routed by PushUtils; otherwise a non-empty id opens
                // the article like onPromoDetailLoaded. If both are empty, only the tracking call
                // runs.
                if (!TextUtils.isEmpty(data.link)) {
                    activity?.let {
                        PushUtils.routeUrl(it, data.link!!, false)
                    }
                } else if (!TextUtils.isEmpty(data.id)) {
                    val url = SiteUrls.baseUrl + viewModel.token + data.id
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                        context?.let {
                            val intent = Intent(it, ArticleActivity::class.java)
                            intent.putExtra("EXTRA_KEY_FROM_BACKGROUND", false)
                            intent.putExtra("EXTRA_KEY_PAGE_URL", url)
                            intent.putExtra("EXTRA_KEY_ARTICLE_ID", data.id)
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

    /**
     * Tracks the click and opens the glance URL in a browser, with no click guard or network
     * check.
     */
    fun openGlance(glance: GlanceData) {
        AnalyticsTracker.trackHomeGlanceClick(glance.title)
        context?.let {
            it.browse(glance.url)
        }
    }
}
