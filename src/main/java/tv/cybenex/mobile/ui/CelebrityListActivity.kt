/*
 * Shows celebrities in tabs, one per category loaded through VodViewModel, with an extra leading
 * "all" tab. onCreate sets up the layout, toolbar, analytics and an empty pager adapter linked to
 * the TabLayout, then observes the category list. Each successful emission rebuilds categories and
 * calls populateTabs, which swaps in a fresh adapter holding one CelebrityFragment per category.
 */
package tv.cybenex.mobile.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.ToolbarBaseActivity
import tv.cybenex.mobile.data.model.VodCategory
import tv.cybenex.mobile.databinding.ActivityCelebrityListBinding
import tv.cybenex.mobile.ui.adapter.TabPagerAdapter
import tv.cybenex.mobile.ui.fragment.CelebrityFragment
import tv.cybenex.mobile.viewmodel.VodViewModel

class CelebrityListActivity : ToolbarBaseActivity() {

    private lateinit var binding: ActivityCelebrityListBinding
    private lateinit var mViewPager: ViewPager
    private var pagerAdapter: TabPagerAdapter? = null
    private val viewModel: VodViewModel by viewModel()
    private val categories = ArrayList<VodCategory>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_celebrity_list)
        initToolbar()
        setToolbarTitle(getString(R.string.celebrity_list_title))

        getAnalytics().logScreenView(this@CelebrityListActivity, "Celebrity_list")

        val fragmentManager = supportFragmentManager
        pagerAdapter = TabPagerAdapter(fragmentManager)
        mViewPager = binding.viewPager
        mViewPager.adapter = pagerAdapter
        // ViewPager raises any limit below 1 to 1, so the pages next to the current one are still
        // created.
        mViewPager.offscreenPageLimit = 0
        // The TabLayout follows whichever adapter the ViewPager holds, including the one later set
        // in populateTabs.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener())

        viewModel.getCelebrityCategories().observe(this, Observer {
            // If checkResource rejects the result, or its data is null, the tabs stay as they
            // were.
            if (checkResource(it)) {
                it.data?.run {
                    // Clearing first means a repeated emission replaces the list instead of adding
                    // to it.
                    categories.clear()

                    // The first tab shows all celebrities
                    categories.add(VodCategory("00", getString(R.string.all)))
                    // Fetched categories follow the "00" entry, so three fetched categories give
                    // four tabs with "all" at index 0.
                    categories.addAll(this)
                    populateTabs()
                }
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling and plays the fade animations on leaving.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    private fun populateTabs() {
        pagerAdapter = TabPagerAdapter(supportFragmentManager)
        mViewPager.adapter = pagerAdapter
        for (i in categories.indices) {
            val tab = binding.tabLayout.newTab()
            binding.tabLayout.addTab(tab)
            val category = categories[i]
            // Each fragment receives only its category code, and the category name becomes the
            // page title.
            pagerAdapter?.addFragment(CelebrityFragment.newInstance(category.code), category.name)
        }
        pagerAdapter?.notifyDataSetChanged()
        // Opens on the first tab, the "all" category.
        binding.tabLayout.getTabAt(0)?.select()
    }

    private class TabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {}
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }
}
