/*
 * Backs the VOD detail screen. It reads ad settings and other values from the preference store,
 * and it loads celebrity home, related items, detail data and play URLs from the repository. It
 * also posts page views, playback reports and error logs. Request bodies are built here as JSON,
 * and the play URL and playback report bodies carry an identity block of the stored user token and
 * device UUID.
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
import tv.cybenex.mobile.data.model.CelebrityHome
import tv.cybenex.mobile.data.model.CelebrityRelated
import tv.cybenex.mobile.data.model.UrlResult
import tv.cybenex.mobile.data.model.VodDetailData
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.network.UserPrefs
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository2.CelebrityRepository
import tv.cybenex.mobile.utils.Logger

/**
 * 【VOD 詳情 ViewModel】
 *
 * 職責：管理 VOD 詳情相關的異步請求
 */
class VodDetailViewModel(
        private val userDataManager: UserPrefs,
        private val sharedPreferenceManager: PreferenceStore,
        private val vodRepository: CelebrityRepository
) : ViewModel() {

    private var celebrityRelatedData: LiveData<Resource<List<CelebrityRelated>>> = MutableLiveData()
    private var celebrityHomeData: LiveData<Resource<CelebrityHome>> = MutableLiveData()
    private var urlResultData: LiveData<Resource<UrlResult>> = MutableLiveData()
    /**
     * Only loadAdPriority fills this field, and nothing else in the class reads it back.
     */
    private var adPriority: AdPriority? = null

    /** 取得廣告間隔；偵錯模式時回傳 0 */
    val adInterval: Int
        get() = if (!sharedPreferenceManager.isDebugMode) sharedPreferenceManager.adDelay else 0

    /**
     * These three getters read the stores on every access, so they always reflect the current
     * stored values.
     */
    val userToken: String get() = sharedPreferenceManager.locationLat
    val language: String get() = sharedPreferenceManager.locationLon
    val isLoggedIn: Boolean get() = userDataManager.isLoggedIn

    /** 從偏好設定解析廣告優先設定 */
    fun loadAdPriority(): AdPriority? {
        val gson = Gson()
        // Gson decodes the stored JSON string into an AdPriority. A null string yields null, and
        // malformed JSON throws JsonSyntaxException instead of returning a value.
        val priorityJson = sharedPreferenceManager.adPriority
        adPriority = gson.fromJson(
                priorityJson,
                object : TypeToken<AdPriority>() {}.type
        )
        return adPriority
    }

    var lastAdTime: Long
        get() = sharedPreferenceManager.lastAdTime
        set(time) {
            // The setter logs each new value before writing it through to the store; the getter
            // reads the store directly, so there is no copy kept in memory.
            Logger.instance.logInfo("Dana", "setLastAdTime:$time")
            sharedPreferenceManager.lastAdTime = time
        }

    fun loadCelebrityHome(vodNo: String): LiveData<Resource<CelebrityHome>> {
        celebrityHomeData = MutableLiveData()
        celebrityHomeData = vodRepository.getCelebrityHome(vodNo)
        return celebrityHomeData
    }

    fun loadCelebrityRelated(vodNo: String, seq: Int): LiveData<Resource<List<CelebrityRelated>>> {
        celebrityRelatedData = MutableLiveData()
        celebrityRelatedData = vodRepository.getCelebrityRelatedList(vodNo, seq)
        return celebrityRelatedData
    }

    /**
     * Unlike the other loaders, this one keeps no field and returns the repository LiveData as it
     * is.
     */
    fun loadVodDetail(vodNo: String, seq: Int): LiveData<Resource<VodDetailData>> =
            vodRepository.getVodDetail(vodNo, seq)


    fun fetchVodSeq(vodNo: String, fnCelebritySeq: Int): LiveData<Resource<String>> {
        // Posts a page view carrying the VOD number and celebrity sequence, e.g.
        // {"fsVOD_NO":"A1","fnSEQ":3}, with no identity block added.
        val requestBodyOjb = JSONObject().put("fsVOD_NO", vodNo).put("fnSEQ", fnCelebritySeq)
        return vodRepository.addVodPageView(requestBodyOjb)
    }

    fun getPlayUrl(assetId: String, vodCategory: String): LiveData<Resource<UrlResult>> {
        urlResultData = MutableLiveData()
        urlResultData = vodRepository.getUrlResult(
                JSONObject().apply {
                    this.put("fsMEDIA_TYPE", vodCategory)
                    this.put("fsASSET_ID", assetId)
                    // The device type is fixed to "mobile"; only the media type and asset id come
                    // from the caller.
                    this.put("fsDEVICE_TYPE", "mobile")
                    this.put(
                            "clsAPP_IDENTITY_VALIDATE_ARUS",
                            JSONObject().apply {
                                this.put("fsVALUE", userDataManager.token)
                                this.put("fsENC_KEY", sharedPreferenceManager.uuid)
                            }
                    )
                }
        )

        return urlResultData
    }

    fun reportPlayback(
            channelType: String,
            vodNo: String,
            seq: Int,
            part: String,
            time: Long
    ): LiveData<Resource<String>> {
        // The playback report goes to setClientVar with the five caller values, plus the identity
        // block added below.
        val requestBodyOjb = JSONObject().put("fsTYPE", channelType)
                .put("fsVOD_NO", vodNo)
                .put("fnSEQ", seq)
                .put("fsPART", part)
                .put("fnTIME", time)
        val identityObj = JSONObject()
        identityObj.put("fsVALUE", userDataManager.token)
        identityObj.put("fsENC_KEY", sharedPreferenceManager.uuid)
        requestBodyOjb.put("clsAPP_IDENTITY_VALIDATE_ARUS", identityObj)
        return vodRepository.setClientVar(requestBodyOjb)
    }

    fun sendErrorLog(message: String, vodNo: String, episodeEntity: VodDetailData): LiveData<Resource<String>> {
        val logRequest = JSONObject()
                .put("fsTYPE", "ERROR")
                .put("fsNAME", "VodError")
                .put("fsCONTENT", "ErrorMsg:" + message + ";Vod:" + vodNo + " " + episodeEntity.cdnId + ";" +
                        userDataManager.account + ";" + userDataManager.token + ";" +
                        sharedPreferenceManager.uuid + ";" + Build.MODEL + ";" + Build.VERSION.RELEASE)
                .put("fsCREATED_BY", "streamapp-Android")
        return vodRepository.addLog(logRequest)
    }
}
