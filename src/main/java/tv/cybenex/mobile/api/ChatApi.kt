/*
 * Declares the chat endpoints: sign-in with a POST body, a room-open check per asset and paged
 * retrieval of earlier messages, each wrapped in ApiResult around the Success/ErrMessage/Data
 * envelope.
 */
package tv.cybenex.mobile.api

import androidx.lifecycle.LiveData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import tv.cybenex.mobile.data.model.ChatItem

interface ChatApi {
    @POST("/AppChat/SignIn")
    fun signIn(@Body body: RequestBody): LiveData<ApiResult<ApiResponse<String>>>

    @GET("/AppChat/GetChatRoomIsOpen/{assetId}")
    fun getChatRoomIsOpen(@Path("assetId") assetId: String): LiveData<ApiResult<ApiResponse<String>>>

    /**
     * All four segments are Strings, so the caller formats the index, size and date itself; each
     * is percent-encoded as one segment.
     */
    @GET("/AppChat/GetPrevMessage/{group}/{sIndex}/{size}/{sDate}")
    fun getPrevMessage(@Path("group") group: String
                       , @Path("sIndex") sIndex: String
                       , @Path("size") size: String
                       , @Path("sDate") sDate: String): LiveData<ApiResult<ApiResponse<List<ChatItem>>>>
}
