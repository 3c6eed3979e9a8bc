/*
 * Requests the user's purchase list. It sends an identity block, built from the stored login token
 * and the device uuid, to AccountRepository.getPurchases and returns the LiveData the repository
 * gives back.
 */
package tv.cybenex.mobile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.json.JSONObject
import tv.cybenex.mobile.data.model.PurchaseInfo
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.network.UserPrefs
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository2.AccountRepository

class PurchaseViewModel(
    private var userDataManager: UserPrefs,
    private var sharedPreferenceManager: PreferenceStore,
    private val accountRepository: AccountRepository
) : ViewModel() {
    private var purchaseInfoResult: LiveData<Resource<List<PurchaseInfo>>> = MutableLiveData()

    fun fetchPurchaseInfo(): LiveData<Resource<List<PurchaseInfo>>> {
        purchaseInfoResult = MutableLiveData()
        // fsOTPW and fsFROM always go out as empty strings, and only the nested object carries
        // data. If the token or uuid is null, its key is left out, because JSONObject.put removes
        // a key when the value is null.
        val payload = JSONObject()
            .put("fsOTPW", "")
            .put("fsFROM", "")
            .put(
                "clsAPP_IDENTITY_VALIDATE_ARUS",
                JSONObject()
                    .put("fsVALUE", userDataManager.token)
                    .put("fsENC_KEY", sharedPreferenceManager.uuid)
            )
        // The repository's LiveData replaces purchaseInfoResult, so the field only holds the
        // latest request.
        purchaseInfoResult = accountRepository.getPurchases(payload)
        return purchaseInfoResult
    }
}
