/*
 * Binds a ServiceInfo to a plan row and picks the row's logo image from its fsPURCHASE_ID.
 */
package tv.cybenex.mobile.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.ServiceInfo
import tv.cybenex.mobile.databinding.ServiceItemBinding

class ServiceViewHolder(private val binding: ServiceItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(context: Context, serviceInfo: ServiceInfo) {
        this.binding.setService(serviceInfo)

        // Four purchase ids map to package images. A when on a String uses exact, case-sensitive
        // equality, so any other id, including a lowercase "channel4g_sport", falls back to the
        // full package image, the same as CHANNEL4G_FULL.
        val drawable = when (serviceInfo.fsPURCHASE_ID) {
            "CHANNEL4G_SPORT" -> R.drawable.img_package_sport
            "CHANNEL4G_SMART" -> R.drawable.img_package_smart
            "CHANNEL4G_NEWS" -> R.drawable.img_package_news
            "CHANNEL4G_FULL" -> R.drawable.img_package_full
            else -> R.drawable.img_package_full
        }

        // The logo is set directly on the view, outside the data binding expressions.
        this.binding.logoImage.setImageResource(drawable)

        this.binding.executePendingBindings()
    }

}
