/*
 * Exposes two banner queries as LiveData of Resource, each wrapping one AppApi call in a fresh
 * NetworkBoundResource. The type or position string goes straight into the service call, so no
 * JSON request body is built here.
 */
package tv.cybenex.mobile.repository2

import androidx.lifecycle.LiveData
import tv.cybenex.mobile.api.ApiResponse
import tv.cybenex.mobile.api.ApiResult
import tv.cybenex.mobile.api.AppApi
import tv.cybenex.mobile.data.model.Banner
import tv.cybenex.mobile.data.model.BannerData
import tv.cybenex.mobile.repository.NetworkBoundResource
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.utils.AppExecutors

class BannerRepository(private val appExecutors: AppExecutors,
                                private val cybenexService: AppApi) {

    /**
     * Forwards type to getBannerTemp and receives an ArrayList of BannerData.
     */
    fun getBanners(type: String): LiveData<Resource<ArrayList<BannerData>>> {
        return object : NetworkBoundResource<ArrayList<BannerData>, ArrayList<BannerData>>(appExecutors) {

            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<ArrayList<BannerData>>>> {
                return cybenexService.getBannerTemp(type)
            }

        }.getResult()
    }

    /**
     * Forwards position to getBanner and receives a List of Banner.
     */
    fun getBannerList(position: String): LiveData<Resource<List<Banner>>>{
        return object : NetworkBoundResource<List<Banner>, List<Banner>>(appExecutors) {

            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<List<Banner>>>> {
                return cybenexService.getBanner(position)
            }
        }.getResult()
    }
}
