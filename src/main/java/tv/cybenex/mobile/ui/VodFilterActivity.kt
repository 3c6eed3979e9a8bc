/*
 * Shows a grid of VOD entries for the type passed in the extras, filtered by a horizontal category
 * row and a new/hot sort toggle. onCreate builds the adapters first, then initViewModel fetches
 * the categories, prepends an "all" entry and runs the first load. Category taps and sort taps
 * update categoryCode or sortOrder and call loadVods. loadVods detaches the previous query before
 * observing a new one, so only the latest filter fills the grid and the "sort | category" header.
 */
package tv.cybenex.mobile.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.ToolbarBaseActivity
import tv.cybenex.mobile.data.model.VodCategory
import tv.cybenex.mobile.data.room.entity.VodEntity
import tv.cybenex.mobile.databinding.VodFilterBinding
import tv.cybenex.mobile.extension.extra
import tv.cybenex.mobile.viewmodel.VodViewModel
import tv.cybenex.mobile.ui.adapter.VodCategoryAdapter
import tv.cybenex.mobile.ui.adapter.VodEntityAdapter
import tv.cybenex.mobile.utils.SessionUtils

class VodFilterActivity : ToolbarBaseActivity() {
    private val viewModel: VodViewModel by viewModel()
    private val mTitle: String by extra("EXTRA_KEY_TITLE")
    private val mVodType: String by extra("EXTRA_KEY_VOD_TYPE")

    /**
     * These defaults match the initial UI: tv_new is selected in setupView, and "00" is the code
     * of the "all" entry prepended in initViewModel; both names stay empty until setupView sets
     * them.
     */
    private var sortOrder = "fnNewOrder"
    private var categoryCode = "00"
    private var sortName = ""
    private var categoryName = ""

    private lateinit var mVodAdapter: VodEntityAdapter
    private lateinit var mVodFilterAdapter: VodCategoryAdapter
    private val vodList = ArrayList<VodEntity>()
    private val categoryList = ArrayList<VodCategory>()
    /**
     * Keeps the query currently observed so loadVods can remove its observers before starting the
     * next one.
     */
    private var vodsLiveData: LiveData<*>? = null

    /**
     * Any type code other than "02", "05" or "07" is labelled "Drama" for tracking; the state is
     * updated before loadVods so the new query uses the tapped code.
     */
    private val onCategoryClick: (VodCategory, Int) -> Unit = { item, position ->
        val type = when (mVodType) {
            "02" -> "Show"
            "05" -> "Movie"
            "07" -> "Anime"
            else -> "Drama"
        }
        getTracker().trackVodFilter(item.name, type)

        categoryName = item.name
        categoryCode = item.code
        mVodFilterAdapter.setSelected(position)
        loadVods()
    }

    /**
     * Opens the detail screen only when canClick passes and SessionUtils.checkSession returns
     * true; otherwise the tap does nothing.
     */
    private val onVodClick: (VodEntity) -> Unit = { vod ->
        if (canClick()) {
            if (SessionUtils.checkSession(this)) {
                val type = when (mVodType) {
                    "02" -> "Show"
                    "05" -> "Movie"
                    "07" -> "Anime"
                    else -> "Drama"
                }
                getTracker().trackVodClick(vod.title, type)

                val intent = Intent(this, VodInnerActivity::class.java)
                    .putExtra("EXTRA_KEY_VOD_NO", vod.vodNo)
                    .putExtra("EXTRA_KEY_VOD_TYPE", mVodType)
                    .putExtra("EXTRA_KEY_FROM_BACKGROUND", false)
                startActivity(intent)
            }
        }
    }

