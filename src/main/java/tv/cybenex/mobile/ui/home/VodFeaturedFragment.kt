/*
 * Shows a scrolling feed of one banner carousel and a list of promo rows, built with Epoxy from
 * two view-model requests whose codes come from the fragment arguments. Loading starts in
 * onActivityCreated with the banner request, and once that request leaves LOADING the promo
 * request follows. A promo result or error calls buildModels, which redraws everything from the
 * shared banners, mVodPromoArrayData and hasError fields. Swipe-to-refresh and the error row's
 * retry clear that state and run the chain again. Clicks open other activities or route banner
 * URLs, and onResume tells the parent fragment the feature type and decides whether to track the
 * screen.
 */
package tv.cybenex.mobile.ui.home

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.VodErrorViewModel
import tv.cybenex.mobile.base.BaseFragment
import tv.cybenex.mobile.data.model.BannerData
import tv.cybenex.mobile.data.model.VodData
import tv.cybenex.mobile.data.model.VodPromoData
import tv.cybenex.mobile.databinding.ProgramListBinding
import tv.cybenex.mobile.extras.bindFragmentArgument
import tv.cybenex.mobile.home.EmptyFooterModel
import tv.cybenex.mobile.home.VodBannerModel
import tv.cybenex.mobile.home.VodPromoListener
import tv.cybenex.mobile.home.VodPromoModel
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.ui.MainActivity
import tv.cybenex.mobile.ui.VodInnerActivity
import tv.cybenex.mobile.ui.VodSecondActivity
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.AppUtils
import tv.cybenex.mobile.utils.NetworkChecker
import tv.cybenex.mobile.utils.PushUtils
import tv.cybenex.mobile.viewmodel.BannerPromoViewModel

class VodFeaturedFragment : BaseFragment(), VodPromoListener {

    private lateinit var binding: ProgramListBinding
    private lateinit var mRecyclerView: EpoxyRecyclerView

    private val viewModel by viewModel<BannerPromoViewModel>()

    /**
     * Set by onPromoSelected just before the detail screen opens, and consumed by the next
     * onResume so that coming back from that screen is not tracked again.
     */
    private var openingDetail: Boolean = false
    private var hasResumed: Boolean = false
    /**
     * While true, buildModels shows only the retry row. Refresh and retry set it back to false.
     */
    private var hasError: Boolean = false
    /**
     * These five arguments are read under the same keys that newInstance writes.
     */
    private val mVodLabel by bindFragmentArgument<String>("EXTRA_KEY_TITLE")
    private val mStrVodType by bindFragmentArgument<String>("EXTRA_KEY_CATEGORY")
    private val mVodPromoTypeCode by bindFragmentArgument<String>("EXTRA_KEY_TYPE")
    private val mVodBannerCode by bindFragmentArgument<String>("EXTRA_KEY_BANNER_CODE")
    private val mPromoCode by bindFragmentArgument<String>("EXTRA_KEY_PROMO_CODE")
    /**
     * Each list is replaced whole by a response's data and is emptied before every reload.
     */
    private var banners: ArrayList<BannerData> = ArrayList()
    private var mVodPromoArrayData: ArrayList<VodPromoData> = ArrayList()

    companion object {
        fun newInstance(label: String, category: String, typeCode: String, bannerCode: String, promoCode: String): VodFeaturedFragment {
            val fragment = VodFeaturedFragment()
            fragment.arguments = Bundle().apply {
                putString("EXTRA_KEY_TITLE", label)
                putString("EXTRA_KEY_CATEGORY", category)
                putString("EXTRA_KEY_TYPE", typeCode)
                putString("EXTRA_KEY_BANNER_CODE", bannerCode)
                putString("EXTRA_KEY_PROMO_CODE", promoCode)
            }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vod_featured, container, false)
        mRecyclerView = binding.recyclerView
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        context?.apply {
            binding.lifecycleOwner = this@VodFeaturedFragment
            // The binding gets a hex colour string: promo code "4" gives "#380000", and any other
            // code gives "#1d1d1d".
            binding.setQuery(when (mPromoCode) {
                "4" -> "#380000"
                else -> "#1d1d1d"
            })
            // Refresh drops every model and both lists before reloading, so stale rows never mix
            // with new data.
            binding.setRefreshListener(SwipeRefreshLayout.OnRefreshListener {
                hasError = false
                binding.setEmpty(true)
                mRecyclerView.clear()
                banners.clear()
                mVodPromoArrayData.clear()
                loadBanners()
            })
            binding.setLoading(true)
            loadBanners()
        }
    }

    // Banners are loaded first; the promo lists follow once the banner request has finished.
    private fun loadBanners() {
        binding.setLoading(true)
        // Observing with viewLifecycleOwner ties the updates to the view, so they stop once the
        // view is destroyed.
        viewModel.loadBanners(mVodBannerCode).observe(viewLifecycleOwner, Observer {
            if (handleResource(it)) {
                // Only a non-empty list replaces banners. An empty response keeps the current
                // list, which a reload has already cleared.
                if (it.data != null && it.data.size > 0) {
                    banners = it.data
                }
            }
            // Any status past LOADING starts the promo request, so a failed banner call still lets
            // the promos load.
            if (it.status != Status.LOADING) {
                loadVodPromos()
            }
        })
    }

    private fun loadVodPromos() {
        viewModel.loadVodPromos(mPromoCode).observe(viewLifecycleOwner, Observer {
            if (handleResource(it)) {
                if (it.data != null) {
                    mVodPromoArrayData = it.data
                    buildModels()
                }
            }
            // An error turns on hasError and rebuilds, leaving only the retry row on screen.
            if (it.status == Status.ERROR) {
                hasError = true
                buildModels()
            }
        })
    }

