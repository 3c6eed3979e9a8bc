/*
 * Binds a looping image carousel inside an Epoxy list row. On bind it sets the banner's aspect
 * ratio from landscape, wraps banners and clickListener in a HomeBannerAdapter, adds a new circle
 * indicator and starts auto-scrolling. The attach and detach callbacks restart and stop the loop,
 * so it runs only while the row is on screen.
 */
package tv.cybenex.mobile.home

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.Banner
import tv.cybenex.mobile.ui.adapter.HomeBannerAdapter

/**
 * Epoxy model for the home banner carousel. The height follows the width at 4:1 when landscape is
 * set, and at 16:9 otherwise.
 */
@EpoxyModelClass(layout = R.layout.item_banner)
abstract class BannerModel : EpoxyModelWithHolder<BannerModel.BannerHolder>() {
    @EpoxyAttribute
    var banners = ArrayList<Banner>()

    /**
     * Must be assigned before bind runs, since the adapter is built from it and an unset lateinit
     * throws.
     */
    @EpoxyAttribute
    lateinit var clickListener: (Banner) -> Unit

    @EpoxyAttribute
    var landscape: Boolean = false

    override fun bind(holder: BannerHolder) {
        super.bind(holder)
        // Both branches rewrite the ratio because holders are recycled, and a row last bound as
        // landscape would otherwise keep 4:1. For example, a 1200 px wide banner is 300 px tall at
        // 4:1 and 675 px tall at 16:9.
        if (landscape) {
            // 4:1
            val parent = (holder.bannerView.parent as ConstraintLayout)
            val constraintSet = ConstraintSet()
            constraintSet.clone(parent)
            constraintSet.setDimensionRatio(R.id.banner, "4:1")
            constraintSet.applyTo(parent)
        } else {
            // 16:9
            val parent = (holder.bannerView.parent as ConstraintLayout)
            val constraintSet = ConstraintSet()
            constraintSet.clone(parent)
            constraintSet.setDimensionRatio(R.id.banner, "16:9")
            constraintSet.applyTo(parent)
        }
        val adapter =
            HomeBannerAdapter(
                banners,
                landscape,
                clickListener
            )
        with(holder) {
            bannerView.run {
                setIndicator(CircleIndicator(holder.bannerView.context))
                // Pages advance every 5000 ms while the banner is started.
                setLoopTime(5000)
                // the view is held with star projections, so the adapter is set through a raw-typed view
                val typedBanner = this as com.youth.banner.Banner<Any, BannerAdapter<Any, *>>
                typedBanner.setAdapter(adapter as BannerAdapter<Any, *>)
                start()
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BannerHolder) {
        super.onViewAttachedToWindow(holder)
        holder.bannerView.start()
    }

    override fun onViewDetachedFromWindow(holder: BannerHolder) {
        // The banner is stopped before the superclass call, so auto-scrolling does not keep
        // running for a row that is off screen.
        holder.bannerView.stop()
        super.onViewDetachedFromWindow(holder)
    }

    class BannerHolder : EpoxyHolder() {
        lateinit var bannerView: com.youth.banner.Banner<*, *>

        override fun bindView(itemView: View) {
            bannerView = itemView.findViewById(R.id.banner)
        }
    }
}
