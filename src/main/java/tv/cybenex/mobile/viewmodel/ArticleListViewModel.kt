/*
 * Pages a category's article list: each pageNumber change makes switchMap request that offset from
 * HomeRepository, and one permanent observer appends each result to newsList and updates the
 * loading, refreshing, empty and hasMore flags. loadMore and refresh only move pageNumber (refresh
 * also clears the list), so every fetch goes through that one observer.
 */
package tv.cybenex.mobile.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tv.cybenex.mobile.data.model.AdPriority
import tv.cybenex.mobile.data.model.ArticleInfoList
import tv.cybenex.mobile.data.model.PromoDetailData
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.repository2.HomeRepository

class ArticleListViewModel(
    private val sharedPreferenceManager: PreferenceStore,
    private val newsRepository: HomeRepository,
    private val categoryId: Int,
    private val sourceId: Int
) : ViewModel() {
    /**
     * One list instance is kept and appended to across pages; refresh clears it in place.
     */
    val newsList = MutableLiveData<ArrayList<PromoDetailData>>()
    private val refreshing = ObservableBoolean(false)
    private val loading = ObservableBoolean(false)
    /**
     * Set from each successful page; refresh sets it false until the first new page returns.
     */
    private var hasMore = true
    private var empty = false
    private val pageSize = 20
    private val pageNumber = MutableLiveData<Int>()

    /**
     * The list starts empty so the !! reads below never see null. setPage(1) then triggers the
     * first fetch through switchMap.
     */
    init {
        newsList.value = arrayListOf()
        setPage(1)
        fetchPagedNews().observeForever {
            // loading is true only while the current request reports LOADING, and either result
            // clears it.
            loading.set(it.status == Status.LOADING)
            when (it.status) {
                Status.ERROR -> {
                    refreshing.set(false)
                    // The list is flagged empty only when an error arrives with nothing loaded. A
                    // failed later page keeps the items already shown.
                    newsList.value?.let { data ->
                        if (data.size == 0) {
                            setEmpty(true)
                        }
                    }
                }
                Status.SUCCESS -> {
                    refreshing.set(false)
                    it.data?.let { result ->
                        val data = newsList.value!!
                        // Appends to the items on show, so each page follows the previous one.
                        data.addAll(result.newsInfoList)
                        setEmpty(false)
                        // Posts the same list instance again so observers re-read it after the
                        // main-thread post.
                        newsList.postValue(data)
                        // pageNumber is a 1-based item offset. With pageSize 20 and a total of 45,
                        // offsets 1, 21 and 41 load, and 41 + 20 = 61 > 45 ends paging.
                        setHasMore((pageNumber.value!! + pageSize) <= result.total)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Parsed anew from the stored JSON on every read; absent JSON gives null.
     */
    val adPriority: AdPriority?
        get() = Gson().fromJson(sharedPreferenceManager.adPriority, object : TypeToken<AdPriority>() {}.type)

    /**
     * Returns the stored article path, the value PushUtils puts between the base URL and the
     * article id.
     */
    val token: String
        get() = sharedPreferenceManager.articlePath

    fun isHasMore(): Boolean {
        return hasMore
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun isEmpty(): Boolean {
        return empty
    }

    fun setEmpty(empty: Boolean) {
        this.empty = empty
    }

    fun isRefreshing(): ObservableBoolean {
        return refreshing
    }

    fun isLoading(): ObservableBoolean {
        return loading
    }

    private fun setPage(pageNum: Int) {
        pageNumber.value = pageNum
    }

    /**
     * Advancing the offset makes switchMap issue the next request.
     */
    fun loadMore() {
        setPage(pageNumber.value!! + pageSize)
    }

    fun refresh() {
        refreshing.set(true)
        // Clear the list before resetting the page so the new first page is not appended to old
        // items.
        newsList.value!!.clear()
        // Callers reading isHasMore see no further pages until the first new page sets the flag
        // again.
        setHasMore(false)
        setPage(1)
    }

    private fun fetchPagedNews(): LiveData<Resource<ArticleInfoList>> {
        // switchMap drops the previous request's LiveData when pageNumber changes, so only the
        // newest offset's results reach the observer.
        return Transformations.switchMap(pageNumber) { pageNum: Int ->
            newsRepository.fetchArticleList(categoryId, sourceId, pageNum, pageSize)
        }
    }
}
