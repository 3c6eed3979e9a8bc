/*
 * Shows a horizontally paged home screen whose pages come from a menu list: a fixed first entry is
 * put in the list before the view model's menu data is observed, and fetched entries are appended
 * after it. Once a fetch result is no longer loading, the pager and tab strip are built from
 * whatever the list holds. The menu button opens an expandable header of tag views, one per menu
 * item, and tapping a tag jumps to that page and closes the header. The tab strip is shown only in
 * landscape, and this is checked again on each configuration change.
 */
package tv.cybenex.mobile.ui.home

import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.BaseFragment
import tv.cybenex.mobile.data.model.HomeMenuData
import tv.cybenex.mobile.databinding.TabsBinding
import tv.cybenex.mobile.extras.enforceSingleScrollDirection
import tv.cybenex.mobile.extras.getRecyclerView
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.ui.adapter.HomePagerAdapter
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.AppUtils
import tv.cybenex.mobile.view.SlidingTabLayout
import tv.cybenex.mobile.viewmodel.NewsHomeViewModel

class HomeNewFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: TabsBinding
    private lateinit var tabLayout: SlidingTabLayout
    private lateinit var viewPager: ViewPager2
    private val viewModel: NewsHomeViewModel by viewModel()
    private var menuItems = arrayListOf<HomeMenuData>()
    var category = "home"

    private fun observeMenuData() {
        // Both success and error results rebuild the pager, so a failed fetch still shows the
        // seeded first entry as a single page.
        viewModel.getHomeMenuData().observe(viewLifecycleOwner, {
            if (handleResource(it)) {
                it.data?.let { data -> menuItems.addAll(data) }
            }
            if (it.status != Status.LOADING) {
                setupViewPager()
            }
        })
    }

    private fun addTabViews() {
        context?.let { context ->
            binding.tagsLayout.removeAllViews()
            // The header is cleared first because this runs on every menu-button click, and the
            // tags would otherwise pile up.
            for (i in menuItems.indices) {
                val view = TextView(context)
                view.text = menuItems[i].name
                view.background = ContextCompat.getDrawable(context, R.drawable.tag_normal)
                view.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                view.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.text_size_small)
                )
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(
                    AppUtils.dpToPx(6f), AppUtils.dpToPx(8f),
                    AppUtils.dpToPx(6f), AppUtils.dpToPx(8f)
                )
                view.layoutParams = layoutParams

                // The index is captured per tag, so tapping the third tag (i = 2) moves the tab
                // layout to page 2 and then hides the header.
                view.setOnClickListener {
                    AnalyticsTracker.trackHomeCategoriesClick(menuItems[i].name)
                    tabLayout.setCurrentTab(i, false)
                    binding.setShowHeader(false)
                }

                // Only the tag matching the current tab is drawn as selected, so the header opens
                // with the visible page marked.
                view.isSelected = i == tabLayout.currentTab
                binding.tagsLayout.addView(view)
            }
        }
    }

    /**
     * Uses the list as it stands when called and makes a new adapter each time; until this first
     * runs, the adapter field stays null.
     */
    private fun setupViewPager() {
        adapter = HomePagerAdapter(this, menuItems)
        viewPager.adapter = adapter
        viewPager.getRecyclerView().enforceSingleScrollDirection()
        tabLayout.setViewPager(viewPager)
        tabLayout.setSnapOnTabClick(true)
        // With one page, for example only the seeded entry after an error, the tab strip has
        // nothing to switch between and is hidden.
        if (menuItems.size == 1) {
            tabLayout.visibility = View.GONE
        } else {
            tabLayout.visibility = View.VISIBLE
        }
    }

    private var adapter: HomePagerAdapter? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The list is reset and seeded before observing, so the fixed entry always sits at index
        // 0, ahead of the fetched items.
        menuItems = arrayListOf()
        menuItems.add(0, HomeMenuData(0, "焦點", 0))
        observeMenuData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_new, container, false)
        // Tabs are visible only in landscape; in portrait the header of tags is the way to switch
        // pages.
        binding.setShowTabs(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        context?.let {
            binding.setClickListener(this)

            tabLayout = binding.tabLayout
            viewPager = binding.pager

        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

    }

    fun getPagerAdapter(): HomePagerAdapter? {
        return adapter
    }

    /**
     * Needs the view to have been created, because viewPager is set in onCreateView.
     */
    fun getCurrentPage(): Int {
        return viewPager.currentItem
    }

    fun resetToFirstPage() {
        viewPager.setCurrentItem(0, false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.menu_button -> {
                AnalyticsTracker.trackHomeExpandClick()
                addTabViews()
                binding.setShowHeader(true)
            }

            // Both the tag button and the header background close the header without changing the
            // page.
            R.id.tag_button, R.id.header_view -> {
                binding.setShowHeader(false)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        binding.setShowTabs(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    companion object {
        private val TAG = HomeNewFragment::class.java.simpleName

        fun newInstance(): HomeNewFragment {
            return HomeNewFragment()
        }
    }
}
