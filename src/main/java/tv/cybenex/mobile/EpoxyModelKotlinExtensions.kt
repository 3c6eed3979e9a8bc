package tv.cybenex.mobile

import com.airbnb.epoxy.EpoxyController

/** Epoxy's generated Kotlin builder for [ItemMemberListBindingModel] (item_member_list rows). */
inline fun EpoxyController.memberItem(modelInitializer: VodPromoTitleModelBuilder.() -> Unit) {
    ItemMemberListBindingModel().apply {
        modelInitializer()
    }.addTo(this)
}
