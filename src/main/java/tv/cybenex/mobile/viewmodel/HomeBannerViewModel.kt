/*
 * A ViewModel with no members, constructed from a banner repository and a promo repository.
 */
package tv.cybenex.mobile.viewmodel

import androidx.lifecycle.ViewModel
import tv.cybenex.mobile.repository2.BannerRepository
import tv.cybenex.mobile.repository2.PromoRepository

class HomeBannerViewModel(
    bannerRepository: BannerRepository,
    promoRepository: PromoRepository
) : ViewModel()
