/*
 * Binds a gallery-style carousel of ConcentrationData inside an Epoxy row. On bind it sets the
 * banner's aspect ratio and gallery effect from landscape, wraps concentrations and clickListener
 * in a ConcentrationBannerAdapter and starts auto-scrolling. The indicator comes from the item
 * layout rather than being created on each bind. The attach and detach callbacks restart and stop
 * the loop, so it runs only while the row is visible.
 */
package tv.cybenex.mobile.home

import android.content.res.Resources
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.ConcentrationData
import tv.cybenex.mobile.ui.adapter.ConcentrationBannerAdapter
import tv.cybenex.mobile.utils.AppUtils

@EpoxyModelClass(layout = R.layout.item_concentration_banner)
abstract class ConcentrationBannerModel :
    EpoxyModelWithHolder<ConcentrationBannerModel.ConcentrationBannerHolder>() {

    @EpoxyAttribute
    var concentrations = ArrayList<ConcentrationData>()

    /**
     * Must be set before bind; an unset lateinit throws when the adapter is built.
     */
    @EpoxyAttribute
    lateinit var clickListener: (ConcentrationData) -> Unit

    @EpoxyAttribute
    var landscape: Boolean = false

    override fun bind(holder: ConcentrationBannerHolder) {
        super.bind(holder)
        // The ratio and gallery effect are set in both branches because a recycled holder keeps
        // whatever the previous bind applied. At 1280:337 a 1280 px wide banner is 337 px tall; at
        // 24:13 a 1080 px wide banner is 585 px tall.
        if (landscape) {
            // 1280:337
            val parent = (holder.bannerView.parent as ConstraintLayout)
            val constraintSet = ConstraintSet()
            constraintSet.clone(parent)
            constraintSet.setDimensionRatio(R.id.banner, "1280:337")
            constraintSet.applyTo(parent)
            // gallery side width: a quarter of the longer screen side
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            // Taking the larger side makes the result the same in either orientation. On a
            // 1080x2400 display longSide is 2400, and a quarter of it is 600 px before the dp
            // conversion.
            val longSide = if (screenWidth > screenHeight) screenWidth else screenHeight
            val galleryWidth = AppUtils.pxToDp((longSide * 0.25).toFloat())
            holder.bannerView.setBannerGalleryEffect(galleryWidth.toInt(), 10, 0.83F)
        } else {
            // 24:13
            val parent = (holder.bannerView.parent as ConstraintLayout)
            val constraintSet = ConstraintSet()
            constraintSet.clone(parent)
            constraintSet.setDimensionRatio(R.id.banner, "24:13")
            constraintSet.applyTo(parent)
            // Portrait uses fixed small gallery values instead of a width derived from the screen.
            holder.bannerView.setBannerGalleryEffect(4, 3, 0.94F)
        }
        val adapter =
            ConcentrationBannerAdapter(
                concentrations,
                clickListener
            )
        with(holder) {
            bannerView.run {
                // The false flag keeps the layout's own indicator view in place instead of adding
                // it into the banner.
                setIndicator(holder.indicator, false)
                setLoopTime(5000)
                // the view is held with star projections, so the adapter is set through a raw-typed view
                val typedBanner = this as Banner<Any, BannerAdapter<Any, *>>
                typedBanner.setAdapter(adapter as BannerAdapter<Any, *>)
                start()
            }
        }
    }

    override fun onViewAttachedToWindow(holder: ConcentrationBannerHolder) {
        super.onViewAttachedToWindow(holder)
        holder.bannerView.start()
    }

    override fun onViewDetachedFromWindow(holder: ConcentrationBannerHolder) {
        holder.bannerView.stop()
        super.onViewDetachedFromWindow(holder)
    }

    class ConcentrationBannerHolder : EpoxyHolder() {
        lateinit var bannerView: Banner<*, *>
        lateinit var indicator: CircleIndicator

        override fun bindView(itemView: View) {
            bannerView = itemView.findViewById(R.id.banner)
            indicator = itemView.findViewById(R.id.indicator)
        }
    }
}
