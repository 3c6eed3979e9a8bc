/*
 * Builds the JSON bodies for the two steps of a password reset and hands them to
 * AccountRepository: first it asks for a passcode for an account, then it sends that passcode with
 * the new password entered twice. Each call returns the repository's LiveData, which the caller
 * observes for the Resource outcome. saveTime and getStoredTime pass a time through
 * PreferenceStore's passcodeTime.
 */
package tv.cybenex.mobile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.json.JSONObject
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository2.AccountRepository

class ResetPasswordViewModel(
    private val sharedPreferenceManager: PreferenceStore,
    private val accountRepository: AccountRepository
) : ViewModel() {
    private var resetResult: LiveData<Resource<String>> = MutableLiveData()
    private var validateResult: LiveData<Resource<String>> = MutableLiveData()

    /**
     * Returns the repository's LiveData itself, and a later call gives a new one, so the caller
     * must observe each returned value.
     */
    fun requestValidateCode(fnType: Int, account: String): LiveData<Resource<String>> {
        validateResult = MutableLiveData()
        val param = JSONObject()
        param.put("fnREGISTER_TYPE", fnType)
        param.put("fsUSER", account)
        param.put("fsVALIDATE_TYPE", "2")
        validateResult = accountRepository.getPasscode(param)
        return validateResult
    }

    /**
     * password and password1 are sent as given, because this method never compares them.
     */
    fun resetPassword(account: String, passcode: String, password: String, password1: String): LiveData<Resource<String>> {
        resetResult = MutableLiveData()
        val param = JSONObject()
        param.put("fsUSER", account)
        param.put("fsPASSCODE", passcode)
        param.put("fsPASSWORD", password)
        param.put("fsPASSWORD1", password1)
        resetResult = accountRepository.resetPassword(param)
        return resetResult
    }

    fun saveTime(time: Long) {
        sharedPreferenceManager.passcodeTime = time
    }

    fun getStoredTime(): Long {
        return sharedPreferenceManager.passcodeTime
    }
}
