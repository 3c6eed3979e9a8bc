/*
 * Adds a new member row model to the controller after running the caller's setup lambda on it,
 * inline.
 */
package tv.cybenex.mobile

import com.airbnb.epoxy.EpoxyController

/** Epoxy's builder extension for the member list row (ItemMemberListBindingModel, item_member_list). */
inline fun EpoxyController.memberItem(modelInitializer: VodPromoTitleModelBuilder.() -> Unit) {
    add(ItemMemberListBindingModel().apply { modelInitializer() })
}
