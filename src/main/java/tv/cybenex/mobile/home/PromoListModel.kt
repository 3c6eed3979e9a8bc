/*
 * Builds one promo section as an Epoxy model group on R.layout.item_promo_list, with every child
 * model made once in the constructor from a PromoListData. In landscape it makes a title and a
 * single horizontal carousel of at most four cards: medium cards for placeType 1 or 2, small ones
 * otherwise. In portrait it sorts the details into up to four rows (big, medium, small, list) by
 * placeType and puts each row in its own carousel, with padding picked by isWideRatio. A click on
 * the title is passed to onPromoListLoaded, and a click on a card to onPromoDetailLoaded; with a
 * null listener, clicks do nothing. The group id, taken from the list's id and type, is set in
 * init.
 */
package tv.cybenex.mobile.home

import android.view.View
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import tv.cybenex.mobile.data.model.PromoDetailData
import tv.cybenex.mobile.data.model.PromoListData
import tv.cybenex.mobile.view.ArticleCarouselModel
import tv.cybenex.mobile.view.CarouselListModel
import tv.cybenex.mobile.view.CarouselModel
import tv.cybenex.mobile.ItemPromoBigArticleBindingModel
import tv.cybenex.mobile.ItemPromoListArticleBindingModel
import tv.cybenex.mobile.ItemPromoMediumArticleBindingModel
import tv.cybenex.mobile.PromoSmallArticleModel
import tv.cybenex.mobile.PromoTitleModel
import tv.cybenex.mobile.R

/**
 * The arguments are plain parameters, not properties, because they are needed while the superclass
 * constructor's arguments are evaluated, before the instance exists; that is also why
 * buildModelList sits in the companion object.
 */
