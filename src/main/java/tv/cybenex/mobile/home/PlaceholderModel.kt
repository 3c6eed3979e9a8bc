/*
 * Epoxy row that only inflates item_placeholder. It has no attributes and binds no data, so its
 * holder looks up no views.
 */
package tv.cybenex.mobile.home

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import tv.cybenex.mobile.R

@EpoxyModelClass(layout = R.layout.item_placeholder)
abstract class PlaceholderModel : EpoxyModelWithHolder<PlaceholderModel.PlaceholderHolder>() {

    class PlaceholderHolder : EpoxyHolder() {
        override fun bindView(itemView: View) {
        }
    }
}
