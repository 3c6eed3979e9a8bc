/*
 * Loads the program list for one asset from ProgramApi as LiveData of Resource values. Unlike the
 * other repositories in this package, it uses SingleSourceResource, whose loadFromDb returns
 * ApiResult<List<Program>> directly rather than wrapped in ApiResponse.
 */
package tv.cybenex.mobile.repository2

import androidx.lifecycle.LiveData
import tv.cybenex.mobile.api.ApiResult
import tv.cybenex.mobile.api.ProgramApi
import tv.cybenex.mobile.data.model.Program
import tv.cybenex.mobile.repository.SingleSourceResource
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.utils.AppExecutors

class ProgramRepository(
        private val appExecutors: AppExecutors,
        private val cybenexProgramService: ProgramApi
) : RequestBodyFactory() {

    fun fetchProgramsByAsset(assetId: String): LiveData<Resource<List<Program>>> {

        return object : SingleSourceResource<List<Program>, List<Program>>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<List<Program>>> {

                return cybenexProgramService.getProgramList(assetId)
            }
        }.result
    }
}
