/*
 * Serves the VOD and celebrity screens. Four fetch methods pass a vod number to
 * CelebrityRepository and keep the latest LiveData each one returns. Three loaders use Gson to
 * parse JSON strings cached in PreferenceStore. Ad priority and both menu lists come from
 * preferences rather than the network, so they show whatever was last stored there. Both menu
 * loaders write the same menuItems field, so it holds whichever list was loaded most recently.
 */
package tv.cybenex.mobile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tv.cybenex.mobile.data.model.AdPriority
import tv.cybenex.mobile.data.model.CelebrityHome
import tv.cybenex.mobile.data.model.Episode
import tv.cybenex.mobile.data.model.EpisodeResult
import tv.cybenex.mobile.data.model.VodCategory
import tv.cybenex.mobile.data.model.VodMenuItem
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository2.CelebrityRepository

class VodViewModel2(val sharedPreferenceManager: PreferenceStore, private val vodRepository: CelebrityRepository): ViewModel() {
    private var celebrityHomeResult: LiveData<Resource<CelebrityHome>> = MutableLiveData()
    private var categoriesResult: LiveData<Resource<List<VodCategory>>> = MutableLiveData()
    private var episodeResult: LiveData<Resource<EpisodeResult>> = MutableLiveData()
    private var episodeList: LiveData<List<Episode>> = MutableLiveData()
    /**
     * This is null until loadAdPriority runs, and it stays null afterwards if the stored
     * preference string is null, because Gson.fromJson returns null for a null string.
     */
    private var adPriority: AdPriority? = null
    private var menuItems = ArrayList<VodMenuItem>()

    fun loadAdPriority(): AdPriority? {
        // The anonymous TypeToken subclass captures the target type for Gson, and a malformed
        // stored string makes fromJson throw JsonSyntaxException.
        adPriority =
            Gson().fromJson(sharedPreferenceManager.adPriority, object : TypeToken<AdPriority>() {}.type)
        return adPriority
    }

    /**
     * Each fetch method replaces its field with the repository's LiveData, so the field only
     * refers to the most recent request for that kind of data.
     */
    fun fetchEpisodeResult(vodNo: String): LiveData<Resource<EpisodeResult>> {
        episodeResult = MutableLiveData()
        episodeResult = vodRepository.getEpisodeResult(vodNo)
        return episodeResult
    }

    /**
     * Unlike the other fetches, this LiveData carries the episode list directly with no Resource
     * wrapper, so no loading or error state comes through it.
     */
    fun fetchEpisodeList(vodNo: String, type: String): LiveData<List<Episode>> {
        episodeList = MutableLiveData()
        episodeList = vodRepository.fetchCelebrityEpisodes(vodNo, type)
        return episodeList
    }

    fun fetchCelebrityHome(vodNo: String): LiveData<Resource<CelebrityHome>> {
        celebrityHomeResult = MutableLiveData()
        celebrityHomeResult = vodRepository.getCelebrityHome(vodNo)
        return celebrityHomeResult
    }

    fun fetchCategories(vodNo: String): LiveData<Resource<List<VodCategory>>> {
        categoriesResult = MutableLiveData()
        categoriesResult = vodRepository.getVodCategoryList(vodNo)
        return categoriesResult
    }

    fun loadMenuItems(): ArrayList<VodMenuItem> {
        // The first menu is parsed from PreferenceStore.vodClassicMenu.
        menuItems =
            Gson().fromJson(sharedPreferenceManager.vodClassicMenu, object : TypeToken<ArrayList<VodMenuItem>>() {}.type)
        return menuItems
    }

    fun loadSecondMenuItems(): ArrayList<VodMenuItem> {
        // The second menu is parsed from PreferenceStore.vodMenu, and the result overwrites
        // whatever loadMenuItems last put in menuItems.
        menuItems =
            Gson().fromJson(sharedPreferenceManager.vodMenu, object : TypeToken<ArrayList<VodMenuItem>>() {}.type)
        return menuItems
    }
}
