/*
 * Shows a grid of video items under a banner carousel, promo rows and a sub type filter, with
 * swipe-to-refresh and paged loading. Loading runs as a chain: loadBanners, then loadPromos, then
 * loadSubTypes, and finally the view model's changeCategory, each step waiting until the previous
 * resource is no longer LOADING. The list fields (banners, promos, sub types, items) are shared
 * state that buildModels reads each time it rebuilds every Epoxy model. onCreateView must run
 * before onActivityCreated, because the setup there uses binding and recyclerView.
 */
package tv.cybenex.mobile.ui.home

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tv.cybenex.mobile.ItemSearchLoadMoreModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.VodErrorViewModel
import tv.cybenex.mobile.VodMasterModel
import tv.cybenex.mobile.base.BaseFragment
import tv.cybenex.mobile.data.model.BannerData
import tv.cybenex.mobile.data.model.VodData
import tv.cybenex.mobile.data.model.VodPromoData
import tv.cybenex.mobile.data.model.VodSubType
import tv.cybenex.mobile.databinding.ListFragmentBinding
import tv.cybenex.mobile.extras.bindFragmentArgument
import tv.cybenex.mobile.home.VodBannerModel
import tv.cybenex.mobile.home.VodPromoListener
import tv.cybenex.mobile.home.VodPromoModel
import tv.cybenex.mobile.home.VodSubTypeModel
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.ui.VodInnerActivity
import tv.cybenex.mobile.ui.VodSecondActivity
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.AppUtils
import tv.cybenex.mobile.utils.EndlessScrollListener
import tv.cybenex.mobile.utils.NetworkChecker
import tv.cybenex.mobile.utils.PushUtils
import tv.cybenex.mobile.viewmodel.VodListViewModel

class VodListFragment : BaseFragment(), VodPromoListener {

    /**
     * The view model is built with category and bannerCode as Koin parameters, so both arguments
     * must already be in the fragment's Bundle when it is first used.
     */
    private val viewModel: VodListViewModel by viewModel { parametersOf(category, bannerCode) }

    private lateinit var binding: ListFragmentBinding
    private var isTablet: Boolean = false
    private lateinit var recyclerView: EpoxyRecyclerView

    /**
     * Each property reads the Bundle key that newInstance writes for it.
     */
    private val vodLabel by bindFragmentArgument<String>("EXTRA_KEY_TITLE")
    private val category by bindFragmentArgument<String>("EXTRA_KEY_CATEGORY")
    private val typeCode by bindFragmentArgument<String>("EXTRA_KEY_VOD_TYPE")
    private val bannerCode by bindFragmentArgument<String>("EXTRA_KEY_BANNER_CODE")
    private val promoCode by bindFragmentArgument<String>("EXTRA_KEY_PROMO_CODE")

    /**
     * Set in loadSubTypes when sub types arrive, or by a filter click; buildModels reads it only
     * when subTypeList is non-empty, and only the branch that sets it fills that list.
     */
    private lateinit var selectSubType: VodSubType
    private var bannerList = ArrayList<BannerData>()
    private var promoList = ArrayList<VodPromoData>()
    private var subTypeList = ArrayList<VodSubType>()
    private var vodList = ArrayList<VodData>()
    /**
     * An empty string means no sub type was asked for in advance.
     */
    private var typeId = ""
    private lateinit var layoutManager: GridLayoutManager
    private lateinit var loadMoreScrollListener: EndlessScrollListener
    /**
     * Index of the sub type to select; it is never reset, so a later lookup with no match keeps
     * the old index.
     */
    private var typePosition = 0

