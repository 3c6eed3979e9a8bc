package tv.cybenex.mobile.utils

import androidx.lifecycle.LiveData
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tv.cybenex.mobile.api.ApiResult

/**
 * A LiveData that enqueues the call once, when it first becomes active, and emits its result.
 */
class
CallLiveData<R>(private val call: Call<R>) : LiveData<ApiResult<R>>() {
    // The compareAndSet lets only the first onActive() enqueue. A Retrofit Call cannot be enqueued twice,
    // and re-activation must not repeat the request.
    private val started = AtomicBoolean(false)
    override fun onActive() {
        super.onActive()
        if (started.compareAndSet(false, true)) {
            call.enqueue(object : Callback<R> {
                override fun onResponse(call: Call<R>, response: Response<R>) {
                    // Both success and failure are wrapped in ApiResult, so an observer always
                    // receives a value.
                    postValue(ApiResult(response))
                }

                override fun onFailure(call: Call<R>, throwable: Throwable) {
                    postValue(ApiResult(throwable))
                }
            })
        }
    }
}
