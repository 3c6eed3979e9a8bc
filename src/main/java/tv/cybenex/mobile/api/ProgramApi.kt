/*
 * Fetches program lists as .txt files whose whole body parses into a list of Program, without the
 * Success/Data envelope.
 */
package tv.cybenex.mobile.api

import androidx.lifecycle.LiveData
import retrofit2.http.GET
import retrofit2.http.Path
import tv.cybenex.mobile.data.model.Program

interface ProgramApi {
    @GET("/proglist/{assetId}.txt")
    fun getProgramList(@Path("assetId") assetId: String): LiveData<ApiResult<List<Program>>>

    @GET("/proglist/ftv4gtv.txt")
    fun getFtvPrograms(): LiveData<ApiResult<List<Program>>>
}
