/*
 * Drives a paged VOD list together with its banner, promo and subtype streams. Posting to
 * pageIndex makes a switchMap fetch that page for the current type and category. A permanent
 * observer set up in the constructor appends each successful page to vodListData and updates the
 * loading, refreshing, empty and can-load-more flags. loadNextPage and changeCategory post the new
 * page values that this observer then handles.
 */
package tv.cybenex.mobile.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import tv.cybenex.mobile.data.model.BannerData
import tv.cybenex.mobile.data.model.VodData
import tv.cybenex.mobile.data.model.VodPromoData
import tv.cybenex.mobile.data.model.VodSubType
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.repository2.BannerRepository
import tv.cybenex.mobile.repository2.CelebrityRepository
import tv.cybenex.mobile.utils.Logger

/**
 * 【VOD 列表 ViewModel】：負責管理影片列表的分頁 (Pagination) 及 Banner/促銷/分類的資料流。
 *
 * @param bannerRepository 獲取 Banner
 * @param vodRepository 獲取 VOD 影片清單、促銷、分類的主數據來源
 * @param vodStrType VOD 的類型代碼 (例如: "classic")
 * @param bannerCode Banner 代碼
 */
class VodListViewModel(
    private val bannerRepository: BannerRepository,
    private val vodRepository: CelebrityRepository,
    private val vodStrType: String,
    private val bannerCode: String
) : ViewModel() {

    /**
     * The page size is sent to the repository and is also used to judge whether a further page may
     * exist.
     */
    private val PAGE_SIZE = 30
    private val pageIndex = MutableLiveData<Int>()
    val vodListData: MutableLiveData<ArrayList<VodData>>
    var isCanLoadMore = false
    var isEmpty = false

    /** 根據類型動態變更背景色 */
    var backgroundColor = "#1d1d1d"
        private set

    /** 目前的影片分類代碼，預設 "00" */
    var category = "00"
        private set

    val loadingIndicator = ObservableBoolean(false)
    val refreshing = ObservableBoolean(false)

    private var bannerData: LiveData<Resource<ArrayList<BannerData>>> = MutableLiveData()
    private var promoData: LiveData<Resource<ArrayList<VodPromoData>>> = MutableLiveData()
    private var subTypeData: LiveData<Resource<ArrayList<VodSubType>>> = MutableLiveData()

    init {
        Logger.instance.logInfo("Dana", "vodStrType:$vodStrType")

        // 根據頻道類別分配專屬底色
        if (vodStrType.contains("classic")) {
            backgroundColor = "#380000"
        }

        // 監聽 pageIndex 變化，一旦有新頁碼進來，自動去拉後端 API 塞入新的 vodListData
        // 透過 List 的 addAll 將多頁資料併入列表中
        vodListData = MutableLiveData()
        // Starting with an empty list lets each successful page be appended to it in place.
        vodListData.postValue(ArrayList())
        loadVodPage().observeForever(object : Observer<Resource<ArrayList<VodData>>> {
            override fun onChanged(resource: Resource<ArrayList<VodData>>) {
                when (resource.status) {
                    Status.SUCCESS -> {
                        isEmpty = false
                        loadingIndicator.set(false)
                        refreshing.set(false)
                        val items = resource.data
                        if (items != null) {
                            // A full page means more may follow: 30 items sets the flag true,
                            // while 12 items sets it false and stops loadNextPage.
                            isCanLoadMore = items.size == PAGE_SIZE
                            Logger.instance.logInfo("Dana", "canLoadMore:$isCanLoadMore")
                            val temp = vodListData.value
                            temp?.addAll(items)
                            // Reassigning the same list notifies observers, since addAll alone
                            // changes the list without any LiveData event.
                            vodListData.value = temp
                        }
                    }
                    Status.ERROR -> {
                        loadingIndicator.set(false)
                        refreshing.set(false)
                        Logger.instance.logInfo("Dana", "ERROR:${vodListData.value?.size}")
                        // Only an error on an empty list marks it empty; pages that are already
                        // loaded stay when a later request fails.
                        if (vodListData.value?.size == 0) {
                            isEmpty = true
                            vodListData.value = ArrayList()
                        }
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * 利用 Transformations.switchMap 藉由 pageIndex 觸發 Repo 獲取對應頁的影片清單。
     * 只要 pageIndex 變動，回傳的 LiveData 就會切換到新一頁的請求結果。
     */
    private fun loadVodPage(): LiveData<Resource<ArrayList<VodData>>> {
        return Transformations.switchMap(pageIndex) { index ->
            vodRepository.getVodList(vodStrType, category, index, PAGE_SIZE)
        }
    }

    /** 推行設定 Page (重整或第一次進入從 1 開始) */
    private fun postPage(page: Int, nextPage: Boolean = false) {
        if (!nextPage) {
            // Next-page loads skip the loading indicator, so it shows only for the first load of a
            // category.
            loadingIndicator.set(true)
        }
        pageIndex.postValue(page)
    }

    fun loadBanners(): LiveData<Resource<ArrayList<BannerData>>> {
        bannerData = MutableLiveData()
        bannerData = bannerRepository.getBanners(bannerCode)
        return bannerData
    }

    fun loadPromos(code: String): LiveData<Resource<ArrayList<VodPromoData>>> {
        promoData = MutableLiveData()
        promoData = vodRepository.getVodPromoList(code)
        return promoData
    }

    fun loadSubTypes(): LiveData<Resource<ArrayList<VodSubType>>> {
        subTypeData = MutableLiveData()
        subTypeData = vodRepository.getVodSubTypes(vodStrType)
        return subTypeData
    }

    /** 當 RecyclerView 判定已經捲到底部，觸發此函數來加載下一頁 */
    fun loadNextPage() {
        if (isCanLoadMore) {
            isCanLoadMore = false // 需等待這次網路回應來決定下次是否能載入
            // The index moves by PAGE_SIZE as a starting offset: 1, then 31, then 61.
            // pageIndex.value is already set here, because the flag only turns true after a
            // successful page.
            this.postPage(pageIndex.value!! + PAGE_SIZE, true)
        }
    }

    /** 改變分類時：清除舊資料、重置頁碼並重新抓取 */
    fun changeCategory(type: String) {
        vodListData.value?.clear()
        // The category must be set before page 1 is posted, because the fetch reads it. Clearing
        // in place sends no update, so observers see the empty list only when the next result or
        // error arrives.
        this.category = type
        this.postPage(1)
    }
}
