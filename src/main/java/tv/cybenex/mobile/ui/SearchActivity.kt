/*
 * Runs the search screen. A submitted query is fetched through SearchViewModel as a chain of
 * LiveData calls, and each step starts the next only once handleResource accepts its result. Every
 * step writes into the shared searchDetailList, which rebuildModels turns into Epoxy rows. For
 * category "00" the chain is loadAllDetails, loadPreviewDetails, loadSearchCount, then
 * loadDetails; a category picked in TypeSelectSheet starts at loadSearchCount. Marker entries with
 * vodType "line" or "lineWithMore" sit in the same list to draw separators, and scrolling appends
 * further sorted pages while totalCount allows.
 */
package tv.cybenex.mobile.ui

import android.app.SearchManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.ItemSearchDetailArticleBindingModel
import tv.cybenex.mobile.ItemSearchDetailCelebrityBindingModel
import tv.cybenex.mobile.ItemSearchDetailDramaBindingModel
import tv.cybenex.mobile.ItemSearchDetailEducationBindingModel
import tv.cybenex.mobile.ItemSearchDetailMovieBindingModel
import tv.cybenex.mobile.ItemSearchDetailShopBindingModel
import tv.cybenex.mobile.ItemSearchDetailShowBindingModel
import tv.cybenex.mobile.ItemSearchLineModel
import tv.cybenex.mobile.ItemSearchLoadMoreModel
import tv.cybenex.mobile.ItemSearchVodMasterModel
import tv.cybenex.mobile.HeaderModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.SearchChannelModel
import tv.cybenex.mobile.SearchDetailAnimeModel
import tv.cybenex.mobile.ad.AdCallback
import tv.cybenex.mobile.ad.SmallRectangleAdLoader
import tv.cybenex.mobile.base.ToolbarBaseActivity
import tv.cybenex.mobile.data.model.AdTag
import tv.cybenex.mobile.data.model.Keyword
import tv.cybenex.mobile.data.model.SearchCount
import tv.cybenex.mobile.data.model.SearchDetail
import tv.cybenex.mobile.databinding.SearchLayoutBinding
import tv.cybenex.mobile.extras.browse
import tv.cybenex.mobile.extras.getSearchManager
import tv.cybenex.mobile.home.EmptyFooterModel
import tv.cybenex.mobile.links.SiteUrls
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.AppUtils
import tv.cybenex.mobile.utils.EndlessScrollListener
import tv.cybenex.mobile.view.TypeSelectSheet
import tv.cybenex.mobile.viewmodel.SearchViewModel

/**
 * Implements TypeSelectSheet.ItemClickListener so the sheet opened from the fab reports the picked
 * category back through onItemClick.
 */
class SearchActivity : ToolbarBaseActivity(), TypeSelectSheet.ItemClickListener {

    /**
     * Resolved lazily by Koin, so it is first touched in onCreate.
     */
    private val viewModel: SearchViewModel by viewModel()
    /**
     * The same instance is handed to scrollListener and set on recyclerView in onCreate, so the
     * listener reads the positions of the list it watches.
     */
    private val layoutManager = LinearLayoutManager(this)

    private lateinit var recyclerView: EpoxyRecyclerView
    private lateinit var binding: SearchLayoutBinding

    /**
     * Stays null until getKeywords succeeds; renderKeywords builds one chip per entry.
     */
    private var keywordList: List<Keyword>? = null
    private var searchView: SearchView? = null

    /**
     * Recomputed on every rebuildModels; it picks the load-more row or the empty footer as the
     * last row.
     */
    private var hasMore: Boolean = false
    /**
     * A 1-based start offset, not a page index: it goes 1, 21, 41 as pageSize is added. It is
     * reset to 1 on a new query or category.
     */
    private var page: Int = 1
    private val pageSize: Int = 20
    /**
     * Set only by loadSearchCount. It keeps its previous value when a count result carries no
     * data, and it gates both paging and hasMore.
     */
    private var totalCount: Int = 0
    private var typeSheet: TypeSelectSheet? = null
    private var adLoader: SmallRectangleAdLoader? = null
    /**
     * "00" runs the full four-step chain and adds the header row. Any other code comes from
     * TypeSelectSheet and loads only counted, sorted pages.
     */
    private var category: String = "00"
    private var keyword: String = ""
    /**
     * Holds real results and marker rows in display order. Steps only append to it; it is emptied
     * only in loadAllDetails and onItemClick.
     */
    private val searchDetailList: ArrayList<SearchDetail> = ArrayList()
    private var adTags: ArrayList<AdTag>? = ArrayList()

