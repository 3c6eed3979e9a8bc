/*
 * Shows an auto-playing image banner whose aspect ratio switches between a wide 16:5 in landscape
 * and 16:9 otherwise. Each bind resizes the banner inside its parent ConstraintLayout, builds a
 * fresh BannerAdapter2 from the three attributes, adds a circle indicator and starts playback.
 * Attach and detach then restart and stop the same Banner, so autoplay runs only while the row is
 * on screen.
 */
package tv.cybenex.mobile.home

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.BannerData
import tv.cybenex.mobile.ui.adapter.BannerAdapter2

/**
 * Epoxy model for an auto-playing banner whose height follows landscape.
 */
abstract class BannerModel3 : EpoxyModelWithHolder<BannerModel3.BannerHolder>() {

    override fun bind(holder: BannerHolder) {
        super.bind(holder)

        // The parent of R.id.banner must be a ConstraintLayout, or this cast throws; cloning first
        // keeps the parent's other constraints, so applyTo changes only the banner's ratio.
        if(landscape){
            (holder.bannerView.parent as ConstraintLayout).let {
                val cst = ConstraintSet()
                cst.clone(it)
                cst.setDimensionRatio(
                    R.id.banner,"16:5")
                cst.applyTo(it)
            }
        }else{
            (holder.bannerView.parent as ConstraintLayout).let {
                val cst = ConstraintSet()
                cst.clone(it)
                cst.setDimensionRatio(
                    R.id.banner,"16:9")
                cst.applyTo(it)
            }
        }

        // A new adapter is made on every bind, so changed banners, listener or landscape take
        // effect at the next bind.
        val bannerAdapter =
            BannerAdapter2(
                banners,
                clickListener,
                landscape
            )
        holder.bannerView.setIndicator(CircleIndicator(holder.bannerView.context))

        // Loop time is 5000 ms; the unchecked cast is needed because the holder keeps the Banner
        // with wildcard types.
        holder.bannerView.setLoopTime(5000)
        (holder.bannerView as Banner<BannerData, BannerAdapter2>).setAdapter(bannerAdapter)
        holder.bannerView.start()
    }

    override fun onViewAttachedToWindow(holder: BannerHolder) {
        super.onViewAttachedToWindow(holder)
        holder.bannerView.start()
    }

    override fun onViewDetachedFromWindow(holder: BannerHolder) {
        // Stopping before super keeps the loop from advancing pages while the row is off screen.
        holder.bannerView.stop()
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Must be set before bind, since reading an unset lateinit throws.
     */
    @EpoxyAttribute
    lateinit var clickListener: ((BannerData) -> Unit)

    @EpoxyAttribute
    var banners: ArrayList<BannerData> = ArrayList()

    @EpoxyAttribute
    var landscape :Boolean = false

    class BannerHolder : EpoxyHolder() {
        lateinit var bannerView: Banner<*,*>

        override fun bindView(itemView: View) {
            bannerView = itemView.findViewById(R.id.banner)
        }
    }
}