    override fun onPromoClick(vodPromoData: VodPromoData, vodData: VodData) {
        // The shouldAllowClick guard comes from BaseFragment. When there is no connection, the
        // click does nothing and is not tracked.
        if (!shouldAllowClick()) {
            return
        }
        if (NetworkChecker.isConnected(context)) {
            AnalyticsTracker.trackVodClick(vodData.title, vodPromoData.title)
            context?.let {
                it.startActivity(Intent(it, VodInnerActivity::class.java).putExtras(bundleOf(
                    "EXTRA_KEY_CATEGORY" to AppUtils.getVodTypeLabel(it, vodData.type),
                    "EXTRA_KEY_VOD_NO" to vodData.id,
                    "EXTRA_KEY_VOD_TYPE" to vodData.type,
                    "EXTRA_KEY_FROM_BACKGROUND" to false
                )))
            }
        }
    }

    /**
     * The whole promo is serialized with Gson into EXTRA_KEY_DATA, and mPromoCode is forwarded as
     * EXTRA_KEY_TYPE.
     */
    override fun onPromoSelected(vodPromoData: VodPromoData) {
        AnalyticsTracker.trackVodMoreClick(vodPromoData.title, "Vod")
        // Setting this before startActivity lets the onResume that runs on return skip screen
        // tracking.
        openingDetail = true
        context?.let {
            it.startActivity(Intent(it, VodSecondActivity::class.java).putExtras(bundleOf(
                "EXTRA_KEY_TYPE" to mPromoCode,
                "EXTRA_KEY_TITLE" to vodPromoData.title,
                "EXTRA_KEY_DATA" to Gson().toJson(vodPromoData)
            )))
        }
        (activity)?.overridePendingTransition(R.anim.scale_in,
            R.anim.slide_g_to_right)
    }

    override fun onResume() {
        super.onResume()
        // With a visible parent and no detail screen just closed, the screen is tracked only once
        // the activity flag is already true. For example, customViewVisible false: the first
        // resume sets it to true without tracking, and a later resume tracks.
        when {
            parentFragment is VodHomeFragment -> {
                (parentFragment as VodHomeFragment).featureType = mStrVodType
                if (!(parentFragment as VodHomeFragment).isHidden && !openingDetail) {
                    if ((activity as MainActivity).customViewVisible) {
                        AnalyticsTracker.trackScreen(activity!!, mStrVodType)
                    } else {
                        (activity as MainActivity).customViewVisible = true
                    }
                }
            }
            // This is the same logic for the classic parent, using fullscreenActive as the flag.
            parentFragment is VodClassicFragment -> {
                (parentFragment as VodClassicFragment).featureType = mStrVodType
                if (!(parentFragment as VodClassicFragment).isHidden && !openingDetail) {
                    if ((activity as MainActivity).fullscreenActive) {
                        AnalyticsTracker.trackScreen(activity!!, mStrVodType)
                    } else {
                        (activity as MainActivity).fullscreenActive = true
                    }
                }
            }
        }

        // The flag is cleared here, so only the one resume right after opening a detail screen
        // skips tracking.
        if (openingDetail) {
            openingDetail = false
        }

        if (!hasResumed) {
            hasResumed = true
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilding picks up the new orientation, because buildModels reads it each time it runs.
        buildModels()
    }

    /**
     * Clears both the loading and empty indicators. It then reads the orientation and tablet flags
     * at call time and passes them into the banner and promo models.
     */
    private fun buildModels() {
        binding.setLoading(false)
        binding.setEmpty(false)
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val isTablet = resources.getBoolean(R.bool.is_tablet)
        mRecyclerView.withModels {
            // In the error state the retry row is the only model, and no footer is added.
            if (hasError) {
                VodErrorViewModel()
                    .apply {
                        // Retry resets the same state as refresh, but it shows the loading
                        // indicator instead of the empty one.
                        setClickListener { _ ->
                            hasError = false
                            binding.setLoading(true)
                            mRecyclerView.clear()
                            banners.clear()
                            mVodPromoArrayData.clear()
                            loadBanners()
                        }
                    }
                    .id("error")
                    .addTo(this)
            } else {
                if (banners.size > 0) {
                    add(VodBannerModel()
                        .title("banner")
                        .banners(banners)
                        .landscape(isLandscape)
                        .clickListener { onBannerClicked(it) })
                }
                if (mVodPromoArrayData.size > 0) {
                    for (i in 0 until mVodPromoArrayData.size) {
                        // Promos with empty details get no row. For example, with three promos
                        // whose middle one has no details, two rows are shown.
                        if (mVodPromoArrayData[i].details.isNotEmpty()) {
                            add(VodPromoModel(mVodPromoArrayData[i], this@VodFeaturedFragment, isLandscape, isTablet))
                        }
                    }
                }
                // In the non-error state the footer is always added last, even when there are no
                // banners or promos.
                EmptyFooterModel()
                    .title("footer")
                    .addTo(this)
            }
        }
    }

    fun onBannerClicked(bannerData: BannerData) {
        // The banner click is tracked before the click and connectivity checks, so it is recorded
        // even when no routing follows.
        AnalyticsTracker.trackBanner(bannerData.url)
        context?.let {
            if (shouldAllowClick() && NetworkChecker.isConnected(it)) {
                PushUtils.routeUrl(it, bannerData.url, false)
            }
        }
    }
}
