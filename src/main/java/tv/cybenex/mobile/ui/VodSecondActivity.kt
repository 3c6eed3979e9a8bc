/*
 * Shows a grid of video items that arrive as a JSON string extra, with a banner ad at the bottom.
 * onCreate sets up the toolbar, loads the banner, picks a card colour from the promo type, parses
 * the JSON into VodPromoData and builds one grid model per item. Tapping an item logs an analytics
 * event and opens VodInnerActivity with that item's id and type. A configuration change rebuilds
 * the grid from the parsed data, and the banner loader is released in onDestroy.
 */
package tv.cybenex.mobile.ui

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.VodMasterModel
import tv.cybenex.mobile.ad.AdCallback
import tv.cybenex.mobile.ad.SmallRectangleAdLoader
import tv.cybenex.mobile.base.ToolbarBaseActivity
import tv.cybenex.mobile.data.model.AdTag
import tv.cybenex.mobile.data.model.VodData
import tv.cybenex.mobile.data.model.VodPromoData
import tv.cybenex.mobile.databinding.ToolbarListBinding
import tv.cybenex.mobile.extras.bindActivityExtra
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.NetworkChecker
import tv.cybenex.mobile.viewmodel.VodViewModel2

class VodSecondActivity : ToolbarBaseActivity() {

    private lateinit var binding: ToolbarListBinding

    // 底部廣告
    private var bottomBannerTags: ArrayList<AdTag>? = arrayListOf()
    private var bannerAd: SmallRectangleAdLoader? = null

    /**
     * The tap is dropped without feedback when shouldAllowClick() is false or there is no network;
     * mTitle is sent as the screen the click came from.
     */
    private val vodClickCallback: (VodData) -> Unit = { vodData ->
        if (shouldAllowClick()) {
            if (NetworkChecker.isNetworkAvailable(this)) {
                AnalyticsTracker.trackVodClick(vodData.title, mTitle)
                this.startActivity(Intent(this@VodSecondActivity, VodInnerActivity::class.java).apply {
                    putExtra("EXTRA_KEY_VOD_NO", vodData.id)
                    putExtra("EXTRA_KEY_VOD_TYPE", vodData.type)
                    putExtra("EXTRA_KEY_FROM_BACKGROUND", false)
                })
            }
        }
    }

    private val vodViewModel: VodViewModel2 by viewModel()
    private val mVodPromoType: String by bindActivityExtra("EXTRA_KEY_TYPE")
    private val mTitle: String by bindActivityExtra("EXTRA_KEY_TITLE")
    private val mPromoStringData: String by bindActivityExtra("EXTRA_KEY_DATA")

    /**
     * Set only in onCreate, so onConfigurationChanged checks isInitialized before reading it.
     */
    private lateinit var mPromoData: VodPromoData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vod_second)
        navigateBack()
        adjustToolbarForStatusBar()
        makeStatusBarTransparent()
        setToolbarTitle(mTitle)

        loadBottomBanner()

        // 類型 "4" 使用深紅色
        val cardColor = if (mVodPromoType == "4") {
            "#380000"
        } else {
            "#1d1d1d"
        }
        // The colour string goes through the binding's title variable, so type "4" gives "#380000"
        // and any other type gives "#1d1d1d".
        binding.setTitle(cardColor)

        //לקביעת מספר עמודות
        val mainColumnsCount = resources.getInteger(R.integer.main_columns)
        val gridLayoutManager = GridLayoutManager(this, mainColumnsCount)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.setHasFixedSize(true)


        AnalyticsTracker.trackScreen(this, "Vod_$mTitle")

        // When details is empty, no models are built and the grid stays blank.
        mPromoData = Gson().fromJson(mPromoStringData, VodPromoData::class.java)

        if (mPromoData.details.isNotEmpty()) {
            buildVodModels(mPromoData.details)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (::mPromoData.isInitialized) {
            buildVodModels(mPromoData.details)
        }
    }

    private fun buildVodModels(data: ArrayList<VodData>) {
        // Each item's position is captured in its click listener, so a tap passes the matching
        // VodData, and the item id serves as the model id.
        binding.recyclerView.withModels {
            data.forEachIndexed { index, _ ->
            VodMasterModel()
                .setData(data[index])
                .setClickListener(View.OnClickListener {
                    vodClickCallback.invoke(data[index])
                })
                .id(data[index].id)
            .addTo(this)
            }
        }
    }



    private fun loadBottomBanner() {
        // 從 ViewModel 獲取底部廣告設定
        val adPriority = vodViewModel.loadAdPriority()
        // A loader is created whenever the array is non-null, even if it is empty; the ad is
        // loaded into binding.container with the placement "app-vod-more" and an empty callback.
        val bottomBanner = adPriority?.bottomBannerArray
        bottomBannerTags = bottomBanner
        if (bottomBanner != null) {
            bannerAd = SmallRectangleAdLoader(this)
            bannerAd?.load(bottomBannerTags!!, binding.container, "app-vod-more", object : AdCallback {})
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super so the custom exit animation replaces the default one.
        overridePendingTransition(R.anim.shrink_out_left, R.anim.slide_out_right)
    }

    override fun onDestroy() {
        // Releases the banner loader before the activity is torn down.
        bannerAd?.destroy()
        super.onDestroy()
    }
}
