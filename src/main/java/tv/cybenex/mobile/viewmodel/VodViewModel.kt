/*
 * Holds the state of a video-on-demand title screen. This state includes the chosen title number,
 * episode sequence, part code and media type, the list adapters for episodes, seasons, related
 * titles, aspect ratios and playback speeds, and the ad tag lists read from preferences. The
 * setters such as setVodNo and setEpisodeSeq must run before the load and request methods, because
 * each repository request is built from those fields at the moment it is called. Each load or
 * request method returns a new LiveData from the repository, so the screen must observe the
 * returned object rather than a stored one. Panel visibility flags are published with postValue.
 */
package tv.cybenex.mobile.viewmodel

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject
import tv.cybenex.mobile.data.model.AdPriority
import tv.cybenex.mobile.data.model.AdTag
import tv.cybenex.mobile.data.model.BigEpisode
import tv.cybenex.mobile.data.model.ClientVar
import tv.cybenex.mobile.data.model.EpisodeData
import tv.cybenex.mobile.data.model.RatioItem
import tv.cybenex.mobile.data.model.SpeedItem
import tv.cybenex.mobile.data.model.UrlResult
import tv.cybenex.mobile.data.model.VodData
import tv.cybenex.mobile.data.model.VodDetailData
import tv.cybenex.mobile.data.model.VodEpisodeData
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.network.UserPrefs
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository2.CelebrityRepository
import tv.cybenex.mobile.ui.adapter.EpisodeAdapter2
import tv.cybenex.mobile.ui.adapter.EpisodeAdapter3
import tv.cybenex.mobile.ui.adapter.EpisodeAdapter4
import tv.cybenex.mobile.ui.adapter.RatioAdapter
import tv.cybenex.mobile.ui.adapter.SpeedAdapter
import tv.cybenex.mobile.ui.adapter.VodAdapter
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.Logger

/**
 * The user prefs supply the token, account and login state; the preference store supplies the
 * device uuid, ad settings and other stored values; the repository performs every network request.
 */
class VodViewModel(private val userDataManager: UserPrefs, private val sharedPreferenceManager: PreferenceStore, private val vodRepository:CelebrityRepository):ViewModel(){
    private var adPriority:AdPriority? = null
    private var partCode:String = "01"
    private var vodNo:String = ""
    /**
     * A value of -1 means no episode is selected yet; findNextEpisodeSeq returns -1 while it stays
     * that way.
     */
    private var episodeSeq:Int = -1
    /**
     * This value is sent as fsMEDIA_TYPE by requestPlayUrl unless setMediaType replaces it.
     */
    private var mediaType:String = "Drama"
    private var episodeListLiveData:LiveData<Resource<VodEpisodeData>> = MutableLiveData()
    /**
     * Nothing in this class sets this value. It is read by findEpisodeIndex, findNextEpisodeSeq,
     * requestPlaybackToken and the analytics calls, so those methods see null episodes until the
     * screen fills it.
     */
    @JvmField var vodEpisodeLiveData = MutableLiveData<VodEpisodeData>()
    @JvmField var messageLiveData = MutableLiveData<String>()
    /**
     * The cdnId of this detail becomes the asset id in requestPlayUrl and part of the reportError
     * text.
     */
    @JvmField var vodDetailLiveData = MutableLiveData<VodDetailData>()
    private var urlResultLiveData = MutableLiveData<UrlResult>()
    private var firstIndexLiveData = MutableLiveData<Int>()
    private var itemCountLiveData = MutableLiveData<Int>()
    private var vodDetailResultLiveData: LiveData<Resource<VodDetailData>> = MutableLiveData()
    private var vodListLiveData:LiveData<Resource<ArrayList<VodData>>> = MutableLiveData()
    private var playUrlLiveData:LiveData<Resource<UrlResult>> = MutableLiveData()
    private var clientVarsLiveData:LiveData<Resource<List<ClientVar>>> = MutableLiveData()
    /**
     * These ad tag lists start empty and are replaced only by loadAdPriority.
     */
    private var pauseAdTags:ArrayList<AdTag> = arrayListOf()
    private var bannerAdTags:ArrayList<AdTag> = arrayListOf()
    private var interstitialAdTags:ArrayList<AdTag> = arrayListOf()
    /**
     * The adapters are created together with the ViewModel, so they keep their items and selection
     * for as long as it lives; the screen attaches them through the getters.
     */
    private var episodeAdapter: EpisodeAdapter2? = EpisodeAdapter2()
    private var vodAdapter: VodAdapter? = VodAdapter()
    private var episodeListAdapter: EpisodeAdapter3? = EpisodeAdapter3()
    private var ratioAdapter: RatioAdapter? = RatioAdapter()
    private var speedAdapter: SpeedAdapter? = SpeedAdapter()
    private var seasonAdapter: EpisodeAdapter4? = EpisodeAdapter4()
    private var descriptionShownLiveData = MutableLiveData<Boolean>()
    private var episodeShownLiveData = MutableLiveData<Boolean>()
    private var adShownLiveData = MutableLiveData<Boolean>()
    private var speedShownLiveData = MutableLiveData<Boolean>()

