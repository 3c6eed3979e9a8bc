/*
 * Shows a vertically scrolling list of celebrity promos fetched through CelebrityPromoViewModel,
 * with pull-to-refresh and an optional banner row at the top. onCreateView builds the backing
 * lists, the adapter and the refresh handler, and onActivityCreated then starts observing. Each
 * accepted result is appended to mCelebrityPromoData, and buildDataList then rebuilds mArrayData
 * and hands it to the adapter. Clicks leave the fragment: banners go to the hosting MainActivity,
 * and promos start CelebrityActivity or CelebrityPlayerActivity. Arguments arrive through
 * newInstance under the same keys the bound properties read.
 */
package tv.cybenex.mobile.ui.home

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.koin.androidx.viewmodel.ext.android.viewModel

import tv.cybenex.mobile.base.BaseFragment
import tv.cybenex.mobile.data.model.Banner
import tv.cybenex.mobile.data.model.CelebrityPromo
import tv.cybenex.mobile.data.model.CelebrityPromoDetail
import tv.cybenex.mobile.databinding.RefreshListBinding6
import tv.cybenex.mobile.extras.bindFragmentArgument
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.ui.CelebrityActivity
import tv.cybenex.mobile.ui.CelebrityPlayerActivity
import tv.cybenex.mobile.ui.MainActivity
import tv.cybenex.mobile.ui.adapter.BannerCelebrityAdapter
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.viewmodel.CelebrityPromoViewModel

class VodCelebrityFragment : BaseFragment() {

    /**
     * Each argument property reads the key that newInstance writes, so renaming a key means
     * changing both places.
     */
    private val mVodLabel by bindFragmentArgument<String>("EXTRA_KEY_TITLE")
    private val mStrVodCategory by bindFragmentArgument<String>("EXTRA_KEY_CATEGORY")
    private val mVodTypeCode by bindFragmentArgument<String>("EXTRA_KEY_VOD_TYPE")
    private val mVodBannerCode by bindFragmentArgument<String>("EXTRA_KEY_BANNER_CODE")

    private lateinit var binding: RefreshListBinding6

    private lateinit var mVodCelebrityAdapter: BannerCelebrityAdapter

    private val viewModel: CelebrityPromoViewModel by viewModel()

