/*
 * Shows a promo's channels as a single horizontal carousel and lets the user play a channel, open
 * its program guide or toggle it as a favorite, with a bottom banner ad below. onCreate reads the
 * promo JSON from the intent, parses it and collects the channel ids. onResume then queries Room
 * for those ids on a background coroutine and renders the carousel on the main thread. A favorite
 * toggle writes to the favorites table, requeries the same ids and refills the shared channels
 * list before asking Epoxy to rebuild. The channelIds, channels and promo fields are shared state
 * that ties these paths together.
 */
package tv.cybenex.mobile.ui

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.DataBindingUtil
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import tv.cybenex.mobile.ChannelListBigModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.ad.AdCallback
import tv.cybenex.mobile.ad.SmallRectangleAdLoader
import tv.cybenex.mobile.base.ToolbarBaseActivity
import tv.cybenex.mobile.data.model.AdPriority
import tv.cybenex.mobile.data.model.AdTag
import tv.cybenex.mobile.data.model.ChannelWithTwoProgram
import tv.cybenex.mobile.data.model.Promo
import tv.cybenex.mobile.data.room.dao.ChannelDao
import tv.cybenex.mobile.data.room.dao.FavChannelDao
import tv.cybenex.mobile.data.room.entity.FavChannelEntity
import tv.cybenex.mobile.databinding.ListScreenBinding
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.view.CarouselModel

// Builds an explicit intent to T, putting each pair as an extra according to its runtime type
private inline fun <reified T : Activity> Activity.intentFor(vararg params: Pair<String, Any?>): Intent {
    val intent = Intent(this, T::class.java)
    // A null value or an unlisted type matches no branch, so that extra is silently left out.
    // Branch order matters: String is tested before CharSequence, and Array or ArrayList are
    // tested before the general Serializable case.
    params.forEach { (name, value) ->
        when (value) {
            is Int -> intent.putExtra(name, value)
            is Byte -> intent.putExtra(name, value)
            is Char -> intent.putExtra(name, value)
            is Short -> intent.putExtra(name, value)
            is Boolean -> intent.putExtra(name, value)
            is Long -> intent.putExtra(name, value)
            is Float -> intent.putExtra(name, value)
            is Double -> intent.putExtra(name, value)
            is String -> intent.putExtra(name, value)
            is CharSequence -> intent.putExtra(name, value)
            is Parcelable -> intent.putExtra(name, value)
            is Array<*> -> intent.putExtra(name, value as Serializable)
            is ArrayList<*> -> intent.putExtra(name, value as Serializable)
            is Serializable -> intent.putExtra(name, value)
            is BooleanArray -> intent.putExtra(name, value)
            is ByteArray -> intent.putExtra(name, value)
            is ShortArray -> intent.putExtra(name, value)
            is CharArray -> intent.putExtra(name, value)
            is IntArray -> intent.putExtra(name, value)
            is LongArray -> intent.putExtra(name, value)
            is FloatArray -> intent.putExtra(name, value)
            is DoubleArray -> intent.putExtra(name, value)
            is Bundle -> intent.putExtra(name, value)
            is Intent -> intent.putExtra(name, value as Parcelable)
        }
    }
    return intent
}

class ChannelMoreListActivity : ToolbarBaseActivity() {
    companion object {
        private val TAG = ChannelMoreListActivity::class.java.simpleName
    }

    private lateinit var binding: ListScreenBinding
    private lateinit var recyclerView: EpoxyRecyclerView
    private var promo: Promo? = null
    /**
     * Holds the raw extra set by readIntentData; it stays empty when the intent has no extras.
     */
    private var promoJson: String = ""
    private var bottomBanners: ArrayList<AdTag>? = arrayListOf()
    private var adLoader: SmallRectangleAdLoader? = null

    /**
     * channelIds drives every query, while channels is the one mutable list the carousel and its
     * click handlers read from.
     */
    private var channelIds = arrayListOf<Int>()
    private var channels = arrayListOf<ChannelWithTwoProgram>()

    /**
     * Passes the current time in epoch milliseconds along with the ids. The DAO call is
     * synchronous, so both callers run it inside a coroutine.
     */
    private fun queryChannelList(channelIds: ArrayList<Int>): List<ChannelWithTwoProgram> {
        val channelDao = get<ChannelDao>()
        return channelDao.getChannelMoreList(Date().time, channelIds)
    }

    /**
     * Any parse exception yields null, and a null promo means onResume never loads or renders a
     * list.
     */
    private fun parsePromoJson(): Promo? {
        return try {
            Gson().fromJson(promoJson, Promo::class.java)
        } catch (e: Exception) {
            null
        }
    }

    private fun initBottomBanner() {
        val preferenceStore =
            get<PreferenceStore>()

        // The banner is only loaded when the stored ad priority has a bottomBannerArray.
        val adPriority = Gson().fromJson<AdPriority>(
            preferenceStore.adPriority,
            object : TypeToken<AdPriority>() {}.type
        )

        // If the stored priority or its bottomBannerArray is null, no loader is created and
        // adLoader stays null, which onDestroy tolerates.
        bottomBanners = adPriority?.bottomBannerArray
        if (bottomBanners != null) {
            adLoader = SmallRectangleAdLoader(this)
            // The empty AdCallback object means no ad event changes anything on this screen.
            adLoader?.load(
                bottomBanners!!,
                binding.container,
                "app-channelhome-more",
                object : AdCallback {}
            )
        }
    }