    /**
     * Appends pages for the current keyword and category; resetState is called whenever a new list
     * starts.
     */
    private val scrollListener: EndlessScrollListener = object : EndlessScrollListener(layoutManager) {
        override fun onLoadMore(totalItemsCount: Int) {
            // Fetches another page only while totalCount reaches offset plus page size. With
            // totalCount 45, offset 1 gives 21 and loads, and offset 21 gives 41 and loads. Offset
            // 41 gives 61, so loading stops there.
            if (totalCount >= (page + pageSize)) {
                AnalyticsTracker.trackSearchMore(keyword, "detail")
                // page must move before loadDetails, which reads it as the start offset of the
                // next request; true keeps the error flag untouched while paging.
                page += pageSize
                loadDetails(true)
            }
        }
    }

    private val queryListener: SearchView.OnQueryTextListener = object : SearchView.OnQueryTextListener {
        // Typing does nothing; a search starts only on submit.
        override fun onQueryTextChange(query: String?): Boolean = false

        override fun onQueryTextSubmit(query: String?): Boolean {

            // A null or empty query is ignored. Either way false is returned, so SearchView's own
            // submit handling also runs.
            if (TextUtils.isEmpty(query).not() && query != null) {
                AnalyticsTracker.trackSearchResult(query)
                // The listener's internal state restarts, so the new list can trigger onLoadMore
                // again from the top.
                scrollListener.resetState()
                page = 1
                category = "00"
                // The label is reset to match category "00" before results arrive.
                binding.setKeyword(AppUtils.getVodTypeLabel(this@SearchActivity, category))
                binding.setLoading(false)
                searchView?.clearFocus()
                // Only the drawn rows are cleared here; searchDetailList itself is emptied once
                // loadAllDetails gets a result.
                recyclerView.clear()
                keyword = query
                loadAllDetails()
            }

            return false
        }
    }

    /**
     * First step for category "00". It asks for up to 100 results from offset 1, replaces
     * searchDetailList with them, then hands over to loadPreviewDetails.
     */
    private fun loadAllDetails() {
        viewModel.searchDetails(keyword, 1, 100).observe(this, object : Observer<Resource<List<SearchDetail>>> {
            override fun onChanged(t: Resource<List<SearchDetail>>) {
                // The binding's error flag is true only while the status is LOADING, and it drops
                // once a result arrives.
                binding.setError(t.status == Status.LOADING)
                if (handleResource(t)) {
                    searchDetailList.clear()
                    // With no data, no separator is added and the list stays empty, but the chain
                    // still goes on.
                    if (t.data.isNullOrEmpty().not()) {
                        searchDetailList.addAll(t.data!!)
                        // Marker row drawn by rebuildModels as a plain separator; its id becomes
                        // "line" plus "channel".
                        searchDetailList.add(SearchDetail(vodNo = "channel", vodType = "line"))
                    }
                    // Runs only after the list was replaced, so the preview rows land after this
                    // block.
                    loadPreviewDetails()
                }
            }
        })
    }

    /**
     * Fetches the hit count for the keyword in the current category, stores it in totalCount, then
     * always calls loadDetails(false) for the first sorted page.
     */
    private fun loadSearchCount() {
        viewModel.searchCount(keyword, category).observe(this, object : Observer<Resource<SearchCount>> {
            override fun onChanged(t: Resource<SearchCount>) {
                binding.setError(t.status == Status.LOADING)
                if (handleResource(t)) {
                    t.data?.let {
                        totalCount = it.fnTOTAL_COUNT
                        // The loading flag is raised only in the "00" view and only when something
                        // matched. With totalCount 0 it stays as it was.
                        if (category == "00" && totalCount > 0) {
                            binding.setLoading(true)
                        }
                    }
                    // Runs even when the result carried no count, in which case totalCount keeps
                    // its earlier value.
                    loadDetails(false)
                }
            }
        })
    }

