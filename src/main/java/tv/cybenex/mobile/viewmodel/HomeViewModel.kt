/*
 * Serves the home screen data streams. Banners and promos are requested again from their
 * repositories on every getter call, while channel sets are loaded once and the same LiveData is
 * returned afterwards. Each lateinit field holds the latest LiveData only after its matching
 * getter has run.
 */
package tv.cybenex.mobile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tv.cybenex.mobile.data.model.Banner
import tv.cybenex.mobile.data.model.Promo
import tv.cybenex.mobile.data.room.entity.ChannelSetEntity
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository2.BannerRepository
import tv.cybenex.mobile.repository2.ChannelRepository
import tv.cybenex.mobile.repository2.PromoRepository

class HomeViewModel(
        private val channelRepository: ChannelRepository,
        private val bannerRepository: BannerRepository,
        private val promoRepository: PromoRepository
) : ViewModel() {
    // lateinit var ：稍後初始化
    lateinit var channelSetData: LiveData<List<ChannelSetEntity>>
    lateinit var bannerData: LiveData<Resource<List<Banner>>>
    lateinit var promoData: LiveData<Resource<List<Promo>>>

    private fun loadBanners(code: String) {
        bannerData = bannerRepository.getBannerList(code)
    }

    private fun loadPromos() {
        promoData = promoRepository.fetchPromos(1)
    }

    fun getBanners(): LiveData<Resource<List<Banner>>> {
        bannerData = MutableLiveData()
        // Always asks for the fixed banner code "10"; a caller cannot choose another.
        loadBanners("10")
        return bannerData
    }

    fun getChannelSets(): LiveData<List<ChannelSetEntity>> {
        // The isInitialized check makes only the first call reach the repository; later calls
        // return the LiveData from that first load.
        if (!::channelSetData.isInitialized) {
            channelSetData = MutableLiveData()
            channelSetData = channelRepository.loadChannelSets()
        }
        return channelSetData
    }

    fun getPromos(): LiveData<Resource<List<Promo>>> {
        promoData = MutableLiveData()
        loadPromos()
        return promoData
    }
}
