/*
 * Builds the JSON bodies for sign-in, account linking, link-code requests and account lookup,
 * sends each through AccountRepository and returns the repository's LiveData; the save and get
 * methods read and write the signed-in account in UserPrefs. Each request call replaces its
 * private field, so the field holds the newest request's result. Every body carries the stored
 * device UUID as fsENC_KEY.
 */
package tv.cybenex.mobile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.json.JSONObject
import tv.cybenex.mobile.data.model.AccountInfo
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.network.UserPrefs
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository2.AccountRepository

/**
 * class LoginViewModel
 * Responsible for handling account data
 */
class LoginViewModel(
    private val userDataManager: UserPrefs,
    private val sharedPreferenceManager: PreferenceStore,
    private val accountRepository: AccountRepository
) : ViewModel() {

    /**
     * The identity token comes from the caller rather than UserPrefs, so this can run before
     * saveAccountToken has stored anything.
     */
    fun linkAccount(type: String, id: String, token: String): LiveData<Resource<String>> {
        // The placeholder is replaced by the repository's LiveData a few lines below, so the
        // caller never receives it.
        validateData = MutableLiveData()
        val jsonBody = JSONObject()
        jsonBody.put("fsLOGIN_TYPE", type)
        jsonBody.put("fsLINK_ID", id)
        val value = JSONObject()
        value.put("fsVALUE", token)
        value.put("fsENC_KEY", sharedPreferenceManager.uuid)
        // The body ends up as {fsLOGIN_TYPE, fsLINK_ID, clsAPP_IDENTITY_VALIDATE_ARUS: {fsVALUE:
        // token, fsENC_KEY: uuid}}.
        jsonBody.put("clsAPP_IDENTITY_VALIDATE_ARUS", value)
        validateData = accountRepository.accountLink(jsonBody)
        return validateData
    }

    /**
     * Unlike the other requests, this one assigns the repository result directly with no
     * placeholder. The identity pair uses the caller's token.
     */
    fun fetchAccountInfo(token: String): LiveData<Resource<AccountInfo>> {
        val jsonBody = JSONObject()
        val value = JSONObject()
        value.put("fsVALUE", token)
        value.put("fsENC_KEY", sharedPreferenceManager.uuid)
        jsonBody.put("clsAPP_IDENTITY_VALIDATE_ARUS", value)
        // Each call starts a new request; earlier callers keep observing their own LiveData.
        accountInfoData = accountRepository.getAccountInfo(jsonBody)
        return accountInfoData
    }

    /**
     * Only the UUID is sent as fsENC_KEY at top level, with no token. The request goes through
     * getAccountIsLink.
     */
    fun requestLinkCode(type: String, id: String): LiveData<Resource<String>> {
        linkData = MutableLiveData()
        val jsonBody = JSONObject()
        jsonBody.put("fsLOGIN_TYPE", type)
        jsonBody.put("fsLINK_ID", id)
        jsonBody.put("fsENC_KEY", sharedPreferenceManager.uuid)
        linkData = accountRepository.getAccountIsLink(jsonBody)
        return linkData
    }

    /**
     * The password is sent exactly as given. Nothing is saved here; storing the returned token and
     * account is left to the caller through the save methods below.
     */
    fun login(account: String, password: String): LiveData<Resource<String>> {
        loginData = MutableLiveData()
        val jsonBody = JSONObject()
        jsonBody.put("fsUSER", account)
        jsonBody.put("fsPASSWORD", password)
        // Body shape: {fsUSER, fsPASSWORD, fsENC_KEY}.
        jsonBody.put("fsENC_KEY", sharedPreferenceManager.uuid)
        loginData = accountRepository.signIn(jsonBody)
        return loginData
    }

    /**
     * Reads back what saveAccount stored.
     */
    fun getAccountName(): String {
        return userDataManager.account
    }

    fun saveAccount(account: String) {
        // Each save writes one UserPrefs field at once; nothing here checks the value.
        userDataManager.account = account
    }

    fun saveAccountImage(image: String) {
        userDataManager.photo = image
    }

    fun saveAccountName(name: String) {
        userDataManager.name = name
    }

    fun saveAccountId(accountId: String) {
        userDataManager.accountId = accountId
    }

    fun getAccountId(): String {
        // Returns what saveAccountId stored.
        return userDataManager.accountId
    }

    fun saveAccountToken(token: String) {
        userDataManager.token = token
    }

    /**
     * These four fields are reassigned by the request methods and read only when returned right
     * after.
     */
    private var loginData: LiveData<Resource<String>> = MutableLiveData<Resource<String>>()
    private var validateData: LiveData<Resource<String>> = MutableLiveData<Resource<String>>()
    private var linkData: LiveData<Resource<String>> = MutableLiveData<Resource<String>>()
    private var accountInfoData: LiveData<Resource<AccountInfo>> = MutableLiveData<Resource<AccountInfo>>()
}
