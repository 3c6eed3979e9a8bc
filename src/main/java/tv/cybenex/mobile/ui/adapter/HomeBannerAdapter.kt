/*
 * Feeds Banner items to a banner carousel as full-size, center-cropped ImageViews. Each image is
 * loaded with Glide, and taps are passed to onItemClick. The usePcImage flag chooses the PC or the
 * mobile image URL for every item.
 */
package tv.cybenex.mobile.ui.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter
import tv.cybenex.mobile.data.model.Banner
import tv.cybenex.mobile.utils.AppUtils

class HomeBannerAdapter(list:List<Banner>,private val usePcImage:Boolean,val onItemClick:(banner:Banner)->Unit) : BannerAdapter<Banner,HomeBannerAdapter.BannerViewHolder >(list) {


    override fun onCreateHolder(group: ViewGroup?, viewType: Int): BannerViewHolder  {
        // The !! throws if the library passes a null group.
        val imageView = ImageView(group!!.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder (imageView)
    }


    override fun onBindView(holder: BannerViewHolder?, data: Banner?, position: Int, size: Int) {
        if (holder != null) {
            data?.apply{
                val imageUrl:String? = if(usePcImage) image_PC else image_Mobile
                // Skips the Glide load when the Activity is already dead. The cast requires the
                // ImageView's context to be an Activity.
                if(!AppUtils.isActivityDead(holder.imageView.context as Activity) ) {
                    Glide.with(holder.itemView)
                        .load(imageUrl)
                        .into(holder.imageView)
                }


            }
        }

        // The listener is attached even when data is null, and a tap then does nothing.
        holder?.itemView?.setOnClickListener {
            data?.apply {
                onItemClick(this)
            }

        }
    }

    inner class BannerViewHolder(view:View ) : RecyclerView.ViewHolder(view) {
        /**
         * Relies on onCreateHolder having made the item view an ImageView.
         */
        val imageView:ImageView = view as ImageView
    }
}