    /**
     * Requests pageSize items from offset page in "DESC" order and appends them. silentLoading is
     * true for scroll paging, so the error flag is left alone then.
     */
    private fun loadDetails(silentLoading: Boolean) {
        viewModel.searchDetailsSorted(keyword, category, page, pageSize, "DESC").observe(this, object : Observer<Resource<List<SearchDetail>>> {
            override fun onChanged(t: Resource<List<SearchDetail>>) {
                if (silentLoading.not()) binding.setError(t.status == Status.LOADING)
                if (handleResource(t)) {
                    t.data?.let {
                        // An empty page adds nothing but still triggers a rebuild, which
                        // recomputes hasMore and the footer.
                        if (it.isEmpty().not()) searchDetailList.addAll(it)
                    }
                    // Every page rebuilds all rows from the whole list, not just the new ones.
                    rebuildModels()
                }
            }
        })
    }

    /**
     * Fetches five results from offset 1 to show a short preview block under the first block, then
     * continues to loadSearchCount.
     */
    private fun loadPreviewDetails() {
        viewModel.searchDetailsPaged(keyword, 1, 5).observe(this, object : Observer<Resource<List<SearchDetail>>> {
            override fun onChanged(t: Resource<List<SearchDetail>>) {
                binding.setError(t.status == Status.LOADING)
                if (handleResource(t)) {
                    t.data?.let {
                        if (it.isEmpty().not()) {
                            // Five results means more exist: four are shown plus a "lineWithMore"
                            // row that opens the full list. With three results all three are added
                            // with a plain "line"; with none, nothing is added.
                            if (it.size > 4) {
                                for (i in 0..3) {
                                    searchDetailList.add(it[i])
                                }
                                searchDetailList.add(SearchDetail(vodNo = "vod", vodType = "lineWithMore"))
                            } else {
                                searchDetailList.addAll(it)
                                searchDetailList.add(SearchDetail(vodNo = "vod", vodType = "line"))
                            }
                        }
                    }
                    // Called even when the preview was empty, so the count and sorted pages still
                    // load.
                    loadSearchCount()
                }
            }
        })
    }

    /**
     * Opens VodInnerActivity for a result and logs the click. Rows with seq 0 count as "master"
     * and send seq -1; any other seq is passed through as "detail".
     */
    private fun openDetail(detail: SearchDetail) {
        // For example, seq 0 gives "master" and EXTRA_KEY_SEQ -1, while seq 3 gives "detail" and
        // EXTRA_KEY_SEQ 3.
        val from: String = if (detail.seq == 0) "master" else "detail"
        AnalyticsTracker.trackSearchClick(detail.titleM, detail.vodType, from)

        // A local label that shadows the category field; the field is not changed.
        val category: String = AppUtils.getVodTypeLabel(this, detail.vodType)
        startActivity(
            Intent(this, VodInnerActivity::class.java)
                .putExtras(
                    bundleOf(
                        "EXTRA_KEY_CATEGORY" to category,
                        "EXTRA_KEY_VOD_NO" to detail.vodNo,
                        "EXTRA_KEY_SEQ" to if (detail.seq != 0) detail.seq else -1,
                        "EXTRA_KEY_VOD_TYPE" to detail.vodType,
                        "EXTRA_KEY_FROM_BACKGROUND" to false
                    )
                )
        )
    }

