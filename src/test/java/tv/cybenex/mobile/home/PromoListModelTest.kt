/*
 * Builds PromoListModel groups from generated promo data and checks which Epoxy models they hold.
 * The private "models" field of EpoxyModelGroup is read by reflection to get the rows. A card's
 * private click listener is also read, to check that a click hands its detail to the listener. The
 * third constructor argument switches between the portrait and landscape layouts.
 */
package tv.cybenex.mobile.home

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.cybenex.mobile.ItemPromoListArticleBindingModel
import tv.cybenex.mobile.ItemPromoMediumArticleBindingModel
import tv.cybenex.mobile.PromoSmallArticleModel
import tv.cybenex.mobile.PromoTitleModel
import tv.cybenex.mobile.data.model.PromoDetailData
import tv.cybenex.mobile.data.model.PromoListData
import tv.cybenex.mobile.view.ArticleCarouselModel
import tv.cybenex.mobile.view.CarouselModel

/** A promo block's rows (title, then carousels of cards) follow orientation and placeType. */
@RunWith(RobolectricTestRunner::class)
class PromoListModelTest {
    /**
     * Every detail passed to onPromoDetailLoaded is kept here in order.
     */
    private val opened = ArrayList<PromoDetailData?>()
    private val listener = object : PromoDataListener {
        override fun onPromoDetailLoaded(promoDetailData: PromoDetailData) { opened.add(promoDetailData) }
    }

    /**
     * Makes count details with ids d1..dN and titles "Story 1".."Story N". Only placeType and
     * count vary between tests.
     */
    private fun promo(placeType: Int, count: Int) = PromoListData(7, "News", 1, placeType, null,
            ArrayList((1..count).map { PromoDetailData(id = "d$it", title = "Story $it") }))

    @Suppress("UNCHECKED_CAST")
    private fun rows(group: EpoxyModelGroup) = EpoxyModelGroup::class.java.getDeclaredField("models")
            .apply { isAccessible = true }.get(group) as List<EpoxyModel<*>>

    @Test
    fun portraitPlaceTypeZeroGivesTwoSmallCardsThenTheListRow() {
        val rows = rows(PromoListModel(promo(0, 8), listener, false, false))
        assertEquals(listOf(PromoTitleModel::class.java, ArticleCarouselModel::class.java, CarouselModel::class.java),
                rows.map { it.javaClass })
        // rows[1] is an ArticleCarouselModel and the cast to CarouselModel succeeds, so the card
        // carousel is a CarouselModel too.
        val small = (rows[1] as CarouselModel).models
        val list = (rows[2] as CarouselModel).models
        assertEquals(2, small.size)
        assertEquals(PromoSmallArticleModel::class.java, small[0].javaClass)
        // 8 details are capped at 6: two small cards, then details 3 to 6 in the list row
        assertEquals(4, list.size)
        assertEquals(ItemPromoListArticleBindingModel::class.java, list[0].javaClass)
    }

    @Test
    fun landscapeShowsAtMostFourMediumCardsThatOpenTheirDetail() {
        val data = promo(1, 6)
        val rows = rows(PromoListModel(data, listener, true, false))
        val cards = (rows[1] as ArticleCarouselModel).models
        // Six details are given and four medium cards are shown.
        assertEquals(4, cards.size)
        val third = cards[2] as ItemPromoMediumArticleBindingModel
        val click = ItemPromoMediumArticleBindingModel::class.java.getDeclaredField("clickListener")
                .apply { isAccessible = true }.get(third) as android.view.View.OnClickListener
        // A null view is passed, so the listener must not need the clicked view.
        click.onClick(null)
        assertEquals(listOf(data.details[2]), opened)
    }
}