    fun getSeasonAdapter(): EpisodeAdapter4? {
        return seasonAdapter
    }

    fun getRatioAdapter():RatioAdapter?{
        return ratioAdapter
    }

    fun getVodAdapter():VodAdapter?{
        return vodAdapter
    }

    fun loadVodList():LiveData<Resource<ArrayList<VodData>>>{
        // The first assignment is overwritten at once; only the repository's LiveData is returned.
        vodListLiveData = MutableLiveData()
        vodListLiveData = vodRepository.getVodDataList(vodNo)
        return vodListLiveData
    }

    fun getUserDataManagerStored():PreferenceStore{
        return sharedPreferenceManager
    }

    fun getEpisodeShownLiveData(): MutableLiveData<Boolean> {
        return episodeShownLiveData
    }

    fun getDescriptionShownLiveData(): MutableLiveData<Boolean> {
        return descriptionShownLiveData
    }

    fun getEpisodeListAdapter(): EpisodeAdapter3? {
        return episodeListAdapter
    }

    fun getFirstIndexLiveData(): MutableLiveData<Int> {
        return firstIndexLiveData
    }

    fun getSpeedShownLiveData(): MutableLiveData<Boolean> {
        return speedShownLiveData
    }

    fun getSpeedAdapter(): SpeedAdapter? {
        return speedAdapter
    }

    fun getUrlResultLiveData(): MutableLiveData<UrlResult> {
        return urlResultLiveData
    }

    fun loadEpisodes(): LiveData<Resource<VodEpisodeData>> {
        // The request uses vodNo as it stands when this method is called, so setVodNo must come
        // first.
        episodeListLiveData = vodRepository.getVodEpisodeData(vodNo)
        return episodeListLiveData
    }

    fun getVodEpisodeLiveData():MutableLiveData<VodEpisodeData>{
        return vodEpisodeLiveData
    }

    fun getVodNo():String{
        return vodNo
    }

    fun getEpisodeSeq():Int{
        return episodeSeq
    }

    fun getMessageLiveData():MutableLiveData<String>{
        return messageLiveData
    }

    fun getPartCode(): String {
        return partCode
    }

    /**
     * Builds the play URL request as media type, asset id and device type, with the token and
     * device uuid nested under the validation key. In org.json, putting a null value removes the
     * key, so fsASSET_ID is left out when no detail has been loaded.
     */
    fun requestPlayUrl(): LiveData<Resource<UrlResult>> {
        playUrlLiveData = MutableLiveData()
        val requestUrl = JSONObject()
        requestUrl.put("fsMEDIA_TYPE", mediaType)
        requestUrl.put("fsASSET_ID", vodDetailLiveData.value?.cdnId)
        requestUrl.put("fsDEVICE_TYPE", "mobile")

        val validate = JSONObject()
        validate.put("fsVALUE", userDataManager.token)
        validate.put("fsENC_KEY", sharedPreferenceManager.uuid)

        requestUrl.put("clsAPP_IDENTITY_VALIDATE_ARUS", validate)

        playUrlLiveData = vodRepository.getUrlResult(requestUrl)

        return playUrlLiveData
    }

    fun isLoggedIn(): Boolean {
        return userDataManager.isLoggedIn
    }

    /**
     * Pushes the current episodeSeq to all three episode adapters so that their highlights match;
     * call this after setEpisodeSeq.
     */
    fun applySelection() {
        if (episodeAdapter != null) {
            episodeAdapter!!.selectEpisode(episodeSeq)
        }
        if (episodeListAdapter != null) {
            episodeListAdapter!!.selectEpisode(episodeSeq)
        }
        if (seasonAdapter != null) {
            seasonAdapter!!.selectEpisode(episodeSeq)
        }
    }

