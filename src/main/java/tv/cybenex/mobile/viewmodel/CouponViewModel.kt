/*
 * Sends a coupon code and its validation code to AccountRepository.getCouponData and returns the
 * LiveData the repository produces. The user and preference stores passed to the constructor are
 * not kept as properties.
 */
package tv.cybenex.mobile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.json.JSONObject
import tv.cybenex.mobile.data.model.CouponData
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.network.UserPrefs
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository2.AccountRepository

class CouponViewModel(
    userDataManager: UserPrefs,
    sharedPreferenceManager: PreferenceStore,
    private val accountRepository: AccountRepository
) : ViewModel() {
    private var couponResult: LiveData<Resource<CouponData>> = MutableLiveData()

    fun redeemCoupon(coupon: String, validateCode: String): LiveData<Resource<CouponData>> {
        couponResult = MutableLiveData()
        // Both strings go into the body exactly as given, under the keys "CouponCode" and
        // "ValidateCode".
        val payload =
            JSONObject()
                .put("CouponCode", coupon)
                .put("ValidateCode", validateCode)
        // The repository's LiveData replaces couponResult, so the field only holds the latest
        // redemption request.
        couponResult = accountRepository.getCouponData(payload)
        return couponResult
    }

}
