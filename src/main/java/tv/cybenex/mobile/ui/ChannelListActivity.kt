/*
 * Shows channel sets as swipeable tabbed pages with a favourites page in front, and loads a bottom
 * banner ad. onCreate reads the starting set id from the intent before loadChannelSets runs, so
 * the observer there can select that tab. Each time HomeViewModel.getChannelSets emits, the
 * observer rebuilds the pager adapter and reselects the tab. Banner slots come from JSON stored in
 * PreferenceStore, and the ad loader created for them is destroyed in onDestroy.
 */
package tv.cybenex.mobile.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.ad.AdCallback
import tv.cybenex.mobile.ad.SmallRectangleAdLoader
import tv.cybenex.mobile.base.ToolbarBaseActivity
import tv.cybenex.mobile.data.model.AdPriority
import tv.cybenex.mobile.data.model.AdTag
import tv.cybenex.mobile.data.room.entity.ChannelSetEntity
import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.databinding.MainBinding2
import tv.cybenex.mobile.extras.enforceSingleScrollDirection
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.ui.adapter.ChannelSetPagerAdapter
import tv.cybenex.mobile.view.SlidingTabLayout
import tv.cybenex.mobile.viewmodel.HomeViewModel

class ChannelListActivity : ToolbarBaseActivity() {
    private val viewModel by viewModel<HomeViewModel>()
    private lateinit var binding: MainBinding2
    private lateinit var channelSetAdapter: ChannelSetPagerAdapter
    private lateinit var mViewPager: ViewPager2
    private lateinit var mTabLayout: SlidingTabLayout
    /**
     * Used as a tab position, not matched against ChannelSetEntity ids.
     */
    private var setId = 1
    private var bottomBanners: ArrayList<AdTag>? = ArrayList()
    private var adManager: SmallRectangleAdLoader? = null

    override fun onBackPressed() {
        super.onBackPressed()
        // Applies the open_enter/close_exit transition after the default back handling.
        overridePendingTransition(R.anim.open_enter, R.anim.close_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_channel_list)
        mTabLayout = binding.slidingTabs
        mViewPager = binding.pager

        navigateBack()
        readSetIdFromIntent()
        setToolbarTitle(getString(R.string.title_channel_list))

        binding.setViewModel(viewModel)
        loadChannelSets()
        loadBottomBanner()
    }

    private fun loadChannelSets() {
        viewModel.getChannelSets().observe(this) { sets ->
            val channelSets = ArrayList<ChannelSetEntity>()
            channelSets.addAll(sets)

            // keep favorite set at first
            channelSets.add(0, ChannelSetEntity(-1, "我的最愛"))
            // A new adapter replaces the previous one on every emission of the LiveData.
            channelSetAdapter = ChannelSetPagerAdapter(this, channelSets)
            mViewPager.adapter = channelSetAdapter
            (mViewPager.getChildAt(0) as RecyclerView).enforceSingleScrollDirection()
            // A limit equal to the page count keeps every page alive instead of recreating pages
            // while swiping.
            mViewPager.offscreenPageLimit = channelSets.size
            mTabLayout.setViewPager(mViewPager)

            // Because the favourites entry sits at position 0, the default setId of 1 selects the
            // first set from the view model, and 0 selects favourites.
            mTabLayout.currentTab = setId
        }
    }

    private fun loadBottomBanner() {
        val store = get<PreferenceStore>()
        // Parses the stored adPriority JSON; the result is null-checked on the next step because
        // parsing can yield null.
        val priority = Gson().fromJson<AdPriority>(
            store.adPriority,
            object : TypeToken<AdPriority>() {}.type
        )

        // When there is no bottomBannerArray no loader is created, so adManager stays null and
        // onDestroy skips it.
        bottomBanners = priority?.bottomBannerArray
        if (bottomBanners != null) {
            adManager = SmallRectangleAdLoader(this)
            // AdCallback is implemented with no overrides, and the banner is placed in
            // toolbarContainer under the "app-channel-list" label.
            adManager?.load(bottomBanners!!, binding.toolbarContainer, "app-channel-list", object : AdCallback {})
        }
    }

    override fun onDestroy() {
        // The loader is released before the superclass teardown runs.
        adManager?.destroy()
        super.onDestroy()
    }

    fun readSetIdFromIntent() {
        intent?.extras?.let { data ->
            setId = data.getInt("EXTRA_KEY_SET_ID", 1)
        }
    }
}
