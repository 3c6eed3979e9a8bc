/*
 * Builds JSON request bodies for account-status and one-time-passcode requests, hands them to
 * AccountRepository, and returns the repository's LiveData for the caller to observe. A passcode
 * timestamp is also kept in PreferenceStore through saveTimestamp and getSavedTimestamp, so a
 * screen can record when it made a request and read that time back on a later call.
 */
package tv.cybenex.mobile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.json.JSONObject
import tv.cybenex.mobile.data.model.AccountStatus
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository2.AccountRepository

class AccountStatusViewModel(
    private val sharedPreferenceManager: PreferenceStore,
    private val accountRepository: AccountRepository
) : ViewModel() {
    private var accountStatusResult: LiveData<Resource<AccountStatus>> = MutableLiveData()
    private var otpResult: LiveData<Resource<String>> = MutableLiveData()

    /**
     * Returns the value that saveTimestamp last stored in PreferenceStore.passcodeTime, in
     * whatever unit the caller used when saving it.
     */
    fun getSavedTimestamp(): Long {
        return sharedPreferenceManager.passcodeTime
    }

    fun fetchAccountStatus(account: String): LiveData<Resource<AccountStatus>> {
        accountStatusResult = MutableLiveData()
        // The body has a single field, e.g. {"fsUSER": account}.
        val payload = JSONObject().put("fsUSER", account)
        // This replaces accountStatusResult with the repository's LiveData, so the field only
        // refers to the latest request.
        accountStatusResult = accountRepository.getAccountStatus(payload)
        return accountStatusResult
    }

    fun requestOtp(registerType: Int, account: String): LiveData<Resource<String>> {
        otpResult = MutableLiveData()
        // registerType goes in as a number next to the account, and fsVALIDATE_TYPE is the fixed
        // string "2" on every call.
        val payload = JSONObject()
            .put("fnREGISTER_TYPE", registerType)
            .put("fsUSER", account)
            .put("fsVALIDATE_TYPE", "2")
        otpResult = accountRepository.getPasscode(payload) // GetPasscode, as ResetPasswordViewModel.requestValidateCode sends this body
        return otpResult
    }

    fun saveTimestamp(timestamp: Long) {
        sharedPreferenceManager.passcodeTime = timestamp
    }

}
