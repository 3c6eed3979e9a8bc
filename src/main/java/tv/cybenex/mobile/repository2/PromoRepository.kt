/*
 * Fetches promos of a given type from AppApi as LiveData of Resource values. The call is wrapped
 * in an anonymous NetworkBoundResource whose loadFromDb override returns the service's LiveData.
 */
package tv.cybenex.mobile.repository2

import androidx.lifecycle.LiveData
import tv.cybenex.mobile.api.ApiResponse
import tv.cybenex.mobile.api.ApiResult
import tv.cybenex.mobile.api.AppApi
import tv.cybenex.mobile.data.model.Promo
import tv.cybenex.mobile.repository.NetworkBoundResource
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.utils.AppExecutors

class PromoRepository(
        private val appExecutors: AppExecutors,
        private val cybenexService: AppApi
) {

    fun fetchPromos(type: Int): LiveData<Resource<List<Promo>>> {

        return object : NetworkBoundResource<List<Promo>, List<Promo>>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<List<Promo>>>> {
                // The type code goes to getPromoTemp unchanged, and no value is checked here.
                return cybenexService.getPromoTemp(type)
            }
        }.result
    }
}
