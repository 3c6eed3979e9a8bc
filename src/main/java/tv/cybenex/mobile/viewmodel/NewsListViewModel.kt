/*
 * Pages through a category's articles by offset and keeps the accumulated list for the UI. Each
 * new pageNumber drives a switchMap request, and a permanent observer appends successful pages to
 * newsList while updating the loading, refreshing, empty and hasMore flags. loadNextPage advances
 * the offset by pageSize, while refresh clears the list and restarts at offset 1.
 */
package tv.cybenex.mobile.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import tv.cybenex.mobile.data.model.ArticleCategory
import tv.cybenex.mobile.data.model.ArticleInfoList
import tv.cybenex.mobile.data.model.PromoDetailData
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.repository2.HomeRepository

class NewsListViewModel(
    private val sharedPreferenceManager: PreferenceStore,
    private val newsRepository: HomeRepository,
    private val categoryId: Int,
    private val listType: Int
) : ViewModel() {

    lateinit var newsCategories: LiveData<Resource<List<ArticleCategory>>>

    private var emptyResult = false
    private val pageSize = 20
    private val newsList = MutableLiveData<ArrayList<PromoDetailData>>()
    private val loading = ObservableBoolean(false)
    private val refreshing = ObservableBoolean(false)
    private val pageNumber = MutableLiveData<Int>()
    private var hasMore = true

    /**
     * switchMap calls fetchArticleList once per pageNumber emission and forwards results only from
     * the newest request.
     */
    private fun createArticleListSource(): LiveData<Resource<ArticleInfoList>> =
        Transformations.switchMap(pageNumber) {
            newsRepository.fetchArticleList(categoryId, listType, it, pageSize)
        }

    init {
        // For category 1, none of the list, offset or observer setup happens here.
        if (categoryId != 1) {
            newsList.value = arrayListOf()
            setPageNumber(1)
            createArticleListSource().observeForever(Observer {
                refreshing.set(it.status == Status.LOADING)
                when (it.status) {
                    Status.SUCCESS -> {
                        loading.set(false)
                        val news = it.data
                        news?.let {
                            val currentList = newsList.value
                            // The same list object is grown and re-posted, so observers receive
                            // all accumulated items, not just the new page.
                            currentList!!.addAll(news.newsInfoList)
                            setEmptyResult(false)
                            newsList.postValue(currentList)
                            // Offsets start at 1 and step by 20. With a total of 50, offset 1
                            // gives 21<=50 and offset 21 gives 41<=50, so more pages remain.
                            // Offset 41 gives 61>50, so hasMore becomes false.
                            hasMore = pageNumber.value!! + pageSize <= news.total
                        }
                    }
                    Status.ERROR -> {
                        loading.set(false)
                        val currentList = newsList.value
                        // emptyResult is set only when an error arrives before any item has
                        // loaded. A failed later page keeps the items already in the list.
                        if (currentList != null && currentList.size == 0) {
                            setEmptyResult(true)
                        }
                    }
                    else -> {
                    }
                }
            })
        }
    }

    private fun loadCategories(deviceType: Int) {
        newsCategories = MutableLiveData()
        newsCategories = newsRepository.fetchArticleCategories(deviceType)
    }

    fun getUserKey() = sharedPreferenceManager.articlePath

    fun getHasMore() = hasMore

    fun getEmptyResult() = emptyResult

    fun getNewsList(): MutableLiveData<ArrayList<PromoDetailData>> = newsList

    fun getNewsCategories(deviceType: Int): LiveData<Resource<List<ArticleCategory>>> {
        loadCategories(deviceType)
        return newsCategories
    }

    fun getRefreshing(): ObservableBoolean {
        return refreshing
    }

    fun getLoading(): ObservableBoolean {
        return loading
    }

    fun loadNextPage() {
        val pn = pageNumber.value!!
        setPageNumber(pn + pageSize)
    }

    /**
     * Setting pageNumber to 1 emits even when it is already 1, so switchMap issues a fresh
     * first-page request. hasMore stays false until that page arrives.
     */
    fun refresh() {
        loading.set(true)
        val currentList = newsList.value!!
        currentList.clear()
        hasMore = false
        setPageNumber(1)
    }

    fun setHasMore(value: Boolean) {
        hasMore = value
    }

    fun setEmptyResult(value: Boolean) {
        emptyResult = value
    }

    private fun setPageNumber(pn: Int) {
        pageNumber.value = pn
    }
}
