/*
 * Exposes celebrity, VOD, client-variable and logging requests to callers as LiveData. Every
 * method except fetchCelebrityEpisodes wraps one AppApi call in an anonymous NetworkBoundResource
 * subclass, overrides loadFromDb to return the service's LiveData, and hands back getResult(). The
 * methods here add no mapping of their own. JSONObject arguments first pass through toRequestBody,
 * inherited from RequestBodyFactory. fetchCelebrityEpisodes instead reads episodes from the Room
 * EpisodeDao through a MediatorLiveData and keeps the latest mediator in a field.
 */
package tv.cybenex.mobile.repository2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import org.json.JSONObject
import tv.cybenex.mobile.api.ApiResponse
import tv.cybenex.mobile.api.ApiResult
import tv.cybenex.mobile.api.AppApi
import tv.cybenex.mobile.data.model.CelebrityHome
import tv.cybenex.mobile.data.model.CelebrityPromo
import tv.cybenex.mobile.data.model.CelebrityRelated
import tv.cybenex.mobile.data.model.ClientVar
import tv.cybenex.mobile.data.model.Episode
import tv.cybenex.mobile.data.model.EpisodeResult
import tv.cybenex.mobile.data.model.UrlResult
import tv.cybenex.mobile.data.model.VodCategory
import tv.cybenex.mobile.data.model.VodData
import tv.cybenex.mobile.data.model.VodDetailData
import tv.cybenex.mobile.data.model.VodEpisodeData
import tv.cybenex.mobile.data.model.VodPromoData
import tv.cybenex.mobile.data.model.VodSubType
import tv.cybenex.mobile.data.room.dao.EpisodeDao
import tv.cybenex.mobile.repository.NetworkBoundResource
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.utils.AppExecutors

/**
 * The constructor takes the executors, the API client and the episode DAO. appExecutors is only
 * handed on to each NetworkBoundResource, and episodeDao is used only by fetchCelebrityEpisodes.
 */