    private lateinit var binding: VodFilterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vod_filter)

        initToolbar()
        initStatusBar()
        initMenu()
        setToolbarTitle(mTitle)
        // setupView must run before initViewModel, because the observers there use the lateinit
        // adapters and binding views it sets up.
        setupView()
        initViewModel()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.hold, R.anim.slide_down)
    }

    fun onClick(view: View) {
        val type = when (mVodType) {
            "02" -> "Show"
            "05" -> "Movie"
            "07" -> "Anime"
            else -> "Drama"
        }
        // Only tv_new, tv_hot and tv_sticky do anything here; each sort button flips both
        // selection states so exactly one stays highlighted, then reloads with the new order.
        when (view.id) {
            R.id.tv_new -> {
                sortOrder = "fnNewOrder"
                sortName = getString(R.string.vod_sort_new)
                getTracker().trackVodFilter(sortName, type)
                binding.tvNew.isSelected = true
                binding.tvHot.isSelected = false
                loadVods()
            }
            R.id.tv_hot -> {
                sortOrder = "fnHotOrder"
                sortName = getString(R.string.vod_sort_hot)
                getTracker().trackVodFilter(sortName, type)
                binding.tvNew.isSelected = false
                binding.tvHot.isSelected = true
                loadVods()
            }
            R.id.tv_sticky -> {
                // Tapping the sticky title scrolls the collapsed header back into full view.
                binding.appBar.setExpanded(true)
            }
        }
    }

    private fun setupView() {
        // RecyclerView
        mVodAdapter = VodEntityAdapter(vodList, onVodClick)
        binding.recyclerView.adapter = mVodAdapter
        val spanCount = resources.getInteger(R.integer.spans)
        val glm = GridLayoutManager(this, spanCount)
        binding.recyclerView.layoutManager = glm
        binding.recyclerView.setHasFixedSize(true)

        mVodFilterAdapter = VodCategoryAdapter(categoryList, onCategoryClick)
        binding.rvType.adapter = mVodFilterAdapter
        val llm = LinearLayoutManager(this)
        llm.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvType.layoutManager = llm
        binding.rvType.setHasFixedSize(true)

        // Toolbar animation: fade in the sticky title once past half the scroll range
        binding.appBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, offset ->
                val max = binding.appBar.totalScrollRange
                // Offset is zero or negative, so its absolute value is the distance scrolled; e.g.
                // max 200 and offset -150 gives abs 150 > 100, alpha 75/100 = 0.75, and full
                // collapse (abs 200) gives 1.0.
                val abs = Math.abs(offset)
                if (abs > max / 2) {
                    binding.tvSticky.visibility = View.VISIBLE
                    binding.tvSticky.alpha = (abs / 2f) / (max / 2f)
                } else {
                    // At or below half the range the title is hidden and its alpha reset, so it
                    // fades in from zero the next time.
                    binding.tvSticky.visibility = View.GONE
                    binding.tvSticky.alpha = 0f
                }
            }
        )

        // Default sort order
        binding.tvNew.isSelected = true
        // Default header text before any sort button is tapped.
        sortName = getString(R.string.vod_sort_new)

        // Default category name
        categoryName = getString(R.string.vod_all_category)
    }

    private fun initViewModel() {
        viewModel.getVodCategories(mVodType).observe(
            this,
            Observer {
                if (checkResource(it)) {
                    val list = it.data
                    if (list != null) {
                        categoryList.clear()
                        // The "all" entry uses code "00", the same as the initial categoryCode, so
                        // selecting position 0 leaves the filter unchanged.
                        categoryList.add(VodCategory("00", getString(R.string.vod_all_category)))
                        categoryList.addAll(list)
                        mVodFilterAdapter.setData(categoryList)
                        mVodFilterAdapter.setSelected(0)

                        // The first grid load waits for categories, so the header already has the
                        // category name when results arrive.
                        loadVods()
                    }
                }
            }
        )
    }

    private fun loadVods() {
        // Without this, a slower earlier query could still deliver and overwrite the grid after
        // the user picked a newer filter.
        vodsLiveData?.removeObservers(this)
        val liveData = viewModel.getVods(mVodType, categoryCode, sortOrder)
        vodsLiveData = liveData
        liveData.observe(this, Observer {
            // A null result is ignored, leaving the previous list on screen.
            if (it != null) {
                vodList.clear()
                vodList.addAll(it)
                mVodAdapter.setData(vodList)
                // The header reads sortName and categoryName when the result arrives, not when the
                // query started.
                binding.setFilterTitle("$sortName | $categoryName")
            }
        })
    }
}
