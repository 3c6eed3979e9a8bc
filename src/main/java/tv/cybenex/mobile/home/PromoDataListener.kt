package tv.cybenex.mobile.home

import tv.cybenex.mobile.data.model.PromoDetailData
import tv.cybenex.mobile.data.model.PromoListData

/**
 * onPromoListLoaded is optional. onPromoDetailLoaded must be implemented.
 */
interface PromoDataListener {
    fun onPromoListLoaded(promoListData: PromoListData) {}

    fun onPromoDetailLoaded(promoDetailData: PromoDetailData)
}
