package tv.cybenex.mobile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.json.JSONObject
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.network.UserPrefs
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository2.AccountRepository

/**
 * class PasscodeViewModel
 * Responsible for handling passcode verification
 */
class PasscodeViewModel(
    private val userDataManager: UserPrefs,
    sharedPreferenceManager: PreferenceStore,
    private val accountRepository: AccountRepository
) : ViewModel() {
    /**
     * The user comes from the stored account, and fsVALIDATE_TYPE is sent as the string "1". The
     * request is routed through confirmPasscode.
     */
    fun verifyPasscode(passcode: String): LiveData<Resource<String>> {
        verifyData = MutableLiveData()
        val jsonBody = JSONObject()
        jsonBody.put("fsUSER", getUserAccount())
        jsonBody.put("fsVALIDATE_TYPE", "1")
        jsonBody.put("fsPASSCODE", passcode)
        verifyData = accountRepository.confirmPasscode(jsonBody)
        return verifyData
    }

    fun getUserAccount(): String {
        return userDataManager.account
    }

    /**
     * fnREGISTER_TYPE is numeric 1 while fsVALIDATE_TYPE is the string "1". The request is routed
     * through getPasscode.
     */
    fun registerPasscode(): LiveData<Resource<String>> {
        registerData = MutableLiveData()
        val jsonBody = JSONObject()
        jsonBody.put("fnREGISTER_TYPE", 1)
        jsonBody.put("fsUSER", getUserAccount())
        jsonBody.put("fsVALIDATE_TYPE", "1")
        registerData = accountRepository.getPasscode(jsonBody)
        return registerData
    }

    private var verifyData: LiveData<Resource<String>> = MutableLiveData<Resource<String>>()
    private var registerData: LiveData<Resource<String>> = MutableLiveData<Resource<String>>()
}
