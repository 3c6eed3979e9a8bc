/*
 * Fetches home page data and home menu data from HomeRepository, stores the latest LiveData of
 * each in a lateinit property, and returns it to the caller. The token property reads
 * PreferenceStore.articlePath on every access. loading is an ObservableBoolean for data binding
 * and starts out false.
 */
package tv.cybenex.mobile.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tv.cybenex.mobile.data.model.HomeData
import tv.cybenex.mobile.data.model.HomeMenuData
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository2.HomeRepository

class NewsHomeViewModel(
    private val newsRepository: HomeRepository,
    private val sharedPreferenceManager: PreferenceStore
) : ViewModel() {

    /**
     * This stays uninitialized until getHomeMenuData runs, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var newsHomeMenuData: LiveData<Resource<List<HomeMenuData>>>
    /**
     * This stays uninitialized until getHomeData runs, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var newsHomeData: LiveData<Resource<HomeData>>
    private val loading = ObservableBoolean(false)

    val token: String
        get() = sharedPreferenceManager!!.articlePath

    fun isLoading(): ObservableBoolean {
        return loading
    }

    private fun loadHomeData() {
        newsHomeData = MutableLiveData<Resource<HomeData>>()
        newsHomeData = newsRepository!!.fetchHomeData()
    }

    private fun loadHomeMenu() {
        newsHomeMenuData = newsRepository.fetchHomeMenu()
    }

    /**
     * Each call starts a new repository fetch and replaces newsHomeData, so older observers keep
     * the LiveData from the earlier request.
     */
    fun getHomeData(): LiveData<Resource<HomeData>> {
        loadHomeData()
        return newsHomeData
    }

    fun getHomeMenuData(): LiveData<Resource<List<HomeMenuData>>> {
        newsHomeMenuData = MutableLiveData<Resource<List<HomeMenuData>>>()
        loadHomeMenu()
        return newsHomeMenuData
    }
}
