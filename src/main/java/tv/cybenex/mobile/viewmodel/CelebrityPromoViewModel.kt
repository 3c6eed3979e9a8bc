/*
 * Exposes the celebrity promo list from the repository as LiveData. Each call to
 * getCelebrityPromos asks the repository again and keeps the returned LiveData in a public field.
 */
package tv.cybenex.mobile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tv.cybenex.mobile.data.model.CelebrityPromo
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository2.BannerRepository
import tv.cybenex.mobile.repository2.CelebrityRepository

class CelebrityPromoViewModel(
        bannerRepository: BannerRepository,
        private val vodRepository: CelebrityRepository
) : ViewModel() {
    /**
     * Only getCelebrityPromos sets this field, so reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vodCelebrityData: LiveData<Resource<List<CelebrityPromo>>>

    fun getCelebrityPromos(): LiveData<Resource<List<CelebrityPromo>>> {
        vodCelebrityData = MutableLiveData()
        vodCelebrityData = vodRepository.getCelebrityPromoList()
        return vodCelebrityData
    }
}
