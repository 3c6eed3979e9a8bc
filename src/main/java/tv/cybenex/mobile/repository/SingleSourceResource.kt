/*
 * Maps one API call's LiveData of ApiResult straight into a LiveData of Resource, using the body
 * itself as data with no response wrapper. Construction sets LOADING and attaches the LiveData
 * from loadFromDb to result. Each emission is then handled in a main-thread executor task.
 */
package tv.cybenex.mobile.repository

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import tv.cybenex.mobile.api.ApiResult
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.utils.AppExecutors

/**
 * 將單一來源的 API 回應轉為 [Resource]。
 *
 * @param <ResultType> 回傳資料型態
 * 為 Response 的 data 直接轉型為 ResultType
 * 依是否接收到成功訊息決定回傳資料，若未成功則直接回傳失敗
 * @param <RequestType> 原輸入型態
 */
abstract class SingleSourceResource<ResultType, RequestType>
/**
 * init calls setValue, which needs the main thread.
 */
@MainThread
internal constructor(private val appExecutors: AppExecutors) {
    internal val result = MediatorLiveData<Resource<ResultType>>()

    init {
        //初始化實 回傳資料進行Loading
        result.setValue(Resource.createLoading(null))
        loadData()
    }

    @MainThread
    private fun setResult(newValue: Resource<ResultType>) {
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    /**
     * 回傳錯誤結果後呼叫，
     * 若後續需要進一步處理可覆寫此處
     */
    @WorkerThread
    protected open fun onFetchComplete() {

    }

    /**
     * 統一透過此處理將資料進行訂閱
     */
    @MainThread
    protected abstract fun loadFromDb(): LiveData<ApiResult<ResultType>>

    /**
     * 依回應是否成功，回傳成功資料或 Error
     */
    private fun loadData() {
        val firstSource = this.loadFromDb()
        result.addSource(firstSource) { newData ->
            when (newData.isSuccessful){
                true->{
                    appExecutors.mainThread().execute {
                        // Unlike NetworkBoundResource, a null body still yields SUCCESS, with null
                        // data, an empty message and code 999.
                        setResult(Resource.createSuccess(data = newData.body))
                    }
                }
                else -> {
                    appExecutors.mainThread().execute {
                        // The !! means a failed result with no errorMessage throws
                        // NullPointerException here, so neither the error result nor
                        // onFetchComplete is delivered.
                        setResult(Resource.createError(newData.errorMessage!!,newData.body,newData.code))
                        onFetchComplete()
                    }
                }

            }
        }
    }

    fun getResult(): LiveData<Resource<ResultType>> = result
}
