/*
 * Builds one Epoxy row group for a VOD promo: a title model followed, when the promo has details,
 * by a carousel of detail items. The child models are built in the companion because they are
 * needed as a superclass constructor argument, before any instance exists. Orientation and width
 * pick both the item cap (7 landscape, 5 wide, 6 otherwise) and which carousel model wraps the
 * items. Title and item clicks go to the optional listener; with a null listener clicks do
 * nothing.
 */
package tv.cybenex.mobile.home

import android.view.View
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import tv.cybenex.mobile.R
import tv.cybenex.mobile.VodMasterModel
import tv.cybenex.mobile.VodPromoTitleModel
import tv.cybenex.mobile.data.model.VodPromoData
import tv.cybenex.mobile.view.MasterCarouselModel
import tv.cybenex.mobile.view.PromoCarouselModel
import tv.cybenex.mobile.view.PromoListCarouselModel

class VodPromoModel(promoData: VodPromoData, promoListener: VodPromoListener?, isLandscape: Boolean, isWide: Boolean) :
        EpoxyModelGroup(R.layout.vod_promo_list, buildModels(promoData, promoListener, isLandscape, isWide)) {

    init {
        // The group takes the promo's id, so Epoxy diffing matches this row to the same promo
        // across rebuilds.
        id(promoData.id)
    }

    companion object PromoModelBuilder {
        private fun buildModels(data: VodPromoData,
                                listener: VodPromoListener?,
                                isLandscape: Boolean,
                                isWide: Boolean): List<EpoxyModel<*>> {
            val models: MutableList<EpoxyModel<*>> = mutableListOf()

            val vodPromoTitleModel = VodPromoTitleModel().apply {
                setTitle("${data.title} .....")
                setClickListener(View.OnClickListener { listener?.onPromoSelected(data) })
                setIsLandscape(isLandscape)
                setIdWithTitle("title", data.id.toLong())
            }
            models.add(vodPromoTitleModel)

            val details = data.details
            // With null or empty details the group holds only the title model.
            if (!details.isNullOrEmpty()) {
                if (isLandscape) {
                    // Landscape shows at most seven items, e.g. 10 details give 7 and 3 details
                    // give 3.
                    val count: Int = if (details.size < 7) details.size else 7

                    val itemModels = mutableListOf<VodMasterModel>()
                    for (i in 0 until count) {
                        val itemModel = VodMasterModel().apply {
                            id(details[i].id)
                            setData(details[i])
                            setIsLandscape(isLandscape)
                            // The click reads data.details[i] when it fires; i is always below
                            // count, which never exceeds the list size.
                            setClickListener(View.OnClickListener { listener?.onPromoClick(data, data.details[i]) })
                        }
                        itemModels.add(itemModel)
                    }

                    val carousel = MasterCarouselModel().apply {
                        // The fixed id "list" only has to be unique inside this group, which gets
                        // at most one carousel.
                        id("list")
                        models(itemModels)
                        // Padding is left, top, right, bottom and item spacing in dp: 44dp on both
                        // sides, no gap between items.
                        padding(Carousel.Padding.dp(44, 0, 44, 0, 0))
                    }
                    models.add(carousel)
                } else {
                    // Portrait caps wide layouts at five items and others at six, e.g. 8 details
                    // give 5 when wide and 6 otherwise.
                    val count: Int = when {
                        isWide -> if (details.size < 5) details.size else 5
                        else -> if (details.size < 6) details.size else 6
                    }

                    val itemModels = mutableListOf<VodMasterModel>()
                    for (i in 0 until count) {
                        val itemModel = VodMasterModel().apply {
                            id(details[i].id)
                            setData(details[i])
                            setClickListener(View.OnClickListener { listener?.onPromoClick(data, data.details[i]) })
                        }
                        itemModels.add(itemModel)
                    }

                    // Wide and narrow portrait differ only in the carousel model; both use 5dp
                    // side padding.
                    if (isWide) {
                        val carousel = PromoCarouselModel().apply {
                            id("list")
                            models(itemModels)
                            padding(Carousel.Padding.dp(5, 0, 5, 0, 0))
                        }
                        models.add(carousel)
                    } else {
                        val carousel = PromoListCarouselModel().apply {
                            id("list")
                            models(itemModels)
                            padding(Carousel.Padding.dp(5, 0, 5, 0, 0))
                        }
                        models.add(carousel)
                    }
                }
            }
            // The title always comes first and the carousel, when present, second.
            return models
        }
    }
}
