/*
 * Binds a MarqueeTextSwitcher row of GlanceData. On bind it sets side padding from landscape,
 * hands the click callback and the news list to the switcher and starts flipping. The attach and
 * detach callbacks restart and stop flipping, so it runs only while the row is visible.
 */
package tv.cybenex.mobile.home

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.GlanceData
import tv.cybenex.mobile.utils.AppUtils
import tv.cybenex.mobile.view.MarqueeTextSwitcher

@EpoxyModelClass(layout = R.layout.item_glance)
abstract class GlanceModel : EpoxyModelWithHolder<GlanceModel.GlanceHolder>() {
    @EpoxyAttribute
    var news = ArrayList<GlanceData>()

    @EpoxyAttribute
    lateinit var clickListener: (GlanceData) -> Unit

    @EpoxyAttribute
    var landscape: Boolean = false

    override fun bind(holder: GlanceHolder) {
        super.bind(holder)
        // Padding is written in both branches, so a recycled row bound earlier in landscape loses
        // its 48 dp sides.
        if (landscape) {
            holder.view.setPadding(AppUtils.dpToPx(48f), 0, AppUtils.dpToPx(48f), 0)
        } else {
            holder.view.setPadding(0, 0, 0, 0)
        }
        holder.marqueeView.setMarqueeOnClickListener(clickListener)
        holder.marqueeView.setList(news)
        holder.marqueeView.startFlipping()
    }

    override fun onViewAttachedToWindow(holder: GlanceHolder) {
        super.onViewAttachedToWindow(holder)
        holder.marqueeView.startFlipping()
    }

    override fun onViewDetachedFromWindow(holder: GlanceHolder) {
        holder.marqueeView.stopFlipping()
        super.onViewDetachedFromWindow(holder)
    }

    class GlanceHolder : EpoxyHolder() {
        lateinit var marqueeView: MarqueeTextSwitcher
        /**
         * Keeps the row's root view so bind can change its padding.
         */
        lateinit var view: View

        override fun bindView(itemView: View) {
            marqueeView = itemView.findViewById(R.id.marqueeView)
            view = itemView
        }
    }
}
