/*
 * Declares the search endpoints, which return totals and paged results by keyword, and each path
 * ends in a fixed L segment or has one before order. The paths have no leading slash, so Retrofit
 * appends them to the base URL's path instead of the host root.
 */
package tv.cybenex.mobile.api

import androidx.lifecycle.LiveData
import retrofit2.http.GET
import retrofit2.http.Path
import tv.cybenex.mobile.data.model.SearchCount
import tv.cybenex.mobile.data.model.SearchDetail

interface SearchApi {
    /**
     * keyword is percent-encoded as a single segment, so spaces or slashes in a query don't split
     * the path.
     */
    @GET("Search/GetSearchMasterResult/{keyword}/{index}/{size}/L")
    fun getSearchMasterResult(@Path("keyword") keyword: String
                       , @Path("index") index: Int
                       , @Path("size") size: Int): LiveData<ApiResult<ApiResponse<List<SearchDetail>>>>

    @GET("Search/GetSearchChannelResult/{keyword}/{index}/{size}/L")
    fun getSearchChannelResult(@Path("keyword") keyword: String
                               , @Path("index") index: Int
                               , @Path("size") size: Int): LiveData<ApiResult<ApiResponse<List<SearchDetail>>>>


    /**
     * Count calls return a SearchCount; GetSearchDetailCount narrows by type, GetSearchMasterCount
     * does not.
     */
    @GET("Search/GetSearchDetailCount/{keyword}/{type}/L")
    fun getSearchDetailCount(@Path("keyword") keyword: String
                       , @Path("type") type: String): LiveData<ApiResult<ApiResponse<SearchCount>>>

    @GET("Search/GetSearchMasterCount/{keyword}/L")
    fun getSearchMasterCount(@Path("keyword") keyword: String): LiveData<ApiResult<ApiResponse<SearchCount>>>

    /**
     * order comes after the fixed L as the last segment; for example keyword "tv", type "v", index
     * 0, size 20, order "d" gives Search/GetSearchDetailResult/tv/v/0/20/L/d.
     */
    @GET("Search/GetSearchDetailResult/{keyword}/{type}/{index}/{size}/L/{order}")
    fun getSearchDetailResult(@Path("keyword") keyword: String
                          , @Path("type") type: String
                          , @Path("index") index: Int
                          , @Path("size") size: Int, @Path("order") order: String): LiveData<ApiResult<ApiResponse<List<SearchDetail>>>>

}
