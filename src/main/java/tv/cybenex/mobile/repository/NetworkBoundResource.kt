/*
 * Turns one API call's LiveData of wrapped responses into a LiveData of Resource. Construction
 * sets LOADING and attaches the LiveData from loadFromDb as a source of result. Each emission is
 * mapped to a SUCCESS or ERROR Resource inside a main-thread executor task, and onFetchComplete
 * follows only errors.
 */
package tv.cybenex.mobile.repository

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import tv.cybenex.mobile.api.ApiResponse
import tv.cybenex.mobile.api.ApiResult
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.utils.AppExecutors
import tv.cybenex.mobile.utils.Logger

/**
 * Provides a [Resource] loaded through an API call whose result is wrapped in an [ApiResponse].
 */
abstract class NetworkBoundResource<ResultType, RequestType>
/**
 * Must run on the main thread because init calls setValue, and it also calls loadFromDb before any
 * subclass property initializers run.
 */
@MainThread
internal constructor(private val appExecutors: AppExecutors) {
    internal val result = MediatorLiveData<Resource<ResultType>>()

    init {
        result.setValue(Resource.createLoading(null))
        loadData()
    }

    @MainThread
    private fun setResult(newValue: Resource<ResultType>) {
        // Resource is a data class, so a structurally equal result is not dispatched twice.
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    // Called after an error result has been posted.
    @WorkerThread
    protected open fun onFetchComplete() {

    }

    // Called to create the API call.
    @MainThread
    protected abstract fun loadFromDb(): LiveData<ApiResult<ApiResponse<ResultType>>>

    private fun loadData() {
        val source = this.loadFromDb()
        // result observes this source only while it has an active observer.
        result.addSource(source) { newData ->
            when (newData.isSuccessful){
                true->{
                    appExecutors.mainThread().execute {
                        val body = newData.body
                        // A successful response with a null body emits nothing, so the result
                        // stays in LOADING.
                        if (body != null) {
                            Logger.instance.logInfo("Network", body.errMessage + body.data + body.success)
                            // Status is SUCCESS even when the server's success flag is false;
                            // isSuccess keeps that flag.
                            setResult(Resource.createSuccess(body.errMessage, body.data, body.success))
                        }
                    }
                }
                else -> {
                    appExecutors.mainThread().execute {
                        var newString: String? = newData.body?.errMessage ?: (newData.errorMessage + newData.body?.data + newData.code)
                        Logger.instance.logInfo("Network", newString.toString())
                        try {
                            newString = newData.body?.errMessage ?: newData.errorMessage
                            setResult(Resource.createError(newString, newData.body?.data, newData.code))
                        } catch (ex: Exception) {
                            newString = newData.body?.errMessage ?: newData.errorMessage
                            setResult(Resource.createError(newString, null, newData.code))
                        }
                        onFetchComplete()
                    }
                }

            }
        }
    }

    fun getResult(): LiveData<Resource<ResultType>> = result
}