class CelebrityRepository(
    private val appExecutors: AppExecutors,
    private val cybenexService: AppApi,
    private val episodeDao: EpisodeDao
): RequestBodyFactory() {

    /**
     * Holds the mediator from the most recent fetchCelebrityEpisodes call, and each call
     * overwrites it. Because it is lateinit and only read inside that method after being assigned,
     * reading it anywhere else before a first call would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var celebrityEpisodeList :MediatorLiveData<List<Episode>>

    /**
     * Converts the JSON payload with the inherited toRequestBody and returns the wrapped addLog
     * call. Both NetworkBoundResource type arguments are String, matching the ApiResponse<String>
     * the service returns.
     */
    fun addLog(json: JSONObject): LiveData<Resource<String>> {
        return object : NetworkBoundResource<String, String>(appExecutors) {

            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<String>>> {
                return cybenexService.addLog(toRequestBody(json))
            }
        }.getResult()
    }

    /**
     * Same String-result shape as addLog, but posts to addVodPageView.
     */
    fun addVodPageView(json: JSONObject): LiveData<Resource<String>> {
        return object : NetworkBoundResource<String, String>(appExecutors) {

            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<String>>> {
                return cybenexService.addVodPageView(toRequestBody(json))
            }
        }.getResult()
    }

    /**
     * vodNo goes to getVodCelebrityEpisode unchanged. Unlike fetchCelebrityEpisodes, this method
     * takes its episode data from the API, not from the DAO.
     */
    fun getEpisodeResult(vodNo: String): LiveData<Resource<EpisodeResult>> {
        return object : NetworkBoundResource<EpisodeResult, EpisodeResult>(appExecutors) {

            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<EpisodeResult>>> {
                return cybenexService.getVodCelebrityEpisode(vodNo)
            }
        }.getResult()
    }

    fun getCelebrityHome(vodNo: String): LiveData<Resource<CelebrityHome>> {
        return object : NetworkBoundResource<CelebrityHome, CelebrityHome>(appExecutors) {

            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<CelebrityHome>>> {
                return cybenexService.getCelebrityHome(vodNo)
            }
        }.getResult()
    }

    /**
     * page is forwarded with vodNo to getCelebrityHomeDetailPromo as given, and no range check is
     * done here.
     */
    fun getCelebrityRelatedList(vodNo: String,page:Int): LiveData<Resource<List<CelebrityRelated>>> {
        return object : NetworkBoundResource<List<CelebrityRelated>, List<CelebrityRelated>>(appExecutors) {

            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<List<CelebrityRelated>>>> {
                return cybenexService.getCelebrityHomeDetailPromo(vodNo,page)
            }
        }.getResult()
    }

    fun getVodCategoryList(vodNo: String):LiveData<Resource<List<VodCategory>>>{
        return object : NetworkBoundResource<List<VodCategory>, List<VodCategory>>(appExecutors) {

            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<List<VodCategory>>>> {
                return cybenexService.getVodCelebrityHomeType(vodNo)
            }
        }.getResult()
    }

    /**
     * Read counterpart of setClientVar: both convert the JSON with toRequestBody, but this one
     * yields a list of ClientVar.
     */
    fun getClientVarList(json: JSONObject): LiveData<Resource<List<ClientVar>>> {
        return object : NetworkBoundResource<List<ClientVar>, List<ClientVar>>(appExecutors) {

            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<List<ClientVar>>>> {
                return cybenexService.getClientVar(toRequestBody(json))
            }
        }.getResult()
    }

    /**
     * id and type are passed to getVodDetail exactly as received, with no validation.
     */
    fun getVodDetail(id: String,type:Int): LiveData<Resource<VodDetailData>> {
        return object : NetworkBoundResource<VodDetailData, VodDetailData>(appExecutors) {

            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<VodDetailData>>> {
                return cybenexService.getVodDetail(id,type)
            }
        }.getResult()
    }

    fun getVodEpisodeData(id: String): LiveData<Resource<VodEpisodeData>> {
        return object : NetworkBoundResource<VodEpisodeData, VodEpisodeData>(appExecutors) {

            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<VodEpisodeData>>> {
                return cybenexService.getVodEpisode(id)
            }
        }.getResult()
    }

    /**
     * All four arguments go to getVodIndex in the order received. vodType and subType are Strings
     * while type and id are both Ints, so swapping that Int pair would still compile.
     */
    fun getVodList(vodType: String, subType: String, type: Int,id:Int): LiveData<Resource<ArrayList<VodData>>> {
        return object : NetworkBoundResource<ArrayList<VodData>, ArrayList<VodData>>(appExecutors) {

            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<ArrayList<VodData>>>> {
                return cybenexService.getVodIndex(vodType,subType,type,id)
            }
        }.getResult()
    }

    fun getVodPromoList(type: String): LiveData<Resource<ArrayList<VodPromoData>>> {
        return object : NetworkBoundResource<ArrayList<VodPromoData>, ArrayList<VodPromoData>>(appExecutors) {

            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<ArrayList<VodPromoData>>>> {
                return cybenexService.getVodPromo(type)
            }
        }.getResult()
    }

    /**
     * Despite the getVodDataList name, the list comes from getVodRelated for the given id.
     */
    fun getVodDataList(id: String): LiveData<Resource<ArrayList<VodData>>> {
        return object : NetworkBoundResource<ArrayList<VodData>, ArrayList<VodData>>(appExecutors) {

            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<ArrayList<VodData>>>> {
                return cybenexService.getVodRelated(id)
            }
        }.getResult()
    }

    fun getVodSubTypes(vodType: String): LiveData<Resource<ArrayList<VodSubType>>> {
        return object : NetworkBoundResource<ArrayList<VodSubType>, ArrayList<VodSubType>>(appExecutors) {

            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<ArrayList<VodSubType>>>> {
                return cybenexService.getVodType(vodType)
            }
        }.getResult()
    }

    /**
     * Returns a fresh MediatorLiveData fed by the DAO query for vodNo and type, not a
     * NetworkBoundResource, so no Resource wrapper or loading state comes with it.
     */
    fun fetchCelebrityEpisodes(vodNo: String,type: String): LiveData<List<Episode>> {
        val mediator = MediatorLiveData<List<Episode>>()
        // The field is stored before the source is added, so it points at the mediator being
        // returned. A mediator from an earlier call keeps its own DAO source and still emits to
        // anyone observing it.
        celebrityEpisodeList = mediator
        // MediatorLiveData only observes the DAO LiveData while the mediator itself has active
        // observers, so query results reach callers once they observe the returned value.
        celebrityEpisodeList.addSource(episodeDao.getLiveDataEpisodeListByVodNoAndType(vodNo,type),
            object : Observer<List<Episode>>{
                override fun onChanged(episodeList: List<Episode>) {

                    // Uses value rather than postValue, which works because LiveData calls
                    // onChanged on the main thread. Each DAO emission, including an empty list,
                    // replaces the whole value.
                    mediator.value = episodeList
                }
            })

        return celebrityEpisodeList
    }

    /**
     * Takes no arguments, so getCelebrityPromo is called with nothing from the caller.
     */
    fun getCelebrityPromoList(): LiveData<Resource<List<CelebrityPromo>>>{
        return object : NetworkBoundResource<List<CelebrityPromo>, List<CelebrityPromo>>(appExecutors) {

            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<List<CelebrityPromo>>>> {
                return cybenexService.getCelebrityPromo()
            }
        }.getResult()
    }

    /**
     * Posts the JSON payload, converted by toRequestBody, to getVodUrl and exposes the UrlResult.
     */
    fun getUrlResult(json: JSONObject): LiveData<Resource<UrlResult>>{
        return object : NetworkBoundResource<UrlResult, UrlResult>(appExecutors) {

            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<UrlResult>>> {
                return cybenexService.getVodUrl(toRequestBody(json))
            }
        }.getResult()
    }

    /**
     * Write counterpart of getClientVarList: it calls setClientVar with the converted JSON and
     * yields a String result.
     */
    fun setClientVar(json: JSONObject): LiveData<Resource<String>>{
        return object : NetworkBoundResource<String, String>(appExecutors){

            override fun loadFromDb(): LiveData<ApiResult<ApiResponse<String>>> {
                return cybenexService.setClientVar(toRequestBody(json))
            }
        }.getResult()
    }
    
    
}
