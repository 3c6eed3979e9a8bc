/*
 * Builds a single horizontal carousel of subtype items, flagging the one equal to the selected
 * subtype and scrolling to it whenever the carousel is bound. Each item's click hands its own
 * subtype to the onClick callback. The group's id is fixed, so only one such group can exist in a
 * list.
 */
package tv.cybenex.mobile.home

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.airbnb.epoxy.OnModelBoundListener
import tv.cybenex.mobile.R
import tv.cybenex.mobile.VodSubtypeModel
import tv.cybenex.mobile.data.model.VodSubType
import tv.cybenex.mobile.view.HorizontalLinearCarousel
import tv.cybenex.mobile.view.SubTypeCarouselModel

class VodSubTypeModel(
        subTypeData: ArrayList<VodSubType>,
        selectSubType: VodSubType,
        onClick: (VodSubType) -> Unit) :
        EpoxyModelGroup(R.layout.vod_subtype_list, buildModels(subTypeData, selectSubType, onClick)) {

    init {
        id("subType")
    }

    companion object VodSubTypeModelBuilder {
        private fun buildModels(
                list: ArrayList<VodSubType>,
                type: VodSubType,
                onClick: (VodSubType) -> Unit): List<EpoxyModel<*>> {
            val models: MutableList<EpoxyModel<*>> = mutableListOf()

            // Stays 0 when no item equals the selection; with several equal items the last index
            // wins.
            var scrollPosition = 0

            val itemModels: MutableList<VodSubtypeModel> = ArrayList()
            for (i in list.indices) {
                val model = VodSubtypeModel().apply {
                    setIdText(list[i].id)
                    setSubType(list[i])
                    setIsSelect(list[i] == type)
                    setClickListener(View.OnClickListener { onClick(list[i]) })
                }
                itemModels.add(model)

                if (list[i] == type) {
                    scrollPosition = i
                }
            }

            val carousel = SubTypeCarouselModel().apply {
                id("vodSubType")
                models(itemModels)
                // Eight items are prefetched up front for the carousel.
                initialPrefetchItemCount(8)
                // Runs on each bind, scrolling to the index captured at build time, so the
                // selected item is visible even after rebinding.
                scrollCallback(OnModelBoundListener<SubTypeCarouselModel, HorizontalLinearCarousel> { _, carousel, _ ->
                    carousel.scrollToPosition(scrollPosition)
                })
            }
            models.add(carousel)

            return models
        }
    }
}
