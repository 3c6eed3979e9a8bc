package tv.cybenex.mobile.utils

import androidx.lifecycle.LiveData
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import tv.cybenex.mobile.api.ApiResult

/**
 * A Retrofit adapter that converts the Call into a LiveData of ApiResult.
 */
class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<ApiResult<R>>> {

    /**
     * This is the type inside ApiResult, which Retrofit uses to pick a body converter.
     */
    override fun responseType() = responseType

    override fun adapt(call: Call<R>): LiveData<ApiResult<R>> {
        // Each call gets its own LiveData.
        return CallLiveData(call)
    }
}
