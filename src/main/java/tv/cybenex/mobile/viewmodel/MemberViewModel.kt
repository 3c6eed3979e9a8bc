/*
 * Exposes two menu string lists, read once from resources, and the login state held by UserPrefs.
 * refreshLoginStatus copies that state into two LiveData fields, and logout clears the stored
 * prefs before calling it, so observers then receive the logged-out values.
 */
package tv.cybenex.mobile.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.network.UserPrefs

/**
 * class MemberViewModel
 * Responsible for handling the member menu and login state
 */
class MemberViewModel(private var application: Application, private val userDataManager: UserPrefs) : ViewModel() {
    private var memberList: List<String>
    private var memberLoginList: List<String>
    private var statusMessage = MutableLiveData<String>()
    private var loginState = MutableLiveData<Boolean>()

    init {
        var stringArray = application.resources.getStringArray(R.array.member_list)
        memberList = stringArray.asList()
        stringArray = application.resources.getStringArray(R.array.member_login_list)
        memberLoginList = stringArray.asList()
    }

    /**
     * Both values are set with setValue, so this must run on the main thread. The message is the
     * stored account when logged in and the logged-out resource string otherwise.
     */
    fun refreshLoginStatus() {
        if (userDataManager.isLoggedIn) {
            statusMessage.setValue(userDataManager.account)
            loginState.setValue(true)
        } else {
            statusMessage.setValue(application.getString(R.string.status_logged_out))
            loginState.setValue(false)
        }
    }

    fun getMemberList(): List<String> {
        return memberList
    }

    fun getMemberLoginList(): List<String> {
        return memberLoginList
    }

    fun getStatusMessage(): MutableLiveData<String> {
        return statusMessage
    }

    fun isLoggedIn(): Boolean {
        return userDataManager.isLoggedIn
    }

    fun getLoginState(): MutableLiveData<Boolean> {
        return loginState
    }

    fun logout() {
        userDataManager.clear()
        // This runs after clear, so isLoggedIn is read from the cleared prefs.
        refreshLoginStatus()
    }
}