    /**
     * Sets up the screen once: binding, banner, keyword chips, list, search box, close button and
     * the category fab.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created first, since every later step reads views from it.
        binding = DataBindingUtil.setContentView<SearchLayoutBinding>(this, R.layout.activity_search)

        this.navigateBack()

        AnalyticsTracker.trackScreen(this, "search")

        // Runs after setContentView because the ad is loaded into binding.frame.
        setupBanner()

        // Keyword chips are built each time a result passes handleResource with data.
        viewModel.getKeywords().observe(this, object : Observer<Resource<List<Keyword>>> {
            override fun onChanged(t: Resource<List<Keyword>>) {
                if (handleResource(t)) {
                    t.data?.let {
                        keywordList = it
                        renderKeywords()
                    }
                }
            }
        })

        recyclerView = binding.list
        recyclerView.setLayoutManager(layoutManager)
        // The endless listener is attached once here; it survives new searches through resetState.
        recyclerView.addOnScrollListener(scrollListener)

        searchView = binding.searchView

        searchView?.let {
            val searchManager: SearchManager? = this.getSearchManager()
            // If the system SearchManager is null, null searchable info is set.
            it.setSearchableInfo(searchManager?.getSearchableInfo(componentName))
        }

        searchView?.setOnQueryTextListener(queryListener)
        // Focus goes to the search box so typing can start at once.
        searchView?.requestFocus()

        // Fetches the close button of the AppCompat SearchView by its id so its click can be
        // replaced.
        val closeButton: ImageView? = searchView?.findViewById<View>(R.id.search_close_btn) as ImageView?
        closeButton?.setOnClickListener(View.OnClickListener {
            // submit is false, so clearing the text starts no search. Rows and flags are reset,
            // while searchDetailList keeps its entries until the next chain clears it.
            searchView?.setQuery("", false)
            recyclerView.clear()
            binding.setEmpty(false)
            binding.setRefreshing(false)
            binding.setLoading(false)
        })
        // The sheet opens with the current category so it can show what is selected; the choice
        // returns through onItemClick.
        binding.fab.setOnClickListener {
            typeSheet = TypeSelectSheet.newInstance(category)
            typeSheet?.show(supportFragmentManager, TypeSelectSheet.classSimpleName)
        }
        // Sets the label for the initial "00" category before any search.
        binding.setKeyword(AppUtils.getVodTypeLabel(this, category))
    }

    override fun onDestroy() {
        // The ad loader is released before the activity's own teardown; it is null when no banner
        // tags were found.
        adLoader?.destroy()
        super.onDestroy()
    }

    /**
     * Applies a category from TypeSelectSheet to the current keyword: it resets paging, clears
     * both the rows and the list, then reloads.
     */
    override fun onItemClick(type: String) {
        type?.let {
            AnalyticsTracker.trackSearchFilter(keyword, it)
            scrollListener.resetState()
            category = type
            page = 1
            recyclerView.clear()
            searchDetailList.clear()
            // "00" rebuilds the full mixed view; any other code skips the all-results and preview
            // steps and loads only counted, sorted pages.
            if (category == "00") {
                loadAllDetails()
            } else {
                loadSearchCount()
            }
        }
    }

    /**
     * Loads the bottom banner with placement "app-search" when the view model has banner tags. The
     * passed AdCallback overrides nothing.
     */
    private fun setupBanner() {
        adTags = viewModel.getAdPriority()?.bottomBannerArray
        // With no tags, no loader is created and adLoader stays null.
        adTags?.let {
            adLoader = SmallRectangleAdLoader(this)
            adLoader?.load(it, binding.frame, "app-search", object : AdCallback {})
        }
    }

    private fun renderKeywords() {
        // Each keyword becomes a rounded chip added to tagsLayout. For an empty list the range
        // 0..-1 is empty, so nothing is added.
        keywordList?.let { keywordList ->
            for (index in 0..(keywordList.size - 1)) {
                val textView: TextView = TextView(this)
                textView.text = keywordList[index].fsKEYWORD
                textView.background = ContextCompat.getDrawable(this, R.drawable.shape_rounded_corner_gray)
                textView.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension resource, already in
                // pixels, is used as it stands.
                textView.setTextSize(0, resources.getDimension(R.dimen.text_size_small))
                // Padding and the margins below are raw pixel values, not dp.
                textView.setPadding(27, 18, 27, 18)
                val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(18, 27, 18, 27)
                textView.layoutParams = layoutParams
                textView.setOnClickListener {
                    AnalyticsTracker.trackSearchKeywordClick(keywordList[index].fsKEYWORD)
                    // Passing true submits the query, which runs queryListener.onQueryTextSubmit
                    // exactly as a typed search would.
                    binding.searchView.setQuery(keywordList[index].fsKEYWORD, true)
                }
                binding.tagsLayout.addView(textView)
            }
        }
    }

