/*
 * Builds JSON request bodies for the playback screen's server calls and passes them to
 * CybenexRepository, returning the repository's LiveData. The calls cover channel URL, chat
 * history and room state, error logs, subscription, version check, page view and profile. The
 * channel URL, subscription, version and profile bodies carry the user token as fsVALUE and the
 * stored uuid as fsENC_KEY, either at top level or nested under clsAPP_IDENTITY_VALIDATE_ARUS. The
 * other methods are thin getters and setters over UserPrefs and PreferenceStore, so each read
 * reflects the value stored at that moment.
 */
package tv.cybenex.mobile.viewmodel

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import tv.cybenex.mobile.data.model.AdPriority
import tv.cybenex.mobile.data.model.ChatItem
import tv.cybenex.mobile.data.model.UrlResult
import tv.cybenex.mobile.data.room.entity.ChannelEntity
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.network.UserPrefs
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository2.CybenexRepository

/**
 * class PlayerViewModel
 * Responsible for handling playback, chat and ad data
 */
class PlayerViewModel(
    private val userDataManager: UserPrefs,
    private val sharedPreferenceManager: PreferenceStore,
    private val liveRepository: CybenexRepository
) :
    ViewModel() {
    /**
     * Returns the repository's LiveData for the room's chat history, passing the four arguments
     * through unchanged.
     */
    fun getChatList(
        roomId: String,
        maximumRows: Int,
        minimumRows: Int,
        startDate: String
    ): LiveData<Resource<List<ChatItem>>> {
        chatData = MutableLiveData()
        chatData = liveRepository.fetchChatHistory(roomId, maximumRows, minimumRows, startDate)
        return chatData
    }

    fun getSharedPreferenceManager(): PreferenceStore {
        return sharedPreferenceManager
    }

    fun getUserId(): String {
        return userDataManager.name
    }

    fun getToken(): String {
        return userDataManager.token
    }

    fun isLoggedIn(): Boolean {
        return userDataManager.isLoggedIn
    }

    /**
     * Debug mode forces 0; otherwise the stored adDelay is returned, so an adDelay of 3 with debug
     * off gives 3.
     */
    fun getAdDisplayCount(): Int {
        return if (sharedPreferenceManager.isDebugMode) 0 else sharedPreferenceManager.adDelay
    }

    fun getLastPlayTime(): Long {
        return sharedPreferenceManager.lastAdTime
    }

    fun setLastPlayTime(time: Long) {
        sharedPreferenceManager.lastAdTime = time
    }

    fun getAdTimestamp(): Long {
        return sharedPreferenceManager.allowTime
    }

    fun setAdTimestamp(time: Long) {
        sharedPreferenceManager.allowTime = time
    }

    /**
     * Zeroes channelUpdateTime, while allowTime, which getAdTimestamp and setAdTimestamp use, is
     * left as it is.
     */
    fun resetAdTimestamp() {
        sharedPreferenceManager.channelUpdateTime = 0
    }

    fun getSavedNumber(): Int {
        return sharedPreferenceManager.bitrate
    }

    fun setSavedNumber(number: Int) {
        sharedPreferenceManager.bitrate = number
    }

    /**
     * This and the next four getters return the stored errorCode, locationLat, locationLon,
     * promoChannel and promoTime values, in that order.
     */
    fun getSavedAccount(): String {
        return sharedPreferenceManager.errorCode
    }

    fun getSavedDeviceId(): String {
        return sharedPreferenceManager.locationLat
    }

    fun getSavedLanguage(): String {
        return sharedPreferenceManager.locationLon
    }

    fun getSavedRegion(): String {
        return sharedPreferenceManager.promoChannel
    }

    fun getSavedSlot(): Int {
        return sharedPreferenceManager.promoTime
    }

    /**
     * Returns the photo value held by UserPrefs.
     */
    fun getUserName(): String {
        return userDataManager.photo
    }

    /**
     * fsDEVICE_TYPE is fixed to "mobile" and the identity pair is nested in its own object. Each
     * call replaces urlData with the repository's new LiveData, so the field keeps only the latest
     * request.
     */
    fun requestChannelUrl(channelId: Int, assetId: String): LiveData<Resource<UrlResult>> {
        urlData = MutableLiveData()
        val jsonBody = JSONObject()
        jsonBody.put("fnCHANNEL_ID", channelId)
        jsonBody.put("fsASSET_ID", assetId)
        jsonBody.put("fsDEVICE_TYPE", "mobile")
        val value = JSONObject()
        value.put("fsVALUE", userDataManager.token)
        value.put("fsENC_KEY", sharedPreferenceManager.uuid)
        jsonBody.put("clsAPP_IDENTITY_VALIDATE_ARUS", value)
        urlData = liveRepository.fetchUrl(jsonBody)
        return urlData
    }

    fun getSavedValue(): String {
        return sharedPreferenceManager.chatLevel
    }

    /**
     * Reads the stored chatDisplay flag directly, with no caching here.
     */
    fun isPreferenceFlag(): Boolean {
        return sharedPreferenceManager.chatDisplay
    }

    fun setPreferenceFlag(flag: Boolean) {
        sharedPreferenceManager.chatDisplay = flag
    }

    fun fetchChannelData(assetId: String): LiveData<Resource<String>> {
        assetData = MutableLiveData()
        assetData = liveRepository.getChatRoomIsOpen(assetId)
        return assetData
    }

    private var assetData: LiveData<Resource<String>> = MutableLiveData<Resource<String>>()
    private var chatData: LiveData<Resource<List<ChatItem>>> = MutableLiveData<Resource<List<ChatItem>>>()

    private var urlData: LiveData<Resource<UrlResult>> = MutableLiveData<Resource<UrlResult>>()
    private var validateData: LiveData<Resource<String>> = MutableLiveData<Resource<String>>()
    private var adPriority: AdPriority? = null

    /**
     * The content joins message, channel assetId, account, token, uuid, device model and Android
     * release with semicolons after the ErrorMsg: and Channel: labels, giving a string like
     * "ErrorMsg:m;Channel:a;…". reportChannelError builds the same string and differs only in
     * fsNAME.
     */
    fun reportPlayerError(message: String, channelEntity: ChannelEntity): LiveData<Resource<String>> {
        val jsonBody = JSONObject()
        jsonBody.put("fsTYPE", "ERROR")
        jsonBody.put("fsNAME", "PlayerError")
        val errorMsg = "ErrorMsg:" + message + ";Channel:" + channelEntity.assetId + ";" +
                userDataManager.account + ";" +
                userDataManager.token + ";" +
                sharedPreferenceManager.uuid + ";" +
                Build.MODEL + ";" +
                Build.VERSION.RELEASE
        jsonBody.put("fsCONTENT", errorMsg)
        jsonBody.put("fsCREATED_BY", "4gtv-Android")
        // Both error reports go through addLog and return its LiveData directly, without
        // storing it in a field.
        return liveRepository.addLog(jsonBody)
    }

    fun reportChannelError(message: String, channelEntity: ChannelEntity): LiveData<Resource<String>> {
        val jsonBody = JSONObject()
        jsonBody.put("fsTYPE", "ERROR")
        jsonBody.put("fsNAME", "ChannelError")
        val errorMsg = "ErrorMsg:" + message + ";Channel:" + channelEntity.assetId + ";" +
                userDataManager.account + ";" +
                userDataManager.token + ";" +
                sharedPreferenceManager.uuid + ";" +
                Build.MODEL + ";" +
                Build.VERSION.RELEASE
        jsonBody.put("fsCONTENT", errorMsg)
        jsonBody.put("fsCREATED_BY", "4gtv-Android")
        return liveRepository.addLog(jsonBody)
    }

    /**
     * Sends token and uuid at the top level of the body, not nested as in requestChannelUrl.
     */
    fun fetchInitData(): LiveData<Resource<String>> {
        val jsonBody = JSONObject()
        jsonBody.put("fsVALUE", userDataManager.token)
        jsonBody.put("fsENC_KEY", sharedPreferenceManager.uuid)
        return liveRepository.fetchSubscription(jsonBody)
    }

    /**
     * fsDEVICE is fixed to "Android" and fsVERSION to the literal "2.3.11", so the version sent
     * changes only when this string is edited.
     */
    fun checkAppVersion(): LiveData<Resource<String>> {
        val jsonBody = JSONObject()
        jsonBody.put("fsVALUE", userDataManager.token)
        jsonBody.put("fsENC_KEY", sharedPreferenceManager.uuid)
        jsonBody.put("fsDEVICE", "Android")
        jsonBody.put("fsVERSION", "2.3.11")
        return liveRepository.fetchDeviceInfo(jsonBody)
    }

    /**
     * Only the asset id is sent, under fs4GTV_ID, through addChannelPageView.
     */
    fun getAssetInfo(assetId: String): LiveData<Resource<String>> {
        val jsonBody = JSONObject()
        jsonBody.put("fs4GTV_ID", assetId)
        return liveRepository.addChannelPageView(jsonBody)
    }

    /**
     * fnACCOUNT_TYPE is fixed at 2, and the request goes through signIn with the nested token and
     * uuid identity object.
     */
    fun updateProfile(name: String, image: String): LiveData<Resource<String>> {
        validateData = MutableLiveData()
        val jsonBody = JSONObject()
        jsonBody.put("fnACCOUNT_TYPE", 2)
        jsonBody.put("fsNAME", name)
        jsonBody.put("fsIMAGE", image)
        val value = JSONObject()
        value.put("fsVALUE", userDataManager.token)
        value.put("fsENC_KEY", sharedPreferenceManager.uuid)
        jsonBody.put("clsAPP_IDENTITY_VALIDATE_ARUS", value)
        validateData = liveRepository.signIn(jsonBody)
        return validateData
    }

    /**
     * Parses the stored adPriority JSON string with Gson on every call and caches the result in
     * the field. A null stored string gives null, and malformed JSON makes Gson throw
     * JsonSyntaxException.
     */
    fun loadAdPriority(): AdPriority? {
        val gson = Gson()
        val classType = object : TypeToken<AdPriority>() {}.type
        adPriority = gson.fromJson(sharedPreferenceManager.adPriority, classType)
        return adPriority
    }

    /**
     * This is the same uuid that is sent as fsENC_KEY in the request bodies.
     */
    fun getEncKey(): String {
        return sharedPreferenceManager.uuid
    }
}
