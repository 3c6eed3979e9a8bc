/*
 * Sends a session ID and the stored token to AccountRepository.qrCodeLogin as a JSON object, and
 * reports whether the user is logged in.
 */
package tv.cybenex.mobile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.json.JSONObject
import tv.cybenex.mobile.network.UserPrefs
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository2.AccountRepository

class SessionViewModel(
    private val userDataManager: UserPrefs,
    private val accountRepository: AccountRepository
) : ViewModel() {

    private var sessionResult: LiveData<Resource<String>> = MutableLiveData()

    /**
     * SessionID holds the sid argument and fsToken holds the token currently in UserPrefs. The
     * repository's LiveData replaces sessionResult and is returned.
     */
    fun loginWithSession(sid: String): LiveData<Resource<String>> {
        sessionResult = MutableLiveData()

        val jsonOBJ = JSONObject()
        jsonOBJ.put("SessionID", sid)
        jsonOBJ.put("fsToken", userDataManager.token)
        sessionResult = accountRepository.qrCodeLogin(jsonOBJ)
        return sessionResult
    }

    /**
     * Reads isLoggedIn from UserPrefs on every call instead of caching it.
     */
    fun isLoggedIn() = userDataManager.isLoggedIn

}
