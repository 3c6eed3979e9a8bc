/*
 * Builds the channel home screen as an Epoxy list of a banner carousel, a row of two buttons, one
 * row per promo and a footer, all taken from the shared items list. onCreateView must run first
 * because it sets the lateinit binding and recyclerView, and onActivityCreated then starts
 * loading. Loading is a chain: loadBanners puts the banner list at index 0, then calls loadPromos,
 * which appends Promo objects and then calls buildModels. Refresh and retry both clear items
 * before restarting the chain. Taps on banners, buttons and promos open other activities.
 */
package tv.cybenex.mobile.ui.home

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.ChannelHomeButtonModel
import tv.cybenex.mobile.ErrorViewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.BaseFragment
import tv.cybenex.mobile.data.model.Banner
import tv.cybenex.mobile.data.model.Promo
import tv.cybenex.mobile.data.model.PromoDetail
import tv.cybenex.mobile.databinding.RefreshListBinding9
import tv.cybenex.mobile.home.BannerModel2
import tv.cybenex.mobile.home.EmptyFooterModel
import tv.cybenex.mobile.home.PromoClickHandler
import tv.cybenex.mobile.home.PromoModel
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.ui.ChannelListActivity
import tv.cybenex.mobile.ui.ChannelMoreListActivity
import tv.cybenex.mobile.ui.LiveNewActivity
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.NetworkChecker
import tv.cybenex.mobile.utils.PushUtils
import tv.cybenex.mobile.viewmodel.HomeViewModel

class ChannelHomeFragment : BaseFragment(), PromoClickHandler {

    /**
     * Resolved through Koin's viewModel delegate, so the instance is created lazily on first
     * access and scoped to this fragment.
     */
    private val viewModel: HomeViewModel by viewModel()

    private lateinit var binding: RefreshListBinding9
    private lateinit var recyclerView: EpoxyRecyclerView
    /**
     * Index 0 holds the banner list when banners loaded, and the Promo objects follow (from index 0
     * when there are no banners); buildModels reads the items by that layout.
     */
    private val items = ArrayList<Any>()

    /**
     * Runs after onCreateView, so binding is already set and viewLifecycleOwner exists for the
     * observers started by loadBanners.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // load initial data only when the fragment has active host
        if (context != null) {
            binding.lifecycleOwner = this
            // Clearing items before reloading matters: without it the banner list would be
            // inserted again at index 0 and the promos appended again, duplicating every row.
            binding.setRefreshListener {
                binding.setLoading(true)
                items.clear()
                loadBanners()
            }

            loadBanners()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_channel_home, container, false)
        recyclerView = binding.recyclerView

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPromoClicked(promoData: Promo) {
        super.onPromoClicked(promoData)

        activity?.let {
            val intent = Intent(it, ChannelMoreListActivity::class.java)
            // The promo travels as a JSON string, so the receiving activity has to parse it back
            // with the same Promo shape.
            intent.putExtra("EXTRA_KEY_DATA", Gson().toJson(promoData))
            startActivity(intent)
        }
        // Called after startActivity so the float-up animation applies to that launch.
        activity?.overridePendingTransition(R.anim.float_up_in, R.anim.no_animation)
    }

    override fun onPromoDetailClicked(promoData: Promo, promoDetailData: PromoDetail) {
        super.onPromoDetailClicked(promoData, promoDetailData)

        // If either check fails, the tap is dropped without tracking or navigation.
        if (shouldAllowClick() && NetworkChecker.isNetworkAvailable(context)) {
            AnalyticsTracker.trackChannelPlay(promoDetailData.title, promoData.title)

            activity?.let {
                val intent = Intent(it, LiveNewActivity::class.java)
                intent.putExtra("EXTRA_KEY_CHANNEL_ID", promoDetailData.channelId)
                // The set id here is fixed at 1, whereas the select button passes 0.
                intent.putExtra("EXTRA_KEY_SET_ID", 1)
                intent.putExtra("EXTRA_KEY_FROM_BACKGROUND", false)
                startActivity(intent)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds from the items already held, without reloading, so the models pick up the new
        // orientation through isLandscape.
        buildModels()
    }

    fun openBanner(bannerData: Banner) {
        // Tracking happens before the checks, so a banner tap is recorded even when navigation is
        // then blocked.
        AnalyticsTracker.trackChannelBanner(bannerData.url)

        val context = this.context
        if (context != null && shouldAllowClick() && NetworkChecker.isNetworkAvailable(context)) {
            PushUtils.instance.routeUrl(context, bannerData.url, false)
        }
    }

    /**
     * Every call, including refresh and retry, sets the spinner and begins the banners-then-promos
     * chain.
     */
    private fun loadBanners() {
        binding.setRefreshing(true)
        viewModel.getBanners().observe(viewLifecycleOwner, Observer { resource: Resource<List<Banner>> ->
            if (handleResource(resource)) {
                resource.data?.let {
                    // Inserting at index 0 keeps the banner list ahead of any promos; for example,
                    // empty items become [banners], and after loadPromos [banners, p1, p2].
                    items.add(0, it)
                }
            }

            // Any status other than LOADING, failure included, moves on to promos, so a banner
            // error does not block the promo rows.
            if (resource.status != Status.LOADING) {
                loadPromos()
            }
        })
    }

