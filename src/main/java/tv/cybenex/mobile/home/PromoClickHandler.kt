/*
 * Receives taps on a promo title and on its items; both methods default to doing nothing.
 */
package tv.cybenex.mobile.home

import tv.cybenex.mobile.data.model.Promo
import tv.cybenex.mobile.data.model.PromoDetail

interface PromoClickHandler {
    fun onPromoClicked(promoData: Promo) {}
    fun onPromoDetailClicked(promoData: Promo, promoDetailData: PromoDetail) {}
}
