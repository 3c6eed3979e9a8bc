/*
 * Supplies startup data: each public method wraps one API call in a new anonymous resource object
 * and returns that object's result LiveData. Nothing is cached in this class, and every call makes
 * a separate resource. AppApi calls return ApiResponse-wrapped results and go through
 * NetworkBoundResource. Request bodies are built as JSONObject and converted with toRequestBody
 * from RequestBodyFactory. The network call sits in the overridden loadFromDb.
 */
package tv.cybenex.mobile.repository2

import androidx.lifecycle.LiveData
import org.json.JSONObject
import tv.cybenex.mobile.api.ApiResponse
import tv.cybenex.mobile.api.ApiResult
import tv.cybenex.mobile.api.AppApi
import tv.cybenex.mobile.api.ProgramApi
import tv.cybenex.mobile.data.model.AppConfig
import tv.cybenex.mobile.data.model.Channel
import tv.cybenex.mobile.data.model.Program
import tv.cybenex.mobile.data.room.entity.ChannelSetEntity
import tv.cybenex.mobile.repository.NetworkBoundResource
import tv.cybenex.mobile.repository.SingleSourceResource
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.utils.AppExecutors

/**
 * Channel lists, app config and messages come from AppApi; program guides come from ProgramApi,
 * which returns unwrapped results.
 */
class SplashRepository(

        private val appExecutors: AppExecutors,
        private val cybenexService: AppApi,
        private val cybenexProgramService: ProgramApi
) : RequestBodyFactory(){

    /**
     * Sends a two-field JSON body and exposes the parsed AppConfig as the Resource's data.
     */
    fun fetchAppConfig(): LiveData<Resource<AppConfig>> {

        return object : NetworkBoundResource<AppConfig, AppConfig>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<AppConfig>>> {

                // Device and version are fixed literals, not read from the build, so changing the
                // app's version does not change what is sent here.
                val jsonAppConfig = JSONObject()
                        .put("fsDEVICE", "Android")
                        .put("fsVERSION", "2.3.11")
                // toRequestBody turns the JSONObject into the HTTP body; keys are sent exactly as
                // written here.
                return cybenexService.getAppConfig(toRequestBody(jsonAppConfig))
            }
        }.result
    }

    /**
     * Fetches every channel with no request body; the list is passed on as received, without
     * filtering.
     */
    fun fetchChannels(): LiveData<Resource<List<Channel>>> {

        return object : NetworkBoundResource<List<Channel>, List<Channel>>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<List<Channel>>>> {

                return cybenexService.getAllChannel()
            }
        }.result
    }

    fun getChannelLatestTime(): LiveData<Resource<String>> {

        return object : NetworkBoundResource<String, String>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<String>>> {

                // The String comes from getChannelLatestTime; no request body is sent.
                return cybenexService.getChannelLatestTime()
            }
        }.result
    }

    /**
     * Channel sets are typed as ChannelSetEntity, the Room entity, so SplashActivity can write the
     * response to ChannelSetDao without conversion.
     */
    fun fetchChannelSets(): LiveData<Resource<List<ChannelSetEntity>>> {

        return object : NetworkBoundResource<List<ChannelSetEntity>, List<ChannelSetEntity>>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<List<ChannelSetEntity>>>> {

                return cybenexService.getChannelSet()
            }
        }.result
    }

    fun fetchPrograms(): LiveData<Resource<List<Program>>> {

        // SingleSourceResource because getFtvPrograms returns ApiResult<List<Program>> with no
        // ApiResponse wrapper, matching ProgramRepository.
        return object : SingleSourceResource<List<Program>, List<Program>>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<List<Program>>> {
                // This is the only method that uses ProgramApi; every other method calls AppApi.
                return cybenexProgramService.getFtvPrograms()
            }
        }.result
    }

    /**
     * Each call builds a new body from the given token and uuid; neither value is kept in the
     * repository.
     */
    fun accountIsLogin(token: String, uuid: String): LiveData<Resource<String>> {

        return object : NetworkBoundResource<String, String>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<String>>> {
                // token goes under fsVALUE and uuid under fsENC_KEY, so swapping the arguments
                // swaps the fields; both reach accountIsLogin without checks for empty values.
                val body = JSONObject()
                        .put("fsVALUE", token)
                        .put("fsENC_KEY", uuid)

                return cybenexService.accountIsLogin(
                        toRequestBody(body)
                )
            }
        }.result
    }
}