class PromoListModel(

        promoListData: PromoListData,
        listener: PromoDataListener?,
        isLandscape: Boolean,
        isWideRatio: Boolean

) : EpoxyModelGroup(
        R.layout.item_promo_list,
        buildModelList(promoListData, listener, isLandscape, isWideRatio)
) {

    companion object {

        /**
         * Returns child models in display order with the title first, so the order of the adds
         * below is the order on screen.
         */
        private fun buildModelList(
                promoListData: PromoListData,
                listener: PromoDataListener?,
                isLandscape: Boolean,
                isWideRatio: Boolean
        ): List<EpoxyModel<*>> {
            val models = ArrayList<EpoxyModel<*>>()

            // maxCount caps how many details are shown and never exceeds details.size, so indexing
            // below stays in range. For example, landscape with 7 details gives 4 and with 2 gives
            // 2; portrait placeType 1 with 7 gives 5; placeType 0 with 3 gives 3.
            var maxCount = 4

            if (isLandscape) {
                maxCount = if (promoListData.details.size >= 4) 4 else promoListData.details.size
            } else {
                // placeType 0 and every unknown type both allow 6; only 1 and 2 allow 5.
                when (promoListData.placeType) {
                    1, 2 -> maxCount = 5
                    0 -> maxCount = 6
                    else -> maxCount = 6
                }

                maxCount = if (promoListData.details.size >= maxCount) {
                    maxCount
                } else {
                    promoListData.details.size
                }

            }

            // Each portrait row starts as null and is added further down only if it was filled, so
            // a null row adds no carousel.
            var bigItem: PromoDetailData? = null
            var mediumList: MutableList<PromoDetailData>? = null
            var smallList: MutableList<PromoDetailData>? = null
            var listList: MutableList<PromoDetailData>? = null

            if (isLandscape) {
                // 橫式 滿版 Landscape
                models.add(PromoTitleModel().apply {
                    setTitle(promoListData.title)
                    setClickListener(View.OnClickListener {
                        listener?.onPromoListLoaded(promoListData)
                    })
                    setNeedLine(true)
                    // The same line flag and color are set on the title in both orientations; only
                    // the landscape title also gets setIsLandscape.
                    setViewColor("#DC3732")

                    setIsLandscape(isLandscape)

                }.withIdKeyAndLong("title", promoListData.id.toLong()))

                if (promoListData.placeType == 1 || promoListData.placeType == 2) {

                    val carouselModels = mutableListOf<EpoxyModel<*>>()
                    // Every index is below maxCount, which is at most details.size. The click
                    // lambda captures idx and reads details[idx] when it is clicked.
                    for (idx in 0 until maxCount) {
                        carouselModels.add(
                                ItemPromoMediumArticleBindingModel().apply {

                                    // Card ids come from the detail id, so the details in a row
                                    // need distinct ids for Epoxy to tell the cards apart.
                                    id("Medium", promoListData.details[idx].id)
                                    setClickListener(View.OnClickListener {
                                        listener?.onPromoDetailLoaded(promoListData.details[idx])
                                    })
                                    setIsLandscape(isLandscape)
                                    setData(promoListData.details[idx])
                                })
                    }

                    models.add(ArticleCarouselModel().apply {
                        this.key = "medium"
                        // In the five-argument Padding.dp form the values are left, top, right and
                        // bottom padding, then item spacing, all in dp.
                        this.setPadding(Carousel.Padding.dp(30, 8, 30, 8, 0))
                        this.models = carouselModels
                    })

                } else {

                    // Any placeType other than 1 or 2 shows small cards in landscape. With empty
                    // details, this leaves a title above a carousel with no cards.
                    val carouselModels = mutableListOf<EpoxyModel<*>>()
                    for (idx in 0 until maxCount) {
                        carouselModels.add(PromoSmallArticleModel().apply {

                            withIdKeys("Small", promoListData.details[idx].id)
                            setClickListener(View.OnClickListener {
                                listener?.onPromoDetailLoaded(promoListData.details[idx])
                            })
                            setIsLandscape(isLandscape)
                            setPromoDetail(promoListData.details[idx])
                        })
                    }

                    models.add(CarouselListModel().apply {
                        this.key = "small"
                        this.setPadding(Carousel.Padding.dp(30, 8, 30, 8, 0))
                        this.models = carouselModels
                    })

                }

            } else {
                // 直式
                if (promoListData.placeType == 1 || promoListData.placeType == 2) {
                    // Only types 1 and 2 get a big lead card, and only when more than one detail
                    // is shown. Trace for placeType 2 with 7 details: maxCount 5, big is
                    // details[0], medium is details[1..4], small is null.
                    if (maxCount > 1) bigItem = promoListData.details[0]
                }

                if (promoListData.placeType == 2 && maxCount > 2) {
                    // subList's end index is exclusive, so this takes indices 1 through
                    // maxCount-1; toMutableList copies them into a separate list.
                    mediumList = promoListData.details.subList(1, maxCount).toMutableList()
                }

                // Type 0 puts its first two details in the small row. Type 1 puts everything after
                // the big card there. Type 2 has no small row. Unknown types use the whole details
                // list, uncut here and capped only by the idx < maxCount check when the row is
                // built.
                when (promoListData.placeType) {

                    0 -> {
                        smallList = mutableListOf()
                        if (maxCount > 1) smallList.add(promoListData.details[0])
                        if (maxCount > 2) smallList.add(promoListData.details[1])
                    }
                    1 -> {
                        if (maxCount > 2) smallList =
                            promoListData.details.subList(1, maxCount).toMutableList()
                    }
                    2 -> smallList = null
                    else -> smallList = promoListData.details
                }

                // Example for placeType 0 with 7 details: maxCount 6, small holds details[0] and
                // [1], list holds details[2] to [5].
                if (promoListData.placeType == 0 && maxCount > 3) {
                    listList = promoListData.details.subList(2, maxCount).toMutableList()
                }

                models.add(PromoTitleModel().apply {
                    setTitle(promoListData.title)
                    setClickListener(View.OnClickListener {
                        listener?.onPromoListLoaded(promoListData)
                    })
                    setNeedLine(true)
                    setViewColor("#DC3732")

                }.withIdKeyAndLong("title", promoListData.id.toLong()))

                // The big card is wrapped in its own single-item carousel, keyed "big", so it is
                // laid out like the other rows.
                bigItem?.let { big ->
                    // Big
                    val carouselModels = mutableListOf<EpoxyModel<*>>()

                    carouselModels.add(
                            ItemPromoBigArticleBindingModel().apply {

                                id("Big", big.id)
                                setClickListener(View.OnClickListener {
                                    listener?.onPromoDetailLoaded(big)
                                })

                                setData(big)
                            }
                    )

                    // Wide ratio widens the side padding to 24 dp. The two-argument form used
                    // otherwise is padding and item spacing.
                    if(isWideRatio) {
                        models.add(CarouselModel().apply {
                            this.key = "big"
                            this.models = carouselModels
                            this.setPadding(Carousel.Padding.dp(24, 8, 24, 8, 24))
                        })
                    }else{
                        models.add(CarouselModel().apply {
                            this.key = "big"
                            this.models = carouselModels
                            this.setPadding(Carousel.Padding.dp(8, 8))
                        })
                    }
                }

                mediumList?.let {
                    // Medium
                    val carouselModels = mutableListOf<EpoxyModel<*>>()
                    it.forEachIndexed { idx, detail ->

                        if (idx < maxCount) carouselModels.add(
                                ItemPromoMediumArticleBindingModel().apply {

                                    id("Medium", detail.id)
                                    setClickListener(View.OnClickListener {
                                        listener?.onPromoDetailLoaded(detail)
                                    })

                                    setData(detail)
                                }
                        )
                    }

                    if(isWideRatio) {
                        models.add(CarouselModel().apply {
                            this.key = "medium"
                            this.models = carouselModels
                            this.setPadding(Carousel.Padding.dp(24, 8, 24, 8, 0))
                        })
                    }else{
                        models.add(CarouselModel().apply {
                            this.key = "medium"
                            this.models = carouselModels
                            this.setPadding(Carousel.Padding.dp(8, 0, 8, 0, 0))
                        })
                    }
                }

                smallList?.let {
                    // Small row
                    val carouselModels = mutableListOf<EpoxyModel<*>>()

                    // For unknown placeTypes this index check is what limits the small row to
                    // maxCount cards, since smallList is then the whole details list.
                    it.forEachIndexed { idx, detail ->

                        if (idx < maxCount) carouselModels.add(
                                PromoSmallArticleModel().apply {

                                    withIdKeys("Small", detail.id)
                                    setClickListener(View.OnClickListener {
                                        listener?.onPromoDetailLoaded(detail)
                                    })

                                    setPromoDetail(detail)
                                }
                        )
                    }

                    if(isWideRatio) {
                        models.add(ArticleCarouselModel().apply {
                            this.key = "small"
                            this.models = carouselModels
                            this.setPadding(Carousel.Padding.dp(24, 8, 24, 8, 24))
                        })
                    }else{
                        models.add(ArticleCarouselModel().apply {
                            this.key = "small"
                            this.models = carouselModels
                            this.setPadding(Carousel.Padding.dp(8, 0, 8, 0, 8))
                        })
                    }
                }

                // The list row exists only for placeType 0 with more than three details shown, and
                // holds them from index 2 onward.
                listList?.let {
                    // list row
                    val carouselModels = mutableListOf<EpoxyModel<*>>()

                    it.forEachIndexed { idx, detail ->

                        if (idx < maxCount) carouselModels.add(
                                ItemPromoListArticleBindingModel().apply {

                                    id("list", detail.id)
                                    setClickListener(View.OnClickListener {
                                        listener?.onPromoDetailLoaded(detail)
                                    })
                                    setData(detail)
                                }
                        )
                    }

                    if(isWideRatio) {
                        models.add(CarouselModel().apply {
                            this.key = "list"
                            this.models = carouselModels
                            this.setPadding(Carousel.Padding.dp(24, 0, 24, 0, 0))
                        })
                    }else{
                        models.add(CarouselModel().apply {
                            this.key = "list"
                            this.models = carouselModels
                            this.setPadding(Carousel.Padding.dp(8, 0, 8, 0, 0))
                        })
                    }
                }
            }

            return models
        }
    }

    /**
     * Combining id with type lets sections of different types that share an id keep distinct Epoxy
     * ids.
     */
    init {
        id(promoListData.id, promoListData.type)
    }
}
