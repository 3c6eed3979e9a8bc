/*
 * Builds one Epoxy group per Promo, laid out with item_carousel. The group holds a title row and,
 * when the promo has details, a horizontal carousel of at most four ItemChannelHomeModel items.
 * The child list is built in the companion before the group exists, because the superclass
 * constructor needs it. Click listeners keep the promo and an item index and report taps to the
 * optional PromoClickHandler, so with a null handler taps have no effect.
 */
package tv.cybenex.mobile.home

import android.view.View
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import tv.cybenex.mobile.ItemChannelHomeModel
import tv.cybenex.mobile.PromoTitleModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.Promo
import tv.cybenex.mobile.view.ArticleCarouselModel
import tv.cybenex.mobile.view.CarouselListModel

class PromoModel(promoData: Promo, promoClickHandler: PromoClickHandler?, isLandscape: Boolean, pad: Boolean) :
    EpoxyModelGroup(
        R.layout.item_carousel,
        buildPromoModels(promoData, promoClickHandler, isLandscape, pad)
    ) {

    init {
        // The group id comes from the promo id, so Epoxy diffing treats two groups for the same
        // promo as the same row.
        id(promoData.id)
    }

    companion object PromoModelFactory {
        private fun buildPromoModels(
            promo: Promo,
            promoClickHandler: PromoClickHandler?,
            isLandscape: Boolean,
            pad: Boolean
        ): List<EpoxyModel<*>> {
            // The list always starts with the title, and at most one carousel follows, so the
            // group has one or two children.
            return ArrayList<EpoxyModel<*>>().apply {
                add(
                    PromoTitleModel()
                        .setTitle(promo.title)
                        .setClickListener(PromoClickListener(promoClickHandler, promo))
                        .setNeedLine(true)
                        .setViewColor("#a1a1a1")
                        .setIsLandscape(isLandscape)
                        .id("title", promo.id.toLong())
                )

                // A null or empty detail list leaves the group with only the title.
                promo.detailList?.let {
                    if (it.isNotEmpty()) {
                        if (isLandscape) {
                            // Caps the carousel at four items: 7 details give 4, and 2 details
                            // give 2.
                            val size = if (it.size < 4) it.size else 4
                            val models = arrayListOf<EpoxyModel<*>>().apply {
                                for (index in 0 until size) {
                                    add(
                                        ItemChannelHomeModel()
                                            .setIdWithString(it[index].id)
                                            .setDetail(it[index])
                                            .setIsLandscape(true)
                                            .setClickListener(
                                                PromoDetailClickListener(
                                                    promoClickHandler,
                                                    promo,
                                                    index
                                                )
                                            )
                                    )
                                }
                            }
                            // Landscape padding is 44 dp left and right, 8 dp top and bottom, and
                            // 0 dp between items.
                            add(
                                CarouselListModel()
                                    .id("list")
                                    .models(models)
                                    .padding(Carousel.Padding.dp(44, 8, 44, 8, 0))
                            )
                        } else {
                            val size = if (it.size < 4) it.size else 4
                            val models = arrayListOf<EpoxyModel<*>>().apply {
                                for (index in 0 until size) {
                                    add(
                                        ItemChannelHomeModel()
                                            .setIdWithString(it[index].id)
                                            .setDetail(it[index])
                                            .setClickListener(
                                                PromoDetailCarouselClickListener(
                                                    promoClickHandler,
                                                    promo,
                                                    index
                                                )
                                            )
                                    )
                                }
                            }
                            // With pad set, the carousel gets 24 dp sides, 8 dp top and bottom,
                            // and 24 dp between items; without it, the carousel keeps its default
                            // padding.
                            if (pad) {
                                add(
                                    ArticleCarouselModel()
                                        .id("list")
                                        .models(models)
                                        .padding(Carousel.Padding.dp(24, 8, 24, 8, 24))
                                )
                            } else {
                                add(
                                    ArticleCarouselModel()
                                        .id("list")
                                        .models(models)
                                )
                            }
                        }
                    }
                }
            }
        }

        /**
         * Reads the detail at click time, not at build time. detailList must therefore still be
         * non-null and hold index when the item is tapped, or the lookup throws.
         */
        class PromoDetailClickListener(
            val handler: PromoClickHandler?,
            private val promo: Promo,
            private val index: Int
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                handler?.onPromoDetailClicked(promo, promo.detailList!![index])
            }
        }

        /**
         * Used for portrait items; on click it does the same lookup and makes the same call as the
         * landscape listener.
         */
        class PromoDetailCarouselClickListener(
            val handler: PromoClickHandler?,
            private val promo: Promo,
            private val index: Int
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                handler?.onPromoDetailClicked(promo, promo.detailList!![index])
            }
        }

        /**
         * Attached to the title row; it passes only the promo, with no detail.
         */
        class PromoClickListener(val handler: PromoClickHandler?, private val promo: Promo) :
            View.OnClickListener {
            override fun onClick(v: View?) {
                handler?.onPromoClicked(promo)
            }
        }

    }
}
