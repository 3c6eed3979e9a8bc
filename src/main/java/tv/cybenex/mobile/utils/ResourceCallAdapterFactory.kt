package tv.cybenex.mobile.utils

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit
import tv.cybenex.mobile.api.ApiResult

/**
 * A Retrofit CallAdapter.Factory that converts the Call into a LiveData of ApiResult.
 *
 */
class ResourceCallAdapterFactory : CallAdapter.Factory() {

    /**
     * Example: LiveData<ApiResult<User>> produces an adapter whose response type is User.
     */
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {

        // if return type is not `LiveData`
        if (CallAdapter.Factory.getRawType(returnType) != LiveData::class.java) {
            // Returning null lets Retrofit try other factories.
            return null
        }

        // get first `LiveData` inner type
        val liveDataType = CallAdapter.Factory.getParameterUpperBound(0, returnType as ParameterizedType)

        // if inner type is not `ApiResult`
        if (CallAdapter.Factory.getRawType(liveDataType) != ApiResult::class.java) {
            // LiveData of anything other than ApiResult is rejected here rather than passed on to
            // other factories.
            throw IllegalArgumentException("type must be a resource")
        }

        // get second(nested) inner type
        if (liveDataType !is ParameterizedType) {
            throw IllegalArgumentException("resource must be parameterized")
        }
        val resourceType = CallAdapter.Factory.getParameterUpperBound(0, liveDataType)
        return LiveDataCallAdapter<Any>(resourceType)
    }
}
