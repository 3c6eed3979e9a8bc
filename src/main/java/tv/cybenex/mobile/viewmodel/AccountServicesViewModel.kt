/*
 * Builds an identity JSON from the stored user token and the preference store's uuid, then asks
 * the account repository for the list of services. It returns the repository's LiveData to the
 * caller.
 */
package tv.cybenex.mobile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.json.JSONObject
import tv.cybenex.mobile.data.model.ServiceInfo
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.network.UserPrefs
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository2.AccountRepository

class AccountServicesViewModel(
    private val userDataManager: UserPrefs,
    private val sharedPreferenceManager: PreferenceStore,
    private val accountRepository: AccountRepository
) : ViewModel() {

    private var serviceInfoData: LiveData<Resource<List<ServiceInfo>>> =
        MutableLiveData()

    fun loadServices(): LiveData<Resource<List<ServiceInfo>>> {
        serviceInfoData = MutableLiveData()
        val identity = JSONObject()
        identity.put("fsVALUE", userDataManager.token)
        identity.put("fsENC_KEY", sharedPreferenceManager.uuid)
        // Each call replaces the held LiveData. Observers must use the instance this call returns,
        // not one kept from an earlier call.
        serviceInfoData = accountRepository.getServices(identity)
        return serviceInfoData
    }
}