    /**
     * Mixed item list for the adapter: an optional ArrayList<Banner> held as one item, followed by
     * the individual CelebrityPromo entries.
     */
    private lateinit var mArrayData: ArrayList<Any>
    private lateinit var mBannerData: ArrayList<Banner>
    private lateinit var mCelebrityPromoData: ArrayList<CelebrityPromo>

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onCreateView, so binding, the lists and viewLifecycleOwner already exist when
        // the observer is attached.
        observeCelebrityPromo()
    }

    override fun onResume() {
        super.onResume()
        // The cast yields null when this fragment is not nested in a VodHomeFragment, and the
        // screen is then always tracked. Otherwise it is tracked only while the parent is visible.
        // activity!! requires the fragment to be attached.
        val parentFrag = parentFragment as? VodHomeFragment
        parentFrag?.featureType = mStrVodCategory
        if (parentFrag == null || !parentFrag.isHidden)
            AnalyticsTracker.trackScreen(activity!!, mStrVodCategory)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, 2131558544, container, false)

        // The lists and adapter are set up only when a context is present, and buildDataList and
        // the refresh listener depend on them being initialized.
        context?.let {
            mArrayData = ArrayList()
            mBannerData = ArrayList()
            mCelebrityPromoData = ArrayList()

            mVodCelebrityAdapter = BannerCelebrityAdapter(it, mArrayData, bannerClickListener, promoClickListener)
            binding.recyclerView.adapter = mVodCelebrityAdapter
            binding.recyclerView.layoutManager = LinearLayoutManager(it).apply { orientation = RecyclerView.VERTICAL }

            binding.refreshLayout.setOnRefreshListener {
                // Fresh lists are needed because the observer appends to mCelebrityPromoData.
                // Without the reset, refreshed promos would stack after the old ones.
                mBannerData = ArrayList()
                mCelebrityPromoData = ArrayList()
                observeCelebrityPromo()
            }
        }

        return binding.root
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Guards the case where the view was never created and the lateinit adapter is still
        // unset.
        if (::mVodCelebrityAdapter.isInitialized) {
            mVodCelebrityAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeCelebrityPromo() {
        viewModel.getCelebrityPromos().observe(viewLifecycleOwner, Observer { celebrityPromos ->
            binding.setLoading(celebrityPromos.status == Status.LOADING)
            // Only a resource that handleResource accepts updates the list. For example, a result
            // with two promos adds both, while an empty or null list still rebuilds so that the
            // spinner stops.
            if (handleResource(celebrityPromos)) {
                celebrityPromos.data?.let { celebrityPromoList ->
                    if (celebrityPromoList.isNotEmpty()) {
                        mCelebrityPromoData.addAll(celebrityPromoList)
                    }
                }
                buildDataList()
            }
        })
    }

    private fun buildDataList() {
        mArrayData.clear()
        // The banner list goes in as a single element, so for one banner and two promos the
        // adapter sees [bannerList, promo1, promo2].
        if (mBannerData.size != 0) {
            mArrayData.add(mBannerData)
        }
        mArrayData.addAll(mCelebrityPromoData)
        mVodCelebrityAdapter.updateItems(mArrayData)

        // Clears both the bound loading flag and the swipe spinner once the data has been applied.
        binding.setLoading(false)
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * The cast requires the host activity to be MainActivity; any other host throws
     * ClassCastException.
     */
    private val bannerClickListener: (Banner) -> Unit = { banner ->
        AnalyticsTracker.trackBanner(banner.url)
        (context as MainActivity).bannerCallback(banner)
    }

    // "00" opens the celebrity page, "01" opens the promo list, anything else plays the promo
    private val promoClickListener: (CelebrityPromoDetail, String, String) -> Unit = { detail, type, title ->
        context?.let { ctx ->
            when (type) {
                "01" -> {
                    // detail.title and detail.unitName must be non-null here, or the !! throws
                    // before the activity starts.
                    AnalyticsTracker.trackCelebrityPromoClick(title, detail.title!!, detail.unitName!!)
                    Intent(ctx, CelebrityActivity::class.java).apply {
                        putExtra("EXTRA_KEY_VOD_NO", detail.vodNo)
                        ctx.startActivity(this)
                    }
                }
                "00" -> {
                    AnalyticsTracker.trackCelebrityVodClick(detail.title!!)
                    Intent(ctx, CelebrityActivity::class.java).apply {
                        putExtra("EXTRA_KEY_VOD_NO", detail.vodNo)
                        ctx.startActivity(this)
                    }
                }
                else -> {
                    AnalyticsTracker.trackCelebrityPromoClick(title, detail.title!!, detail.unitName!!)
                    // Playback needs the sequence number in addition to the vod number, and the
                    // background flag is always false from this list.
                    Intent(ctx, CelebrityPlayerActivity::class.java).apply {
                        putExtra("EXTRA_KEY_VOD_NO", detail.vodNo)
                        putExtra("EXTRA_KEY_SEQ", detail.seq)
                        putExtra("EXTRA_KEY_FROM_BACKGROUND", false)
                        ctx.startActivity(this)
                    }
                }
            }
        }
    }

    companion object {
        private val TAG = VodCelebrityFragment::class.java.simpleName

        /**
         * All four values are stored as String arguments and read back lazily by the bound
         * properties.
         */
        fun newInstance(label: String, category: String, typeCode: String, bannerCode: String): VodCelebrityFragment {
            val fragment = VodCelebrityFragment()
            val args = Bundle()
            args.putString("EXTRA_KEY_TITLE", label)
            args.putString("EXTRA_KEY_CATEGORY", category)
            args.putString("EXTRA_KEY_VOD_TYPE", typeCode)
            args.putString("EXTRA_KEY_BANNER_CODE", bannerCode)
            fragment.arguments = args
            return fragment
        }
    }
}