    /**
     * Redraws the whole list from searchDetailList and the current category, then adds a load-more
     * row or a footer.
     */
    private fun rebuildModels() {
        binding.setRefreshing(false)
        // The empty flag is always set here; refreshing is turned back on only when the list has
        // no entries.
        binding.setEmpty(true)

        if (searchDetailList.isEmpty()) {
            binding.setRefreshing(true)
        }

        binding.setKeyword(AppUtils.getVodTypeLabel(this, category))
        // Same rule as onLoadMore. With totalCount 30 and page 1, 30 >= 21 shows the load-more
        // row; at page 21, 30 >= 41 fails and the footer shows.
        hasMore = (totalCount >= (page + pageSize))

        // Epoxy diffs the new models against the previous ones by id, so ids must stay stable for
        // a given entry.
        recyclerView.withModels {
            // The header row appears only in the "00" view.
            if (category == "00") {
                HeaderModel().setIdLabel("header").setTopValue(10f).setBottomValue(10f).addTo(this)
            }

            // Items with episodes get the master row, the others the detail row
            searchDetailList.forEachIndexed { i, detail ->
                val typeDesc: String = AppUtils.getVodTypeLabel(this@SearchActivity, searchDetailList[i].vodType)
                // Picks row models by vodType. Content codes get a master row or a detail row,
                // while "line" and "lineWithMore" are separator markers. Unknown types fall to
                // else.
                when (searchDetailList[i].vodType) {
                    "04" -> {
                        ItemSearchVodMasterModel()
                            .setIdWithString(searchDetailList[i].vodNo)
                            .setDetail(searchDetailList[i])
                            .setVodStrType(typeDesc)
                            .setClickListener(View.OnClickListener {
                                // Listeners read searchDetailList[i] when tapped, so they see
                                // whatever entry sits at index i at that moment.
                                openDetail(searchDetailList[i])
                            })
                            .addIf(searchDetailList[i].totalEpisode != -1, this)

                        ItemSearchDetailEducationBindingModel()
                            .withIdText(searchDetailList[i].vodNo, searchDetailList[i].seq.toLong())
                            .detail(searchDetailList[i])
                            .vodStrType(typeDesc)
                            .clickListener(View.OnClickListener {
                                openDetail(searchDetailList[i])
                            })
                            .addIf(searchDetailList[i].totalEpisode == -1, this)
                    }
                    "05" -> {
                        ItemSearchVodMasterModel()
                            .setIdWithString(searchDetailList[i].vodNo)
                            .setDetail(searchDetailList[i])
                            .setVodStrType(typeDesc)
                            .setClickListener(View.OnClickListener {
                                openDetail(searchDetailList[i])
                            })
                            .addIf(searchDetailList[i].totalEpisode != -1, this)

                        ItemSearchDetailMovieBindingModel()
                            .id(searchDetailList[i].vodNo, searchDetailList[i].seq.toLong())
                            .detail(searchDetailList[i])
                            .vodStrType(typeDesc)
                            .clickListener(View.OnClickListener {
                                openDetail(searchDetailList[i])
                            })
                            .addIf(searchDetailList[i].totalEpisode == -1, this)
                    }
                    "06" -> {
                        // "06" has no master row. An entry is shown only when totalEpisode is -1,
                        // and a tap opens CelebrityPlayerActivity directly, without openDetail's
                        // click tracking.
                        ItemSearchDetailCelebrityBindingModel()
                            .withIdText(searchDetailList[i].vodNo, searchDetailList[i].seq.toLong())
                            .detail(searchDetailList[i])
                            .vodStrType(typeDesc)
                            .clickListener(View.OnClickListener {
                                startActivity(
                                    Intent(this@SearchActivity, CelebrityPlayerActivity::class.java).putExtras(
                                        bundleOf(
                                            "EXTRA_KEY_VOD_NO" to searchDetailList[i].vodNo,
                                            "EXTRA_KEY_SEQ" to searchDetailList[i].seq,
                                            "EXTRA_KEY_FROM_BACKGROUND" to false
                                        )
                                    )
                                )
                            })
                            .addIf(searchDetailList[i].totalEpisode == -1, this)
                    }
                    "07" -> {
                        ItemSearchVodMasterModel()
                            .setIdWithString(searchDetailList[i].vodNo)
                            .setDetail(searchDetailList[i])
                            .setVodStrType(typeDesc)
                            .setClickListener(View.OnClickListener {
                                openDetail(searchDetailList[i])
                            })
                            .addIf(searchDetailList[i].totalEpisode != -1, this)

                        SearchDetailAnimeModel()
                            .withIdKeyAndLong(searchDetailList[i].vodNo, searchDetailList[i].seq.toLong())
                            .setSearchDetail(searchDetailList[i])
                            .setVodStrType(typeDesc)
                            .setClickListener(View.OnClickListener {
                                openDetail(searchDetailList[i])
                            })
                            .addIf(searchDetailList[i].totalEpisode == -1, this)
                    }
                    "08" -> {
                        // Articles are always added, with vodNo as the only id part, and they are
                        // not split by totalEpisode.
                        ItemSearchDetailArticleBindingModel()
                            .withIdText(searchDetailList[i].vodNo)
                            .detail(searchDetailList[i])
                            .clickListener(View.OnClickListener {
                                AnalyticsTracker.trackSearchClick(searchDetailList[i].titleM, searchDetailList[i].vodType, "detail")
                                // The page URL is SiteUrls.baseUrl, then viewModel.getCachedString(),
                                // then the article vodNo.
                                val url: String = SiteUrls.baseUrl + viewModel.getCachedString() + searchDetailList[i].vodNo
                                // Above API 19 the article opens inside ArticleActivity with the
                                // built URL; otherwise it goes to the browse extension.
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                                    startActivity(Intent(this@SearchActivity, ArticleActivity::class.java).putExtras(
                                        bundleOf(
                                            "EXTRA_KEY_ARTICLE_ID" to searchDetailList[i].vodNo,
                                            "EXTRA_KEY_FROM_BACKGROUND" to false,
                                            "EXTRA_KEY_PAGE_URL" to url
                                        )
                                    ))
                                } else {
                                    this@SearchActivity.browse(url)
                                }
                            })
                            .vodStrType(typeDesc)
                            .addTo(this)
                    }
                    "09" -> {
                        ItemSearchVodMasterModel()
                            .setIdWithString(searchDetailList[i].vodNo)
                            .setDetail(searchDetailList[i])
                            .setVodStrType(typeDesc)
                            .setClickListener(View.OnClickListener {
                                openDetail(searchDetailList[i])
                            })
                            .addIf(searchDetailList[i].totalEpisode != -1, this)

                        ItemSearchDetailShopBindingModel()
                            .id(searchDetailList[i].vodNo, searchDetailList[i].seq.toLong())
                            .detail(searchDetailList[i])
                            .vodStrType(typeDesc)
                            .clickListener(View.OnClickListener {
                                openDetail(searchDetailList[i])
                            })
                            .addIf(searchDetailList[i].totalEpisode == -1, this)
                    }
                    "02" -> {
                        ItemSearchVodMasterModel()
                            .setIdWithString(searchDetailList[i].vodNo)
                            .setDetail(searchDetailList[i])
                            .setVodStrType(typeDesc)
                            .setClickListener(View.OnClickListener {
                                openDetail(searchDetailList[i])
                            })
                            .addIf(searchDetailList[i].totalEpisode != -1, this)

                        ItemSearchDetailShowBindingModel()
                            .id(searchDetailList[i].vodNo, searchDetailList[i].seq.toLong())
                            .detail(searchDetailList[i])
                            .vodStrType(typeDesc)
                            .clickListener(View.OnClickListener {
                                openDetail(searchDetailList[i])
                            })
                            .addIf(searchDetailList[i].totalEpisode == -1, this)
                    }
                    "01" -> {
                        ItemSearchVodMasterModel()
                            .setIdWithString(searchDetailList[i].vodNo)
                            .setDetail(searchDetailList[i])
                            .setVodStrType(typeDesc)
                            .setClickListener(View.OnClickListener {
                                openDetail(searchDetailList[i])
                            })
                            .addIf(searchDetailList[i].totalEpisode != -1, this)

                        ItemSearchDetailDramaBindingModel()
                            .withIdText(searchDetailList[i].vodNo, searchDetailList[i].seq.toLong())
                            .detail(searchDetailList[i])
                            .vodStrType(typeDesc)
                            .clickListener(View.OnClickListener {
                                openDetail(searchDetailList[i])
                            })
                            .addIf(searchDetailList[i].totalEpisode == -1, this)
                    }
                    "99" -> {
                        // Channel rows open LiveNewActivity with the vodNo as the asset id; the id
                        // pairs "channel" with vodNo.
                        SearchChannelModel()
                            .withIdKeys("channel", searchDetailList[i].vodNo)
                            .setSearchDetail(detail)
                            .setClickListener(View.OnClickListener {
                                AnalyticsTracker.trackSearchClick(searchDetailList[i].titleM, searchDetailList[i].vodType, "channel")
                                startActivity(Intent(this@SearchActivity, LiveNewActivity::class.java)
                                    .putExtras(
                                        bundleOf(
                                            "EXTRA_KEY_ASSET_ID" to searchDetailList[i].vodNo,
                                            "EXTRA_KEY_SET_ID" to 1,
                                            "EXTRA_KEY_FROM_BACKGROUND" to false
                                        )
                                    ))
                            })
                            .addTo(this)
                    }
                    "line" -> {
                        // Plain separator from a marker entry. Its id pairs vodType with vodNo, so
                        // "line"/"channel" and "line"/"vod" stay distinct.
                        ItemSearchLineModel()
                            .setIdWithStrings(searchDetailList[i].vodType, searchDetailList[i].vodNo)
                            .setMore(false)
                            .setTop(14f)
                            .setBottom(11f)
                            .addTo(this)
                    }
                    "lineWithMore" -> {
                        // Separator with a more link, added only when the preview returned more
                        // than four items. It opens SearchDetailActivity with the current keyword.
                        ItemSearchLineModel()
                            .setIdWithStrings(searchDetailList[i].vodType, searchDetailList[i].vodNo)
                            .setMore(true)
                            .setTop(15f)
                            .setClickListener(View.OnClickListener {
                                AnalyticsTracker.trackSearchMore(keyword, "master")
                                startActivity(
                                    Intent(this@SearchActivity, SearchDetailActivity::class.java).putExtras(
                                        bundleOf("EXTRA_KEY_DATA" to keyword)
                                    )
                                )
                            })
                            .setBottom(20f)
                            .addTo(this)
                    }
                    else -> {
                        // Any vodType not listed above uses the drama detail row, still split by
                        // totalEpisode like the others.
                        ItemSearchVodMasterModel()
                            .setIdWithString(searchDetailList[i].vodNo)
                            .setDetail(searchDetailList[i])
                            .setVodStrType(typeDesc)
                            .setClickListener(View.OnClickListener {
                                openDetail(searchDetailList[i])
                            })
                            .addIf(searchDetailList[i].totalEpisode != -1, this)

                        ItemSearchDetailDramaBindingModel()
                            .withIdText(searchDetailList[i].vodNo, searchDetailList[i].seq.toLong())
                            .detail(searchDetailList[i])
                            .vodStrType(typeDesc)
                            .clickListener(View.OnClickListener {
                                openDetail(searchDetailList[i])
                            })
                            .addIf(searchDetailList[i].totalEpisode == -1, this)
                    }
                }
            }
            // The last row is the load-more item while hasMore holds; otherwise it is an empty
            // footer.
            if (hasMore) {
                ItemSearchLoadMoreModel().apply { setText("LoadMore") }.addTo(this)
            } else {
                EmptyFooterModel().title("footer").addTo(this)
            }
        }
    }
}
