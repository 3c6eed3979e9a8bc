/*
 * Shows the classic VOD categories as swipeable pages with a linked tab strip, and lets web
 * content go full screen over them. onCreateView must run first, because it inflates the layout
 * and captures the tab layout and pager. onActivityCreated then reads the requested category from
 * the activity intent and calls loadCategories. loadCategories fetches the menu items from the
 * view model, picks the starting tab and wires the adapter to both views. The web callbacks only
 * log, except the show and hide custom view pair, which swap a full-screen view in and out of the
 * binding's frame and toggle the activity's bottom chrome.
 */
package tv.cybenex.mobile.ui.home

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.base.BaseFragment
import tv.cybenex.mobile.data.model.Promo
import tv.cybenex.mobile.data.model.PromoDetail
import tv.cybenex.mobile.data.model.VodMenuItem
import tv.cybenex.mobile.databinding.TabsPagerBinding
import tv.cybenex.mobile.extras.enforceSingleScrollDirection
import tv.cybenex.mobile.extras.getRecyclerView
import tv.cybenex.mobile.home.PromoClickHandler
import tv.cybenex.mobile.ui.MainActivity
import tv.cybenex.mobile.ui.adapter.VodPagerAdapter
import tv.cybenex.mobile.utils.Logger
import tv.cybenex.mobile.view.SlidingTabLayout
import tv.cybenex.mobile.viewmodel.VodViewModel2

/**
 * A fragment housing the viewpager for VOD Classical categories.
 */
class VodClassicFragment : BaseFragment(), PromoClickHandler, WebViewEvents.OnWebEventListener {

    /**
     * Kept after inflation because the custom-view callbacks reach the frame through it.
     */
    private lateinit var binding: TabsPagerBinding
    private lateinit var tabLayout: SlidingTabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var vodCategoryAdapter: VodPagerAdapter
    /**
     * Stays 0 when vodType is empty or no category matches it, so the first tab is shown.
     */
    private var initialPosition: Int = 0

    private val viewModel: VodViewModel2 by viewModel()

    private var vodMenuItems = ArrayList<VodMenuItem>()
    var featureType = "classicfeatured"
    /**
     * Category requested through the intent; an empty value means no tab is preselected.
     */
    private var vodType = ""

    companion object {
        private val TAG = VodClassicFragment::class.java.simpleName

        fun newInstance(): VodClassicFragment {
            return VodClassicFragment()
        }
    }

    /**
     * Load and prepare the categories for the viewpager
     */
    private fun loadCategories() {
        // The list from the view model replaces the field entirely, so any earlier contents are
        // discarded.
        vodMenuItems = viewModel.loadMenuItems()
        if (vodType != "") {
            // The loop never breaks, so the last match wins: with categories [A, B, A] and vodType
            // A, initialPosition ends at 2.
            for (i in 0 until vodMenuItems.size) {
                // Comparison is exact and case-sensitive, so "Movies" does not match "movies".
                if (vodMenuItems[i].category == vodType)
                     initialPosition = i
            }
        }
        vodCategoryAdapter = VodPagerAdapter(this, vodMenuItems)
        viewPager.adapter = vodCategoryAdapter
        viewPager.getRecyclerView().enforceSingleScrollDirection()
        // The tab layout is attached only after the pager has its adapter, so the tabs are built
        // from the loaded categories.
        tabLayout.setViewPager(viewPager)
        tabLayout.setSnapOnTabClick(true)
        // The tab is selected last, once the tabs exist for every category.
        tabLayout.setCurrentTab(initialPosition, false)
    }

    /**
     * Reads the requested VOD type from the activity intent and loads the categories.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When the extra is absent, vodType keeps its current value, which is empty on first
        // creation.
        val extraKey = activity?.intent?.getStringExtra("EXTRA_KEY_VOD_TYPE")
        if (extraKey != null)
            vodType = extraKey
        vodMenuItems = ArrayList()
        loadCategories()
    }

    /**
     * Inflates the root view and binds the tab layout and pager.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // layout resource id
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, 2131558542, container, false
        ) as TabsPagerBinding
        // The tab layout and pager are captured only when a context is attached, and
        // loadCategories depends on both being set.
        if (null != context) {
            tabLayout = binding.tabs
            viewPager = binding.pager
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    ///// EVENT LISTENERS ///////////////////////////////////////////////////////////////////////////

    override fun onPromoClicked(promoData: Promo) {
        super.onPromoClicked(promoData)
    }

    /**
     * [PromoClickHandler] Promo click intent
     */
    override fun onPromoDetailClicked(promoData: Promo, promoDetailData: PromoDetail) {
        super.onPromoDetailClicked(promoData, promoDetailData)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        Logger.logInfo("Rowan", "onPageStarted")
    }

    override fun onReceivedError(view: WebView?, errorCode: Int?, description: String?, failingUrl: String?) {
        Logger.logInfo("Rowan", "onReceivedError:$errorCode,$description,$failingUrl")
    }

    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        Logger.logInfo("Rowan", "onShowCustomView")
        // The frame is shown before the web's custom view is added, so the full-screen content
        // covers the pager.
        binding.frame.visibility = View.VISIBLE
        binding.frame.addView(view)
        (activity as MainActivity).setBottomChromeHidden(true)
    }

    override fun onProgressChanged(view: WebView?, progress: Int) {
        Logger.logInfo("Rowan", "onProgressChanged")
    }

    override fun onHideCustomView() {
        Logger.logInfo("Rowan", "onHideCustomView")
        (activity as MainActivity).setBottomChromeHidden(false)
        // This reverses onShowCustomView: it restores the bottom chrome and then hides the frame.
        binding.frame.visibility = View.GONE
        // Cleared after hiding, so a later onShowCustomView starts from an empty container
        // instead of stacking on the previous view.
        binding.frame.removeAllViews()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        Logger.logInfo("Rowan", "onPageFinished")
    }
}
