/*
 * Wraps calls to two remote services, AppApi and ChatApi, as LiveData streams of Resource values.
 * Every method builds an anonymous NetworkBoundResource whose loadFromDb override returns the
 * LiveData of one service call, then hands back that object's result. Methods taking a JSONObject
 * turn it into a request body with toRequestBody, inherited from RequestBodyFactory. The chat room
 * check and chat history pass their arguments directly. No state is kept between calls beyond the
 * three constructor dependencies, so the methods can be called in any order.
 */
package tv.cybenex.mobile.repository2

import androidx.lifecycle.LiveData
import org.json.JSONObject
import tv.cybenex.mobile.api.ApiResponse
import tv.cybenex.mobile.api.ApiResult
import tv.cybenex.mobile.api.AppApi
import tv.cybenex.mobile.api.ChatApi
import tv.cybenex.mobile.data.model.ChatItem
import tv.cybenex.mobile.data.model.UrlResult
import tv.cybenex.mobile.repository.NetworkBoundResource
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.utils.AppExecutors

/**
 * appExecutors goes to every NetworkBoundResource. cybenexService serves the device, page view,
 * log, subscription and channel URL requests, and cybenexAirMsgService serves the chat room, chat
 * history and sign-in requests.
 */
class CybenexRepository(
        private val appExecutors: AppExecutors,
        private val cybenexService: AppApi,
        private val cybenexAirMsgService: ChatApi
) : RequestBodyFactory(){

    fun fetchDeviceInfo(json: JSONObject): LiveData<Resource<String>> {

        // Only loadFromDb is overridden, and the data it supplies comes from the accountPromo
        // service call with the JSON converted to a request body.
        return object : NetworkBoundResource<String, String>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<String>>> {
                return cybenexService.accountPromo(toRequestBody(json))
            }
        }.result
    }

    fun addChannelPageView(json: JSONObject): LiveData<Resource<String>> {

        return object : NetworkBoundResource<String, String>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<String>>> {
                return cybenexService.addChannelPageView(toRequestBody(json))
            }
        }.result
    }

    fun addLog(json: JSONObject): LiveData<Resource<String>> {

        return object : NetworkBoundResource<String, String>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<String>>> {
                return cybenexService.addLog(toRequestBody(json))
            }
        }.result
    }

    fun fetchSubscription(json: JSONObject): LiveData<Resource<String>> {

        return object : NetworkBoundResource<String, String>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<String>>> {
                return cybenexService.getAccountPromoEligible(toRequestBody(json))
            }
        }.result
    }

    fun getChatRoomIsOpen(assetId: String): LiveData<Resource<String>> {

        return object : NetworkBoundResource<String, String>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<String>>> {
                // assetId goes straight into getChatRoomIsOpen, and no JSON body is built for this
                // call.
                return cybenexAirMsgService.getChatRoomIsOpen(assetId)
            }
        }.result
    }

    fun fetchChatHistory(roomId: String, pageNo: Int, pageSize: Int, startDate: String): LiveData<Resource<List<ChatItem>>> {

        return object : NetworkBoundResource<List<ChatItem>, List<ChatItem>>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<List<ChatItem>>>> {
                // pageNo and pageSize become strings because getPrevMessage takes strings; for
                // example, pageNo 2 and pageSize 20 are sent as "2" and "20", while roomId and
                // startDate pass through unchanged.
                return cybenexAirMsgService.getPrevMessage(roomId, pageNo.toString(), pageSize.toString(), startDate)
            }
        }.result
    }

    fun fetchUrl(json: JSONObject): LiveData<Resource<UrlResult>> {

        return object : NetworkBoundResource<UrlResult, UrlResult>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<UrlResult>>> {
                return cybenexService.getChannelUrl(toRequestBody(json))
            }
        }.result
    }

    fun signIn(json: JSONObject): LiveData<Resource<String>> {

        return object : NetworkBoundResource<String, String>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<String>>> {
                // The JSON body is built the same way as for the AppApi calls but is sent through
                // cybenexAirMsgService.
                return cybenexAirMsgService.signIn(toRequestBody(json))
            }
        }.result
    }
}