    companion object {
        fun newInstance(label: String, category: String, typeCode: String, bannerCode: String, promoCode: String): VodListFragment = VodListFragment().apply {
            arguments = Bundle().apply {
                putString("EXTRA_KEY_TITLE", label)
                putString("EXTRA_KEY_CATEGORY", category)
                putString("EXTRA_KEY_VOD_TYPE", typeCode)
                putString("EXTRA_KEY_BANNER_CODE", bannerCode)
                putString("EXTRA_KEY_PROMO_CODE", promoCode)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A sub type id handed over by the activity is consumed once
        activity?.intent?.getStringExtra("EXTRA_KEY_TYPE")?.let {
            typeId = it
            activity?.intent?.removeExtra("EXTRA_KEY_TYPE")
        }

        // All setup is skipped if the fragment has no context at this point.
        context?.let {
            isTablet = resources.getBoolean(R.bool.isTablet)

            binding.lifecycleOwner = this
            binding.setViewModel(viewModel)
            // Refresh clears the shown models and all four lists, then restarts the whole load
            // chain from the banners.
            binding.setRefreshListener(SwipeRefreshLayout.OnRefreshListener {
                viewModel.refreshing.set(true)
                recyclerView.clear()
                bannerList.clear()
                promoList.clear()
                subTypeList.clear()
                vodList.clear()
                loadBanners()
            })

            // Three columns is only the starting value; buildModels sets the real span count on
            // every rebuild.
            layoutManager = GridLayoutManager(requireContext(), 3)
            loadMoreScrollListener = object : EndlessScrollListener(layoutManager) {
                override fun onLoadMore(page: Int) {
                    // The next page is asked for only when the view model allows it and at least
                    // 30 items are loaded. With 29 items, scrolling to the end loads nothing.
                    if (viewModel.isCanLoadMore && vodList.size >= 30) {
                        viewModel.loadNextPage()
                    }
                }
            }
            recyclerView.layoutManager = layoutManager
            recyclerView.addOnScrollListener(loadMoreScrollListener)

            // The indicator is raised before the chain starts, because the chain gets to item data
            // only after banners, promos and sub types.
            viewModel.loadingIndicator.set(true)
            loadBanners()

            // Every emission replaces vodList and rebuilds all models. The observer is tied to the
            // view lifecycle, so it stops when the view is destroyed.
            viewModel.vodListData.observe(viewLifecycleOwner, Observer {
                vodList = it
                buildModels(it)
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding and recyclerView are assigned here, before onActivityCreated uses them.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vod_list, container, false)
        recyclerView = binding.recyclerView
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Either known parent type is told which category is now showing.
        val parent = parentFragment
        if (parent is VodHomeFragment) {
            parent.featureType = category
        } else if (parent is VodClassicFragment) {
            parent.featureType = category
        }

        // Inside a known parent the screen is tracked only while that parent is visible. With any
        // other parent, or none, it is always tracked.
        if (parent is VodHomeFragment) {
            if (!parent.isHidden) {
                AnalyticsTracker.trackScreen(activity as Activity, category)
            }
        } else if (parent is VodClassicFragment) {
            if (!parent.isHidden) {
                AnalyticsTracker.trackScreen(activity as Activity, category)
            }
        } else {
            AnalyticsTracker.trackScreen(activity as Activity, category)
        }
    }

    /**
     * Models are rebuilt so the span count and landscape flags match the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        recyclerView.clear()
        buildModels(vodList)
    }

    private fun loadBanners() {
        // Each call observes a new LiveData from the view model.
        bannerList = ArrayList()
        viewModel.loadBanners().observe(viewLifecycleOwner, Observer {
            // Data is kept only when handleResource accepts the resource.
            if (handleResource(it)) {
                if (it.data != null && !it.data.isEmpty()) {
                    bannerList.addAll(it.data)
                }
            }
            // The chain goes on once loading ends, whether it worked or not, so a failed banner
            // request still leads to the promo load.
            if (it.status != Status.LOADING) {
                loadPromos()
            }
        })
    }

    private fun loadPromos() {
        // With an empty promoCode no promo request is made, and sub types load at once.
        if (promoCode.isNotEmpty()) {
            viewModel.loadPromos(promoCode).observe(viewLifecycleOwner, Observer {
                if (handleResource(it)) {
                    if (it.data != null) {
                        // The returned list replaces promoList as a whole rather than being added
                        // to it.
                        promoList = it.data
                    }
                }
                if (it.status != Status.LOADING) {
                    loadSubTypes()
                }
            })
        } else {
            loadSubTypes()
        }
    }

    private fun loadSubTypes() {
        subTypeList = ArrayList()
        viewModel.loadSubTypes().observe(viewLifecycleOwner, Observer {
            if (handleResource(it)) {
                if (it.data != null && !it.data.isEmpty()) {
                    // A made-up entry with id "00" is put first and chosen by default; "00" is
                    // also the id sent to changeCategory when nothing was asked for in advance.
                    selectSubType = VodSubType("00", "全部類型")
                    subTypeList.add(VodSubType("00", "全部類型"))
                    subTypeList.addAll(it.data)
                }
            }
            if (it.status != Status.LOADING) {
                // The list is searched for the id handed over by the activity, and the last match
                // wins. For ids "00","A","B" and typeId "B", typePosition becomes 2. typeId is
                // cleared afterwards so later reloads fall back to "00".
                if (typeId != "" && subTypeList.isNotEmpty()) {
                    val size = subTypeList.size
                    for (i in 0 until size) {
                        if (subTypeList[i].id == typeId) {
                            typePosition = i
                        }
                    }
                    selectSubType = subTypeList[typePosition]
                    loadMoreScrollListener.resetState()
                    viewModel.changeCategory(selectSubType.id)
                    typeId = ""
                } else {
                    // Paging state is reset before each category change so page counting starts
                    // again for the new list.
                    loadMoreScrollListener.resetState()
                    viewModel.changeCategory("00")
                }
            }
        })
    }

    /**
     * A filter click records the choice, resets paging and reloads items for the chosen sub type.
     */
    private val subTypeClickListener: (VodSubType) -> Unit = {
        AnalyticsTracker.trackVodFilterClick(it.name, category)
        selectSubType = it
        loadMoreScrollListener.resetState()
        viewModel.changeCategory(selectSubType.id)
    }

    /**
     * Opening an item needs a context, shouldAllowClick to pass and a live network connection. If
     * any of these fail, the click does nothing.
     */
    private val vodClickListener: (VodData) -> Unit = {
        context?.let { ctx ->
            if (shouldAllowClick()) {
                if (NetworkChecker.isConnected(context)) {
                    AnalyticsTracker.trackVodClick(it.title, category)

                    // Three-character type codes are passed on without their first character
                    val type = if (typeCode.length == 3) typeCode.subSequence(1, 3) else typeCode
                    val intent = Intent(ctx, VodInnerActivity::class.java)
                    intent.putExtra("EXTRA_KEY_VOD_NO", it.id)
                    intent.putExtra("EXTRA_KEY_VOD_TYPE", type)
                    intent.putExtra("EXTRA_KEY_FROM_BACKGROUND", false)
                    ctx.startActivity(intent)
                }
            }
        }
    }

    /**
     * The category label and type are taken from the clicked item itself, not from this fragment's
     * category, and the type is passed on unchanged.
     */
    override fun onPromoClick(vodPromoData: VodPromoData, vodData: VodData) {
        if (shouldAllowClick()) {
            if (NetworkChecker.isConnected(context)) {
                AnalyticsTracker.trackVodClick(vodData.title, vodPromoData.title)
                context?.let { ctx ->
                    val category = AppUtils.getVodTypeLabel(ctx, vodData.type)
                    val intent = Intent(ctx, VodInnerActivity::class.java)
                    intent.putExtra("EXTRA_KEY_CATEGORY", category)
                    intent.putExtra("EXTRA_KEY_VOD_NO", vodData.id)
                    intent.putExtra("EXTRA_KEY_VOD_TYPE", vodData.type)
                    intent.putExtra("EXTRA_KEY_FROM_BACKGROUND", false)
                    ctx.startActivity(intent)
                }
            }
        }
    }

    /**
     * The whole promo is sent as Gson JSON, with promoCode as the type extra. The transition is
     * applied after the activity starts, even when there is no context.
     */
    override fun onPromoSelected(vodPromoData: VodPromoData) {
        AnalyticsTracker.trackVodMoreClick(vodPromoData.title, "Vod")
        context?.let { ctx ->
            val gson = Gson()
            val intent = Intent(ctx, VodSecondActivity::class.java)
            intent.putExtra("EXTRA_KEY_TYPE", promoCode)
            intent.putExtra("EXTRA_KEY_TITLE", vodPromoData.title)
            intent.putExtra("EXTRA_KEY_DATA", gson.toJson(vodPromoData))
            ctx.startActivity(intent)
        }
        activity?.overridePendingTransition(R.anim.stay_in, R.anim.slide_out_left)
    }

    /**
     * The banner is tracked before the click checks, so it is recorded even when the click is
     * rejected or the device is offline.
     */
    private val bannerClickListener: (BannerData) -> Unit = {
        AnalyticsTracker.trackBanner(it.url)
        if (shouldAllowClick()) {
            if (NetworkChecker.isConnected(requireContext())) {
                PushUtils.routeUrl(requireContext(), it.url, false)
            }
        }
    }

    /**
     * Span count is 7 in landscape, 5 on a tablet in portrait and 3 otherwise. Full-width rows
     * override their span size with this count.
     */
    private fun buildModels(data: ArrayList<VodData>) {
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val spanCount = if (isLandscape) 7 else if (isTablet) 5 else 3
        layoutManager.spanCount = spanCount
        recyclerView.layoutManager = layoutManager

        // Models are added in a fixed order: error view, banner, promo rows, sub type filter,
        // items, then the load-more footer.
        recyclerView.withModels {
            // The error view is added only when the view model reports empty, and tapping it
            // restarts the full load chain.
            VodErrorViewModel().apply {
                setClickListener { _ ->
                    viewModel.loadingIndicator.set(true)
                    bannerList.clear()
                    promoList.clear()
                    subTypeList.clear()
                    vodList.clear()
                    loadBanners()
                }
                id("error")
                spanSizeOverride { _, _, _ -> spanCount }
            }.addIf(viewModel.isEmpty, this)

            // When the view model reports empty, only the error view and promo rows can still
            // show.
            if (bannerList.size > 0 && !viewModel.isEmpty) {
                add(VodBannerModel().apply {
                    title("banner")
                    banners(bannerList)
                    landscape(isLandscape)
                    clickListener(bannerClickListener)
                    spanSizeOverride { _, _, _ -> spanCount }
                })
            }

            if (promoList.size > 0) {
                for (i in 0 until promoList.size) {
                    // Promos with no details are left out.
                    if (promoList[i].details.isNotEmpty()) {
                        val promoData = promoList[i]
                        add(VodPromoModel(promoData, this@VodListFragment, isLandscape, isTablet).apply {
                            spanSizeOverride { _, _, _ -> spanCount }
                        })
                    }
                }
            }

            if (subTypeList.size > 0 && !viewModel.isEmpty) {
                add(VodSubTypeModel(subTypeList, selectSubType, subTypeClickListener))
            }

            if (data.size > 0 && !viewModel.isEmpty) {
                for (i in 0 until data.size) {
                    val vodData = data[i]
                    val vodModel = VodMasterModel().apply {
                        // Item ids serve as Epoxy model ids, and each item takes one grid cell.
                        id(vodData.id)
                        setData(vodData)
                        setIsLandscape(isLandscape)
                        setClickListener { _ -> vodClickListener(vodData) }
                    }
                    vodModel.addTo(this)
                }
            }

            // The footer shows only while the view model allows more pages.
            if (viewModel.isCanLoadMore && !viewModel.isEmpty) {
                add(ItemSearchLoadMoreModel().apply {
                    setText("LoadMore")
                    spanSizeOverride { _, _, _ -> spanCount }
                })
            }
        }
    }

}
