/*
 * Shows paged search results for a keyword passed in as an activity extra. onCreate first requests
 * the total match count. Only once handleResource accepts that result does it start the first
 * detail load, and the scroll listener requests each later page. Loaded rows build up in mData,
 * and buildModels rebuilds the whole Epoxy list from mData after every accepted result. It uses
 * totalCount and page to decide whether a load-more row follows the items.
 */
package tv.cybenex.mobile.ui

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import org.koin.androidx.viewmodel.ext.android.getViewModel
import tv.cybenex.mobile.HeaderModel
import tv.cybenex.mobile.ItemSearchLoadMoreModel
import tv.cybenex.mobile.ItemSearchVodMasterModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.ToolbarBaseActivity
import tv.cybenex.mobile.data.model.SearchCount
import tv.cybenex.mobile.data.model.SearchDetail
import tv.cybenex.mobile.databinding.AppBarListBinding
import tv.cybenex.mobile.extras.bindActivityExtra
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.AppUtils
import tv.cybenex.mobile.utils.EndlessScrollListener
import tv.cybenex.mobile.viewmodel.SearchViewModel

class SearchDetailActivity : ToolbarBaseActivity() {
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<SearchViewModel>() // Koin lazy injection
    }

    private lateinit var binding: AppBarListBinding

    /**
     * Read from the launching intent's extras under EXTRA_KEY_DATA and used for the toolbar title,
     * the count request and every page request.
     */
    private val mKeyword by bindActivityExtra<String>("EXTRA_KEY_DATA")
    /**
     * Grows with each accepted page and is never cleared here, so buildModels always draws every
     * row loaded so far.
     */
    private val mData = ArrayList<SearchDetail>()

    // start offset of the next batch, advanced by pageSize on each load
    private var page = 1
    private val pageSize = 20
    private var hasMore = false
    private var totalCount = 0

    private val layoutManager = LinearLayoutManager(this)
    private lateinit var mRecyclerView: EpoxyRecyclerView
    private val scrollListener: EndlessScrollListener =
        object : EndlessScrollListener(layoutManager) {
            // current_page is ignored and page moves by pageSize instead, so successive loads
            // request offsets 1, 21, 41 and so on.
            override fun onLoadMore(current_page: Int) {
                page += pageSize
                loadDetails(true)
            }
        }

    /**
     * When silent is true the loading indicator is left alone, so only the first load toggles it.
     * Each call observes a new LiveData from the view model, bound to this activity's lifecycle.
     */
    private fun loadDetails(silent: Boolean) {
        viewModel.searchDetailsPaged(mKeyword, page, pageSize)
            .observe(this, object : Observer<Resource<List<SearchDetail>>> {
                override fun onChanged(resource: Resource<List<SearchDetail>>) {
                    if (!silent) {
                        binding.setLoading(resource.status == Status.LOADING)
                    }
                    // Rows are appended only when handleResource accepts the resource. An empty or
                    // null list adds nothing, but the list is still rebuilt, which updates the
                    // load-more row.
                    if (handleResource(resource)) {
                        resource.data?.let {
                            if (it.isNotEmpty()) {
                                mData.addAll(it)
                            }
                        }
                        buildModels()
                    }
                }
            })
    }

    private fun openVodDetail(detail: SearchDetail) {
        val intent = Intent(this@SearchDetailActivity, VodInnerActivity::class.java).apply {
            putExtra("EXTRA_KEY_VOD_NO", detail.vodNo)
            // A seq of 0 is passed on as -1, and any other value goes through unchanged.
            putExtra("EXTRA_KEY_SEQ", if (detail.seq == 0) (-1) else detail.seq)
            putExtra("EXTRA_KEY_VOD_TYPE", detail.vodType)
            putExtra("EXTRA_KEY_FROM_BACKGROUND", false)
        }
        startActivity(intent)
    }

    private fun buildModels() {
        // Example with totalCount 45: at page 1 the check is 45 >= 21, true. At page 21 it is 45 >=
        // 41, true. At page 41 it is 45 >= 61, false, so the load-more row disappears.
        hasMore = totalCount >= page + pageSize

        mRecyclerView.withModels {
            HeaderModel().apply {
                id("header")
                setTopValue(10f)
                setBottomValue(10f)
            }.addTo(this)
            for (i in 0 until mData.size) {
                val genre = AppUtils.getVodTypeLabel(this@SearchDetailActivity, mData[i].vodType)
                // Only rows whose vodType is one of these four codes get a model. Any other row is
                // kept in mData but is not shown.
                when (mData[i].vodType) {
                    "01", "02", "05", "07" -> {
                        ItemSearchVodMasterModel().apply {
                            id(mData[i].vodNo)
                            setDetail(mData[i])
                            setVodStrType(genre)
                            setClickListener { _ ->
                                openVodDetail(mData[i])
                            }
                        }.addTo(this)
                    }
                    else -> {
                    }
                }
            }
            ItemSearchLoadMoreModel().apply {
                id("LoadMore")
            }.addIf(hasMore, this)
            HeaderModel().apply {
                id("footer")
                setTopValue(10f)
                setBottomValue(10f)
            }.addTo(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_detail)
        navigateBack()
        setToolbarTitle("『${mKeyword}』的搜尋結果")

        AnalyticsTracker.trackScreen(this@SearchDetailActivity, "search-result")

        mRecyclerView = binding.recyclerView
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.addOnScrollListener(scrollListener)

        // The count must arrive before details load because buildModels compares totalCount with
        // page. If the count resource has no data, totalCount stays 0, and 0 >= 21 is false, so no
        // load-more row appears.
        viewModel.searchCountByKeyword(mKeyword)
            .observe(this, object : Observer<Resource<SearchCount>> {
                override fun onChanged(resource: Resource<SearchCount>) {
                    if (handleResource(resource)) {
                        binding.setLoading(resource.status == Status.LOADING)
                        if (handleResource(resource)) {
                            resource.data?.let {
                                totalCount = it.fnTOTAL_COUNT
                            }
                            loadDetails(false)
                        }
                    }
                }
            })
    }

    companion object {
        private val SIMPLE_NAME = SearchDetailActivity::class.java.simpleName
    }
}