    private fun loadPromos() {
        binding.setRefreshing(true)
        viewModel.getPromos().observe(viewLifecycleOwner, Observer { resource: Resource<List<Promo>> ->
            if (handleResource(resource)) {
                resource.data?.let {
                    items.addAll(it)
                }
            }

            // Models are built only after promos settle; if both requests added nothing, items
            // stays empty and the error model is shown.
            if (resource.status != Status.LOADING) {
                buildModels()
            }
        })
    }

    private fun buildModels() {
        binding.setRefreshing(false)
        binding.setLoading(false)

        // Orientation and the swipe flag are read once per build and captured by the models
        // created below.
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val swipeActionEnabled = resources.getBoolean(R.bool.swipe_action)

        recyclerView.withModels {
            // An empty list shows an error row whose tap clears items and restarts the whole load
            // chain.
            if (items.isEmpty()) {
                // show error model
                ErrorViewModel()
                    .setClickListener(View.OnClickListener { _ ->
                        items.clear()
                        loadBanners()
                    })
                    .setIdText("error")
                    .addTo(this)
            }
            else {
                // banner
                if (items[0] is List<*>) {
                    // The banner model gets the list from index 0 and routes each tapped banner to
                    // openBanner.
                    add(
                        BannerModel2()
                            .title("banner")
                            .banners(items[0] as ArrayList<Banner>)
                            .landscape(isLandscape)
                            .clickListener {
                                openBanner(it)
                            }
                    )
                }

                // buttons
                add(
                    (ChannelHomeButtonModel()
                        .setText("button")
                        .setClickListener(View.OnClickListener { view ->
                            when (view.id) {
                                // Both buttons share one listener and are told apart by view id;
                                // the view is cast to TextView so its label can be sent to
                                // analytics.
                                R.id.buttonShowAll -> {
                                    // all channels
                                    AnalyticsTracker.trackChannelButtonClick((view as TextView).text.toString())

                                    this@ChannelHomeFragment.context?.let {
                                        val intent = Intent(it, ChannelListActivity::class.java)
                                        it.startActivity(intent)
                                    }
                                }
                                R.id.buttonSelect -> {
                                    // channel list with set id 0
                                    AnalyticsTracker.trackChannelButtonClick((view as TextView).text.toString())

                                    this@ChannelHomeFragment.context?.let {
                                        val intent = Intent(it, ChannelListActivity::class.java)
                                        // Unlike the show-all button, this one passes set id 0 to
                                        // the channel list.
                                        intent.putExtra("EXTRA_KEY_SET_ID", 0)
                                        it.startActivity(intent)
                                    }
                                }
                            }
                        }) as ChannelHomeButtonModel)
                )

                // promo rows
                val promoStart = if (items[0] is List<*>) 1 else 0
                // promoStart skips the banner slot: with [banners, p1, p2] it is 1 and the loop
                // covers indices 1 to 2, while with [p1, p2] it is 0.
                if (items.size > promoStart && items[promoStart] is Promo) {
                    for (i in promoStart until items.size) {
                        val promo = items[i] as Promo
                        // Promos whose detailList is null or empty get no row.
                        if ((promo.detailList != null) && promo.detailList!!.isNotEmpty()) {
                            add(PromoModel(promo, this@ChannelHomeFragment, isLandscape, swipeActionEnabled))
                        }
                    }
                }

                // footer
                EmptyFooterModel()
                    .title("footer")
                    .addTo(this)
            }
        }
    }

    companion object {
        private val TAG = ChannelHomeFragment::class.java.simpleName

        /**
         * Creates the fragment with no arguments bundle, since it loads all its data itself.
         */
        fun newInstance(): ChannelHomeFragment {
            return ChannelHomeFragment()
        }
    }
}
