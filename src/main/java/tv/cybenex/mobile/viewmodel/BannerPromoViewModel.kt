/*
 * Exposes two independent loaders, one for banners and one for VOD promo lists. Each takes a
 * device type string and delegates to its repository, and each call replaces the stored LiveData
 * with the repository's new result.
 */
package tv.cybenex.mobile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tv.cybenex.mobile.data.model.BannerData
import tv.cybenex.mobile.data.model.VodPromoData
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository2.BannerRepository
import tv.cybenex.mobile.repository2.CelebrityRepository

class BannerPromoViewModel(
    private val bannerRepository: BannerRepository,
    private val vodRepository: CelebrityRepository
) : ViewModel() {

    /**
     * These are lateinit, so reading bannerData or promoData before the matching load call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bannerData: LiveData<Resource<ArrayList<BannerData>>>
    lateinit var promoData: LiveData<Resource<ArrayList<VodPromoData>>>

    fun loadBanners(deviceType: String): LiveData<Resource<ArrayList<BannerData>>> {
        bannerData = MutableLiveData()
        bannerData = bannerRepository.getBanners(deviceType)
        return bannerData
    }

    fun loadVodPromos(deviceType: String): LiveData<Resource<ArrayList<VodPromoData>>> {
        promoData = MutableLiveData()
        promoData = vodRepository.getVodPromoList(deviceType)
        return promoData
    }
}
