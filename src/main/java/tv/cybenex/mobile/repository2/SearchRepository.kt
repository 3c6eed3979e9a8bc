/*
 * Provides keyword and search queries as LiveData of Resource values. Hot keywords come from
 * AppApi, and every search count or result comes from SearchApi. Each method creates an anonymous
 * NetworkBoundResource whose loadFromDb override returns one service call's LiveData, then returns
 * that object's result. Arguments are passed through unchanged, so dtBgn, dtEnd and the type and
 * order strings are interpreted only by the service. No state is shared between calls.
 */
package tv.cybenex.mobile.repository2

import androidx.lifecycle.LiveData
import tv.cybenex.mobile.api.ApiResponse
import tv.cybenex.mobile.api.ApiResult
import tv.cybenex.mobile.api.AppApi
import tv.cybenex.mobile.api.SearchApi
import tv.cybenex.mobile.data.model.Keyword
import tv.cybenex.mobile.data.model.SearchCount
import tv.cybenex.mobile.data.model.SearchDetail
import tv.cybenex.mobile.repository.NetworkBoundResource
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.utils.AppExecutors

class SearchRepository(
        private val appExecutors: AppExecutors,
        private val cybenexService: AppApi,
        private val cybenexSearchService: SearchApi
) : RequestBodyFactory(){

    fun fetchKeywords(): LiveData<Resource<List<Keyword>>> {

        return object : NetworkBoundResource<List<Keyword>, List<Keyword>>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<List<Keyword>>>> {
                return cybenexService.getHotKeyword()
            }
        }.result
    }

    fun fetchSearchResults(keyword: String, dtBgn: Int, dtEnd: Int): LiveData<Resource<List<SearchDetail>>> {

        return object : NetworkBoundResource<List<SearchDetail>, List<SearchDetail>>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<List<SearchDetail>>>> {
                // keyword, dtBgn and dtEnd go to getSearchChannelResult. fetchSearchSuggestions
                // sends the same three arguments to getSearchMasterResult, so the two differ only
                // in the endpoint.
                return cybenexSearchService.getSearchChannelResult(keyword, dtBgn, dtEnd)
            }
        }.result
    }

    fun fetchSearchCount(keyword: String, type: String): LiveData<Resource<SearchCount>> {

        return object : NetworkBoundResource<SearchCount, SearchCount>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<SearchCount>>> {
                return cybenexSearchService.getSearchDetailCount(keyword, type)
            }
        }.result
    }

    /**
     * Takes fetchSearchCount's keyword and type plus the two date values and order, and forwards
     * all five to getSearchDetailResult in the same order.
     */
    fun fetchOrderedSearchResults(keyword: String, type: String, dtBgn: Int, dtEnd: Int, order: String): LiveData<Resource<List<SearchDetail>>> {

        return object : NetworkBoundResource<List<SearchDetail>, List<SearchDetail>>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<List<SearchDetail>>>> {
                return cybenexSearchService.getSearchDetailResult(keyword, type, dtBgn, dtEnd, order)
            }
        }.result
    }

    /**
     * Unlike fetchSearchCount, this sends no type, because getSearchMasterCount takes only the
     * keyword.
     */
    fun fetchSearchCountByKeyword(keyword: String): LiveData<Resource<SearchCount>> {

        return object : NetworkBoundResource<SearchCount, SearchCount>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<SearchCount>>> {
                return cybenexSearchService.getSearchMasterCount(keyword)
            }
        }.result
    }

    fun fetchSearchSuggestions(keyword: String, dtBgn: Int, dtEnd: Int): LiveData<Resource<List<SearchDetail>>> {

        return object : NetworkBoundResource<List<SearchDetail>, List<SearchDetail>>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<List<SearchDetail>>>> {
                return cybenexSearchService.getSearchMasterResult(keyword, dtBgn, dtEnd)
            }
        }.result
    }
}
