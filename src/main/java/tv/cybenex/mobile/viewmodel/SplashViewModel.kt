/*
 * Gathers startup data and account actions for the UI. Channels, channel sets, programs and the
 * login-status check are loaded lazily once and then cached. App config, account validation, the
 * startup notice and sign-in start a new repository request on every call. Requests that need
 * identity combine the stored user token with the preference store's uuid, and the setters write
 * user fields straight into UserPrefs.
 */
package tv.cybenex.mobile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.json.JSONObject
import tv.cybenex.mobile.data.model.AccountInfo
import tv.cybenex.mobile.data.model.AppConfig
import tv.cybenex.mobile.data.model.Channel
import tv.cybenex.mobile.data.model.Program
import tv.cybenex.mobile.data.room.entity.ChannelSetEntity
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.network.UserPrefs
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository2.AccountRepository
import tv.cybenex.mobile.repository2.SplashRepository

class SplashViewModel(
    private val userDataManager: UserPrefs,
    private val sharedPreferenceManager: PreferenceStore,
    private val splashRepository: SplashRepository,
    private val accountRepository: AccountRepository
) : ViewModel() {

    /**
     * These stay null until their getter first runs, so null means not yet requested.
     */
    private var channelData: LiveData<Resource<List<Channel>>>? = null
    private var channelSetData: LiveData<Resource<List<ChannelSetEntity>>>? = null
    private var programData: LiveData<Resource<List<Program>>>? = null
    private var accountInfoData: LiveData<Resource<AccountInfo>> = MutableLiveData()
    private var accountIsLoginResult: LiveData<Resource<String>>? = null
    private var appConfigData: LiveData<Resource<AppConfig>> = MutableLiveData()

    private var loginResult: LiveData<Resource<String>> = MutableLiveData()

    private fun loadChannelData() {
        channelData = splashRepository.fetchChannels()
    }

    private fun loadChannelSets() {
        channelSetData = splashRepository.fetchChannelSets()
    }

    private fun loadPrograms() {
        programData = splashRepository.fetchPrograms()
    }

    private fun loadAccountIsLogin() {
        accountIsLoginResult =
            splashRepository.accountIsLogin(userDataManager.token, sharedPreferenceManager.uuid)
    }

    /**
     * Unlike the services request, the token and uuid are nested under a single key inside a root
     * object.
     */
    fun validateAccount(): LiveData<Resource<AccountInfo>> {
        val root = JSONObject()
        val userToken = JSONObject()
        userToken.put("fsVALUE", userDataManager.token)
        userToken.put("fsENC_KEY", sharedPreferenceManager.uuid)
        root.put("clsAPP_IDENTITY_VALIDATE_ARUS", userToken)
        accountInfoData = accountRepository.getAccountInfo(root)
        return accountInfoData
    }

    //region public getters

    fun getChannels(): LiveData<Resource<List<Channel>>> {
        // The first call starts the fetch and caches the repository's LiveData. Later calls return
        // that same instance without fetching again, and the other three lazy getters follow the
        // same pattern.
        if (channelData == null) {
            channelData = MutableLiveData()
            loadChannelData()
        }
        return channelData!!
    }

    fun getChannelSets(): LiveData<Resource<List<ChannelSetEntity>>> {
        if (channelSetData == null) {
            channelSetData = MutableLiveData()
            loadChannelSets()
        }
        return channelSetData!!
    }

    fun getPrograms(): LiveData<Resource<List<Program>>> {
        if (programData == null) {
            programData = MutableLiveData()
            loadPrograms()
        }
        return programData!!
    }

    fun getAccountIsLoginResult(): LiveData<Resource<String>> {
        if (accountIsLoginResult == null) {
            accountIsLoginResult = MutableLiveData()
            loadAccountIsLogin()
        }
        return accountIsLoginResult!!
    }

    /**
     * Unlike the lazy getters, each call starts a new request and replaces appConfigData.
     */
    fun fetchAppConfig(): LiveData<Resource<AppConfig>> {
        appConfigData = splashRepository.fetchAppConfig()
        return appConfigData
    }

    fun getSharedPreferenceManager(): PreferenceStore {
        return sharedPreferenceManager
    }

    fun getUserAccount() = userDataManager.account

    fun getUserDataManager() = userDataManager

    fun isLoggedIn(): Boolean {
        return userDataManager.isLoggedIn
    }

    /**
     * Reads the same isLoggedIn flag as isLoggedIn().
     */
    fun hasSubscription(): Boolean {
        return userDataManager.isLoggedIn
    }

    fun getStartupNotice(): LiveData<Resource<String>> {
        // The result is returned directly without being stored, so each call gets whatever
        // LiveData the repository produces for it.
        return splashRepository.getChannelLatestTime()
    }

    //endregion

    //region public setters
    fun saveAccount(account: String) {
        // These setters write through to UserPrefs immediately. saveToken changes the token used
        // by later validateAccount calls and by the login-status check if that has not yet run.
        userDataManager.account = account
    }

    fun saveAvatar(image: String) {
        userDataManager.photo = image
    }

    fun saveName(name: String) {
        userDataManager.name = name
    }

    fun saveToken(token: String) {
        userDataManager.token = token
    }
    //endregion

    fun login(account: String, password: String): LiveData<Resource<String>> {
        // The credentials are sent together with the stored uuid. Each call replaces loginResult
        // with the repository's new LiveData, so only the returned instance tracks this attempt.
        loginResult = MutableLiveData()
        val body = JSONObject()
        body.put("fsUSER", account)
        body.put("fsPASSWORD", password)
        body.put("fsENC_KEY", sharedPreferenceManager.uuid)
        loginResult = accountRepository.signIn(body)
        return loginResult
    }
}
