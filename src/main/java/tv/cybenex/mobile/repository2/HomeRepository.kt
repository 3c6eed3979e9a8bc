/*
 * Exposes news data from AppApi as LiveData of Resource values: child categories, the app's home
 * data, the menu and paged article info lists. Each method creates an anonymous
 * NetworkBoundResource whose loadFromDb override returns the service call's LiveData, then returns
 * that object's result. The class holds no mutable state, so the calls are independent and may be
 * made in any order.
 */
package tv.cybenex.mobile.repository2

import androidx.lifecycle.LiveData
import tv.cybenex.mobile.api.ApiResponse
import tv.cybenex.mobile.api.ApiResult
import tv.cybenex.mobile.api.AppApi
import tv.cybenex.mobile.data.model.ArticleCategory
import tv.cybenex.mobile.data.model.ArticleInfoList
import tv.cybenex.mobile.data.model.HomeData
import tv.cybenex.mobile.data.model.HomeMenuData
import tv.cybenex.mobile.repository.NetworkBoundResource
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.utils.AppExecutors

class HomeRepository(
        private val appExecutors: AppExecutors,
        private val cybenexService: AppApi
) {

    fun fetchArticleCategories(categoryId: Int): LiveData<Resource<List<ArticleCategory>>> {

        return object : NetworkBoundResource<List<ArticleCategory>, List<ArticleCategory>>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<List<ArticleCategory>>>> {
                // categoryId is passed to getNewsCategoryChild unchanged, so the list holds
                // whatever the service returns for that id.
                return cybenexService.getNewsCategoryChild(categoryId)
            }
        }.result
    }

    fun fetchHomeData(): LiveData<Resource<HomeData>> {

        return object : NetworkBoundResource<HomeData, HomeData>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<HomeData>>> {
                return cybenexService.getNewsApp()
            }
        }.result
    }

    fun fetchHomeMenu(): LiveData<Resource<List<HomeMenuData>>> {

        return object : NetworkBoundResource<List<HomeMenuData>, List<HomeMenuData>>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<List<HomeMenuData>>>> {
                return cybenexService.getNewsMenu()
            }
        }.result
    }

    fun fetchArticleList(categoryId: Int, pageNo: Int, pageSize: Int, maxCount: Int): LiveData<Resource<ArticleInfoList>> {

        return object : NetworkBoundResource<ArticleInfoList, ArticleInfoList>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<ArticleInfoList>>> {
                // All four paging values go to getNewsInfoList unchanged and in the same order. No
                // bounds are checked here, so a zero or negative page number or size reaches the
                // service as it is.
                return cybenexService.getNewsInfoList(categoryId, pageNo, pageSize, maxCount)
            }
        }.result
    }
}