    /**
     * Sends the playback position as fnTIME together with the title number and episode sequence.
     * fsPART is always "A" here, whatever partCode holds, and fsTYPE is dropped when no episode
     * data has been loaded.
     */
    fun requestPlaybackToken(time: Long): LiveData<Resource<String>> {
        val requestAuthResult = JSONObject()
            .put("fsTYPE", vodEpisodeLiveData?.value?.vodType)
            .put("fsVOD_NO", vodNo)
            .put("fnSEQ", episodeSeq)
            .put("fsPART", "A")
            .put("fnTIME", time)

        val validate = JSONObject()
        validate.put("fsVALUE", userDataManager.token)
        validate.put("fsENC_KEY", sharedPreferenceManager.uuid)

        requestAuthResult.put("clsAPP_IDENTITY_VALIDATE_ARUS", validate)
        return vodRepository.setClientVar(requestAuthResult)
    }

    /**
     * The analytics event fires only when the panel is shown and episode data exists. The item
     * count and selected index are posted only on show, so observers can scroll the opened list to
     * the selected episode.
     */
    fun setEpisodeVisible(visible: Boolean) {
        if (visible) {
            val vodEpisodeData = vodEpisodeLiveData.value
            if (vodEpisodeData != null) {
                AnalyticsTracker.trackVodContentMore(vodEpisodeData.title, "episode")
            }
        }
        // postValue delivers on the main thread later, so observers can receive this after the
        // count and index calls below have run.
        episodeShownLiveData.postValue(visible)
        if (visible) {
            itemCountLiveData.postValue(episodeListAdapter?.itemCount)
            firstIndexLiveData.postValue(episodeListAdapter?.getSelectedIndex())
        }
    }

    /**
     * The click listener is set before the items, so every row bound from the new list already has
     * the callback.
     */
    fun bindEpisodes(items: ArrayList<EpisodeData>, onClick: (EpisodeData) -> Unit) {
        if (episodeAdapter != null) {
            episodeAdapter!!.setOnEpisodeClickListener(onClick)
        }
        if (episodeAdapter != null) {
            episodeAdapter!!.setEpisodes(items)
        }
    }

    fun setDescriptionVisible(visible: Boolean) {
        if (visible) {
            val vodEpisodeData = vodEpisodeLiveData.value
            if (vodEpisodeData != null) {
                AnalyticsTracker.trackVodContentMore(vodEpisodeData.title, "description")
            }
        }
        descriptionShownLiveData.postValue(visible)
    }

    /**
     * Stored in preferences rather than in a field, so the value outlives this ViewModel;
     * getLastAdTime reads the same entry.
     */
    fun setLastAdTime(time: Long) {
        Logger.logInfo("Lin", "setLastAdTime:$time")
        sharedPreferenceManager.lastAdTime = time
    }

    fun setAdVisible(visible: Boolean) {
        adShownLiveData.postValue(visible)
    }

    fun bindSeasons(items: ArrayList<EpisodeData>, onClick: (EpisodeData) -> Unit) {
        if (seasonAdapter != null) {
            seasonAdapter!!.setEpisodeClickListener(onClick)
        }
        if (seasonAdapter != null) {
            seasonAdapter!!.setEpisodes(items)
        }
    }

    /**
     * Offers three fixed aspect ratio options with the first one preselected; the callback
     * receives the row index and the item.
     */
    fun bindRatios(onClick:(Int, RatioItem)->Unit) {
        val ratios = ArrayList<RatioItem>()
        ratios.add(RatioItem("16:9", true))
        ratios.add(RatioItem("4:3", false))
        ratios.add(RatioItem("滿版", false))
        if (ratioAdapter != null) {
            ratioAdapter!!.setListener(onClick)
        }
        if (ratioAdapter != null) {
            ratioAdapter!!.setRatios(ratios)
        }
    }

    fun bindVods(visible: Boolean, items: ArrayList<VodData>, onClick: (VodData) -> Unit) {
        if (vodAdapter != null) {
            vodAdapter!!.setOnVodClickListener(onClick)
        }
        if (vodAdapter != null) {
            vodAdapter!!.setVods(visible, items)
        }
    }

    fun bindEpisodeList(item: ArrayList<EpisodeData>, onClick: (EpisodeData) -> Unit) {
        if (episodeListAdapter != null) {
            episodeListAdapter!!.setOnEpisodeClickListener(onClick)
        }
        if (episodeListAdapter != null) {
            episodeListAdapter!!.setEpisodes(item)
        }
    }

