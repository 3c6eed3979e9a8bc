/*
 * Exposes account-related AppApi endpoints as LiveData of Resource. Each public method serializes
 * its JSONObject with the inherited toRequestBody and wraps the matching service call in a fresh
 * anonymous NetworkBoundResource, then returns that resource's result. Because
 * NetworkBoundResource calls loadFromDb in its constructor, the body is built and the service call
 * obtained as soon as the method runs. No state is kept between calls apart from the executors and
 * the service.
 */
package tv.cybenex.mobile.repository2

import androidx.lifecycle.LiveData
import org.json.JSONObject
import tv.cybenex.mobile.api.ApiResponse
import tv.cybenex.mobile.api.ApiResult
import tv.cybenex.mobile.api.AppApi
import tv.cybenex.mobile.data.model.AccountInfo
import tv.cybenex.mobile.data.model.AccountStatus
import tv.cybenex.mobile.data.model.CouponData
import tv.cybenex.mobile.data.model.PurchaseInfo
import tv.cybenex.mobile.data.model.ServiceInfo
import tv.cybenex.mobile.repository.NetworkBoundResource
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.utils.AppExecutors

/**
 * Extends RequestBodyFactory to reuse toRequestBody. Each call returns a new LiveData, so two
 * calls with the same JSON get two separate LiveData from the service.
 */
class AccountRepository(
    private val appExecutors: AppExecutors,
    cybenexService: AppApi
) : RequestBodyFactory() {

    /**
     * The injected AppApi is kept under a shorter name and used by every method below.
     */
    private val service: AppApi = cybenexService

    /**
     * json is serialized when this method is called, so later changes to the same JSONObject are
     * not sent.
     */
    fun accountLink(json: JSONObject): LiveData<Resource<String>> {
        return object : NetworkBoundResource<String, String>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<String>>> {
                return service.accountLink(toRequestBody(json))
            }
        }.getResult()
    }

    /**
     * Results are Strings; on success the body's errMessage becomes the Resource message and its
     * success flag becomes isSuccess.
     */
    fun addFeedBack(json: JSONObject): LiveData<Resource<String>> {
        return object : NetworkBoundResource<String, String>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<String>>> {
                return service.addFeedBack(toRequestBody(json))
            }
        }.getResult()
    }

    fun confirmPasscode(json: JSONObject): LiveData<Resource<String>> {
        return object : NetworkBoundResource<String, String>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<String>>> {
                return service.confirmPasscode(toRequestBody(json))
            }
        }.getResult()
    }

    /**
     * Forwards to the service's editPassword, not to a method named changePassword.
     */
    fun changePassword(json: JSONObject): LiveData<Resource<String>> {
        return object : NetworkBoundResource<String, String>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<String>>> {
                return service.editPassword(toRequestBody(json))
            }
        }.getResult()
    }

    /**
     * The Resource's data is the data field of the ApiResponse body, as an AccountInfo.
     */
    fun getAccountInfo(json: JSONObject): LiveData<Resource<AccountInfo>> {
        return object : NetworkBoundResource<AccountInfo, AccountInfo>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<AccountInfo>>> {
                return service.getAccountInfo(toRequestBody(json))
            }
        }.getResult()
    }

    fun getAccountIsLink(json: JSONObject): LiveData<Resource<String>> {
        return object : NetworkBoundResource<String, String>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<String>>> {
                return service.getAccountIsLink(toRequestBody(json))
            }
        }.getResult()
    }

    /**
     * Mapped like getAccountInfo, with data typed as AccountStatus.
     */
    fun getAccountStatus(json: JSONObject): LiveData<Resource<AccountStatus>> {
        return object : NetworkBoundResource<AccountStatus, AccountStatus>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<AccountStatus>>> {
                return service.getAccountStatus(toRequestBody(json))
            }
        }.getResult()
    }

    fun getPasscode(json: JSONObject): LiveData<Resource<String>> {
        return object : NetworkBoundResource<String, String>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<String>>> {
                return service.getPasscode(toRequestBody(json))
            }
        }.getResult()
    }

    /**
     * Forwards to getPurchaseInfo; a successful response whose body is null leaves the LiveData in
     * LOADING.
     */
    fun getPurchases(json: JSONObject): LiveData<Resource<List<PurchaseInfo>>> {
        return object : NetworkBoundResource<List<PurchaseInfo>, List<PurchaseInfo>>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<List<PurchaseInfo>>>> {
                return service.getPurchaseInfo(toRequestBody(json))
            }
        }.getResult()
    }

    /**
     * Forwards to getServiceInfo; the list is the response body's data.
     */
    fun getServices(json: JSONObject): LiveData<Resource<List<ServiceInfo>>> {
        return object : NetworkBoundResource<List<ServiceInfo>, List<ServiceInfo>>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<List<ServiceInfo>>>> {
                return service.getServiceInfo(toRequestBody(json))
            }
        }.getResult()
    }

    /**
     * Error results also trigger onFetchComplete, which this anonymous subclass leaves empty.
     */
    fun qrCodeLogin(json: JSONObject): LiveData<Resource<String>> {
        return object : NetworkBoundResource<String, String>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<String>>> {
                return service.qrCodeLogin(toRequestBody(json))
            }
        }.getResult()
    }

    /**
     * Like signIn and qrCodeLogin, this returns the body's data as a String Resource; any
     * structure inside that string is not parsed here.
     */
    fun register(json: JSONObject): LiveData<Resource<String>> {
        return object : NetworkBoundResource<String, String>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<String>>> {
                return service.register(toRequestBody(json))
            }
        }.getResult()
    }

    /**
     * Despite the get name, this forwards to the service's useCouponCode endpoint with the given
     * JSON.
     */
    fun getCouponData(json: JSONObject): LiveData<Resource<CouponData>> {
        return object : NetworkBoundResource<CouponData, CouponData>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<CouponData>>> {
                return service.useCouponCode(toRequestBody(json))
            }
        }.getResult()
    }

    fun resetPassword(json: JSONObject): LiveData<Resource<String>> {
        return object : NetworkBoundResource<String, String>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<String>>> {
                return service.resetPassword(toRequestBody(json))
            }
        }.getResult()
    }

    fun setAccountInfo(json: JSONObject): LiveData<Resource<String>> {
        return object : NetworkBoundResource<String, String>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<String>>> {
                return service.setAccountInfo(toRequestBody(json))
            }
        }.getResult()
    }

    /**
     * On failure the Resource message prefers the body's errMessage over the transport
     * errorMessage, and its code is the response code.
     */
    fun signIn(json: JSONObject): LiveData<Resource<String>> {
        return object : NetworkBoundResource<String, String>(appExecutors) {
            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<String>>> {
                return service.signIn(toRequestBody(json))
            }
        }.getResult()
    }
}
