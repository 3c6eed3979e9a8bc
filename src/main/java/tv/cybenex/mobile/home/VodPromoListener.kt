/*
 * Callbacks for VOD promos: selecting a promo, and clicking one with its VodData.
 */
package tv.cybenex.mobile.home

import tv.cybenex.mobile.data.model.VodData
import tv.cybenex.mobile.data.model.VodPromoData

interface VodPromoListener {

    fun onPromoSelected(data: VodPromoData)

    fun onPromoClick(promoData: VodPromoData, data: VodData)
}
