/*
 * Forwards search requests to SearchRepository and reads two values from PreferenceStore. Each
 * search method replaces its LiveData field with the repository's result and returns it, so
 * callers observe the repository's LiveData. A new call does not touch LiveData already handed
 * out. searchCount and searchCountByKeyword write the same field, so the field holds whichever of
 * the two ran last.
 */
package tv.cybenex.mobile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tv.cybenex.mobile.data.model.AdPriority
import tv.cybenex.mobile.data.model.Keyword
import tv.cybenex.mobile.data.model.SearchCount
import tv.cybenex.mobile.data.model.SearchDetail
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository2.SearchRepository

class SearchViewModel(
    private val searchRepository: SearchRepository,
    private val sharedPreferenceManager: PreferenceStore
) : ViewModel() {

    private var keywordList: LiveData<Resource<List<Keyword>>> = MutableLiveData()

    private var searchDetailList: LiveData<Resource<List<SearchDetail>>> = MutableLiveData()

    private var pagedSearchDetailList: LiveData<Resource<List<SearchDetail>>> = MutableLiveData()

    private var orderedSearchDetailList: LiveData<Resource<List<SearchDetail>>> = MutableLiveData()

    private var searchCountResult: LiveData<Resource<SearchCount>> = MutableLiveData()

    private val loginResult = MutableLiveData<Boolean>()

    private val logoutResult = MutableLiveData<Boolean>()

    /**
     * Parses the JSON string stored as adPriority with Gson, using a TypeToken for the target
     * type. The return type is nullable, so callers must handle a null result.
     */
    fun getAdPriority(): AdPriority? {
        return Gson().fromJson(sharedPreferenceManager.adPriority, object : TypeToken<AdPriority>() {}.type)
    }

    /**
     * Returns the stored articlePath preference as it is.
     */
    fun getCachedString(): String {
        return sharedPreferenceManager.articlePath
    }

    fun getKeywords(): LiveData<Resource<List<Keyword>>> {

        keywordList = MutableLiveData()
        keywordList = searchRepository.fetchKeywords()
        return keywordList
    }

    /**
     * type is an Int here but a String in searchCount and searchDetailsSorted, and each method
     * passes it to the repository as received.
     */
    fun searchDetails(keyword: String, count: Int, type: Int): LiveData<Resource<List<SearchDetail>>> {
        searchDetailList = MutableLiveData()
        searchDetailList = searchRepository.fetchSearchResults(keyword, count, type)
        return searchDetailList
    }

    fun searchCount(keyword: String, type: String): LiveData<Resource<SearchCount>> {
        searchCountResult = MutableLiveData()
        searchCountResult = searchRepository.fetchSearchCount(keyword, type)

        return searchCountResult
    }

    /**
     * Arguments reach fetchOrderedSearchResults in the order keyword, type, count, page, order,
     * which differs from the order of searchDetails.
     */
    fun searchDetailsSorted(keyword: String, type: String, count: Int, page: Int, order: String): LiveData<Resource<List<SearchDetail>>> {
        orderedSearchDetailList = MutableLiveData()
        orderedSearchDetailList = searchRepository.fetchOrderedSearchResults(keyword, type, count, page, order)

        return orderedSearchDetailList
    }

    fun searchCountByKeyword(keyword: String): LiveData<Resource<SearchCount>> {
        searchCountResult = MutableLiveData()
        searchCountResult = searchRepository.fetchSearchCountByKeyword(keyword)

        return searchCountResult
    }

    /**
     * Despite the Paged name, this calls fetchSearchSuggestions and stores the result in
     * pagedSearchDetailList.
     */
    fun searchDetailsPaged(keyword: String, count: Int, type: Int): LiveData<Resource<List<SearchDetail>>> {
        pagedSearchDetailList = MutableLiveData()
        pagedSearchDetailList = searchRepository.fetchSearchSuggestions(keyword, count, type)

        return pagedSearchDetailList
    }
}