    /**
     * Builds a log entry whose content joins the message, title number, CDN id, account, token,
     * device uuid, device model and OS release, separated by semicolons, and sends it through the
     * repository's addLog.
     */
    @Throws(JSONException::class)
    fun reportError(message: String): LiveData<Resource<String>> {
        val requestReport = JSONObject()
            .put("fsTYPE", "ERROR")
            .put("fsNAME", "VodError")
            .put(
                "fsCONTENT",
                "ErrorMsg:" + message + ";Vod:" + vodNo + " " + vodDetailLiveData?.value?.cdnId + ";" + userDataManager.account + ";" + userDataManager.token + ";" + sharedPreferenceManager.uuid + ";" + Build.MODEL + ";" + Build.VERSION.RELEASE
            )
            .put("fsCREATED_BY", "4gtv-Android")
        return vodRepository.addLog(requestReport)
    }

    fun setSpeedVisible(visible: Boolean) {
        speedShownLiveData.postValue(visible)
    }

    /**
     * Records a page view for the current title and episode; fnSEQ is -1 when no episode has been
     * set.
     */
    fun requestEpisodeInfo(): LiveData<Resource<String>> {
        val requestInfo = JSONObject().put("fsVOD_NO", vodNo).put("fnSEQ", episodeSeq)
        return vodRepository.addVodPageView(requestInfo)
    }

    /**
     * Offers five fixed speeds, with the 1.0 entry preselected; the float in each item is the
     * playback rate.
     */
    fun bindSpeeds(onClick:(Int, SpeedItem)->Unit) {
        val speeds = java.util.ArrayList<SpeedItem>()
        speeds.add(SpeedItem("0.75 倍", false, 0.75f))
        speeds.add(SpeedItem("正常", true, 1.0f))
        speeds.add(SpeedItem("1.25 倍", false, 1.25f))
        speeds.add(SpeedItem("1.5 倍", false, 1.5f))
        speeds.add(SpeedItem("2 倍", false, 2.0f))
        if (speedAdapter != null) {
            speedAdapter!!.setListener(onClick)
        }
        if (speedAdapter != null) {
            speedAdapter!!.setSpeeds(speeds)
        }
    }

    /**
     * Returns 0 in debug mode, otherwise the stored adDelay preference.
     */
    val preferredQuality: Int
        get() = if (sharedPreferenceManager.isDebugMode) {
            0
        } else sharedPreferenceManager.adDelay

    fun setMediaType(mediaType: String) {
        this.mediaType = mediaType
    }

    /**
     * A named TypeToken subclass keeps the generic type available to Gson at runtime.
     */
    private class AdPriorityTypeToken : TypeToken<AdPriority?>()
    fun loadAdPriority() {
        val gson = Gson()
        adPriority = gson.fromJson(
            sharedPreferenceManager.adPriority,
            AdPriorityTypeToken().type
        )
        /**
         * When parsing yields null, the three tag lists keep their earlier contents; a missing
         * array inside a parsed object becomes an empty list.
         */
        if (adPriority != null) {
            pauseAdTags = adPriority!!.pauseArray ?: java.util.ArrayList()
            bannerAdTags = adPriority!!.bannerArray ?: java.util.ArrayList()
            interstitialAdTags = adPriority!!.interstitialArray ?: java.util.ArrayList()
        }
    }

    fun setVodNo(vodNo: String) {
        this.vodNo = vodNo
    }

    /**
     * The stored JSON array is parsed again on every read; if parsing throws, a one-element
     * default list is returned instead.
     */
    val allowVideoFrom: List<String>
        get() {
            val gson = Gson()
            val listType = object : TypeToken<List<String?>?>() {}.type
            val defaultList = java.util.ArrayList<String>()
            defaultList.add("1")
            return try {
                gson.fromJson(sharedPreferenceManager.allowVideoFrom, listType)
            } catch (e: Exception) {
                defaultList
            }
        }

    fun setEpisodeSeq(episodeSeq: Int) {
        this.episodeSeq = episodeSeq
    }

    fun getBannerAdTags(): ArrayList<AdTag> {
        return bannerAdTags
    }

    fun setPartCode(partCode: String) {
        this.partCode = partCode
    }