    /**
     * Dispatches on the clicked view's id, with two ids mapped to each action. The promo!! calls
     * hold because the carousel is only built from onResume when promo is non-null.
     */
    private val itemClickListener: (View, ChannelWithTwoProgram) -> Unit =
        { view: View, data: ChannelWithTwoProgram ->
            when (view.id) {
                R.id.main_txt_channel_name, R.id.play -> { //link to live tv
                    AnalyticsTracker.trackChannelPlay(data.name, promo!!.title)
                    startActivity(
                        this.intentFor<LiveNewActivity>(
                            "EXTRA_KEY_CHANNEL_ID" to data.channelId,
                            "EXTRA_KEY_SET_ID" to 1,
                            "EXTRA_KEY_FROM_BACKGROUND" to false
                        )
                    )
                }

                R.id.main_btn_fav, R.id.fav -> {//do fav
                    // An isFav of 0 is logged as "like" and any other value as "unlike".
                    if (data.isFav == 0) {
                        AnalyticsTracker.trackChannelFavClick("like", data.name)
                    } else {
                        AnalyticsTracker.trackChannelFavClick("unlike", data.name)
                    }

                    updateFavorite(data.isFav, data.channelId)
                }

                R.id.main_epg_wrapper, R.id.play_tip -> { //link to epg
                    AnalyticsTracker.trackChannelProgramClick(data.name, promo!!.title)
                    startActivity(
                        this.intentFor<ProgramActivity>(
                            "EXTRA_KEY_ASSET_ID" to data.assetId,
                            "EXTRA_KEY_CHANNEL_NAME" to "${data.no} ${data.name}",
                            "EXTRA_KEY_CHANNEL_LOGO" to data.logoMobile
                        )
                    )
                }
            }
        }

    /**
     * Runs on GlobalScope, deleting the row when isFav is 1 and inserting it otherwise. It then
     * reloads the whole list so every isFav flag is fresh, and swaps the list contents on the UI
     * thread.
     */
    private fun updateFavorite(isFav: Int, channelId: Int) {
        GlobalScope.launch {
            val favChannelDao = get<FavChannelDao>()
            if (isFav == 1) {
                favChannelDao.delete(
                    FavChannelEntity(channelId)
                )
            } else {
                favChannelDao.insert(
                    FavChannelEntity(channelId)
                )
            }

            val updated = queryChannelList(channelIds)
            runOnUiThread {
                channels.clear()
                channels.addAll(updated)

                // requestModelBuild re-runs the withModels block from renderChannelCarousel. That
                // block was handed this same channels list, so it sees the refilled contents.
                recyclerView.requestModelBuild()
            }
        }
    }

    private fun renderChannelCarousel(channelItems: List<ChannelWithTwoProgram>) {
        val orientation = resources.configuration.orientation
        val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE
        val isTablet = isTablet()
        // Horizontal padding is 56dp in landscape and 12dp in portrait, with 0 spacing between
        // items. It is computed once per render call, not on each model rebuild.
        val carouselPadding = if (isLandscape) {
            Carousel.Padding.dp(
                56, 0, 56, 0,
                0
            )
        } else {
            Carousel.Padding.dp(
                12, 0, 12, 0,
                0
            )
        }
        recyclerView.withModels {
            val modelList: ArrayList<ChannelListBigModel> = arrayListOf()
            for (i in 0 until channelItems.size) {
                val channelModel = ChannelListBigModel()
                channelModel.setIds(channelItems[i].channelId)
                channelModel.setChannel(channelItems[i])
                channelModel.setIsTablet(isTablet)
                // The handler reads channels[i] at click time, not at build time. The size check
                // stops indexing while the list is empty between clear and addAll.
                channelModel.setClickListener(View.OnClickListener {
                    if (channels.size > 0) {
                        itemClickListener.invoke(it, channels[i])
                    }

                })
                modelList.add(channelModel)
            }
            // All channel models go into one carousel whose stable id is "list".
            CarouselModel().run {
                id("list")
                models(modelList)
                padding(carouselPadding)
                addTo(this@withModels)
            }
        }

    }

    /**
     * When the intent has no extras, promoJson keeps its previous value; a missing key gives the
     * empty default.
     */
    fun readIntentData() {
        intent?.let { thisIntent ->
            thisIntent.extras?.let { bundle ->
                promoJson = bundle.getString("EXTRA_KEY_DATA", "")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_channel_more_list)
        recyclerView = binding.recyclerView
        navigateBack()
        readIntentData()
        promo = parsePromoJson()
        promo?.let { promo ->
            setToolbarTitle(promo.title)
            AnalyticsTracker.trackScreen(this, "channel_list_${promo.title}")
            // Ids keep detailList order, and a null detailList leaves the list empty.
            channelIds = arrayListOf()
            promo.detailList?.forEach {
                channelIds.add(it.channelId)
            }
        }

        // The banner is set up even when the promo failed to parse.
        initBottomBanner()
    }

    override fun onResume() {
        super.onResume()
        // Requeries on every resume, so the carousel is rebuilt each time the screen returns to
        // the foreground.
        if (promo != null) {
            // Room answers off the main thread; the carousel is built back on it.
            GlobalScope.launch {
                val loaded = queryChannelList(channelIds)
                runOnUiThread {
                    channels.clear()
                    channels.addAll(loaded)
                    renderChannelCarousel(channels)
                }
            }
        }
    }

    override fun onDestroy() {
        // The loader is destroyed before super.onDestroy so the ad is released while the activity
        // still exists.
        adLoader?.destroy()
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Applies the slide-out animation to the transition started by the back press.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