    /**
     * Split the episode list into groups of 50
     */
    fun groupEpisodes(list: ArrayList<EpisodeData>): ArrayList<BigEpisode> {
        val bigEpisodes = java.util.ArrayList<BigEpisode>()
        val count = list.size
        val countSplit = 50
        val groupCount = count / countSplit
        val mod = count % countSplit
        // With fewer than 50 items, for example 30, every item goes into a single group spanning
        // indices 0-29.
        if (groupCount == 0 && count > 0) {
            val bigEpisode = BigEpisode(list[count - 1].episode, list[0].episode)
            for (k in 0 until count) {
                bigEpisode.array.add(list[k])
            }
            bigEpisodes.add(bigEpisode)
        } else {
            // Each full group i covers indices i*50 through i*50+49; with exactly 50 or 100 items,
            // mod is 0 and no partial group follows.
            for (i in 0 until groupCount) {
                val bigEpisode = BigEpisode(
                    list[i * countSplit + countSplit - 1].episode,
                    list[i * countSplit].episode
                )
                for (j in 0 until countSplit) {
                    bigEpisode.array.add(list[i * countSplit + j])
                }
                bigEpisodes.add(bigEpisode)
            }
            // The leftover mod items after the last full group form one shorter final group.
            if (mod != 0) {
                val bigEpisode = BigEpisode(
                    list[groupCount * countSplit + mod - 1].episode,
                    list[groupCount * countSplit].episode
                )
                for (k in 0 until mod) {
                    bigEpisode.array.add(list[groupCount * countSplit + k])
                }
                bigEpisodes.add(bigEpisode)
            }
        }
        return bigEpisodes
    }

    /**
     * Requests the client variables for the current title, sending the token and uuid under the
     * same validation key used by the other authenticated requests.
     */
    fun loadClientVars(): LiveData<Resource<List<ClientVar>>> {
        Logger.logInfo("Lin", "getClientVar:$vodNo")
        clientVarsLiveData = MutableLiveData()
        val vars = JSONObject()
        vars.put("fsVOD_NO", vodNo)

        val validate = JSONObject()
        validate.put("fsVALUE", userDataManager.token)
        validate.put("fsENC_KEY", sharedPreferenceManager.uuid)

        vars.put("clsAPP_IDENTITY_VALIDATE_ARUS", validate)

        clientVarsLiveData = vodRepository.getClientVarList(vars)
        return clientVarsLiveData
    }

    fun getEpisodeAdapter(): EpisodeAdapter2? {
        return episodeAdapter
    }

    fun getItemCountLiveData(): MutableLiveData<Int> {
        return itemCountLiveData
    }

    fun loadVodDetail(): LiveData<Resource<VodDetailData>> {
        // Both vodNo and episodeSeq are read at call time, so set them before loading.
        vodDetailResultLiveData = vodRepository.getVodDetail(vodNo, episodeSeq)
        return vodDetailResultLiveData
    }

    fun getVodDetailLiveData(): MutableLiveData<VodDetailData>  {
        return vodDetailLiveData
    }

    /**
     * Scans every episode and keeps the last index whose seq matches. It returns 0 when no episode
     * matches or when no episodes are loaded, which cannot be told apart from a match at index 0.
     */
    fun findEpisodeIndex(seq: Int): Int {
        var index = 0
        val episodes = vodEpisodeLiveData.value?.episodes
        if (episodes != null) {
            for (i in episodes.indices) {
                if (episodes[i].seq == seq) {
                    index = i
                }
            }
        }
        return index
    }

    /**
     * Returns the errorCode preference.
     */
    fun getStoredString(): String? {
        return sharedPreferenceManager.errorCode
    }

    fun getInterstitialAdTags(): ArrayList<AdTag> {
        return interstitialAdTags
    }

    fun getLastAdTime(): Long {
        return sharedPreferenceManager.lastAdTime
    }

    /**
     * Returns the locationLat preference.
     */
    fun getSavedString(): String? {
        return sharedPreferenceManager.locationLat
    }

    /**
     * Returns the locationLon preference.
     */
    fun getSavedToken():String? {
       return sharedPreferenceManager.locationLon
    }

    /**
     * Returns the seq of the episode after the current one. It returns -1 when no episodes are
     * loaded, when episodeSeq is -1, or when the current episode is last. If the seq is not found,
     * the index falls back to 0, so with at least two episodes the second one's seq is returned.
     */
    fun findNextEpisodeSeq(): Int {
        var seq = -1
        val episodes = vodEpisodeLiveData.value?.episodes
        if (episodes != null) {
            if (episodeSeq != -1) {
                if (findEpisodeIndex(episodeSeq) < episodes.size - 1) {
                    seq = episodes[findEpisodeIndex(episodeSeq) + 1].seq
                }
            }
        }
        return seq
    }

    fun getAdShownLiveData(): MutableLiveData<Boolean> {
        return adShownLiveData
    }

    fun getPauseAdTags(): ArrayList<AdTag> {
        return pauseAdTags
    }
}
