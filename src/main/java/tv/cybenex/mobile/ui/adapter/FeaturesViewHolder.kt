/*
 * Binds one feature row: a click on the row passes its item to the callback, and pending bindings
 * run at once so a recycled row shows the new item immediately.
 */
package tv.cybenex.mobile.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.data.model.FeaturesItem
import tv.cybenex.mobile.databinding.FeaturesItemBinding

class FeaturesViewHolder(private val binding: FeaturesItemBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(onClick: (featuresItem: FeaturesItem) -> Unit, item: FeaturesItem) {
        binding.root.setOnClickListener {
            onClick(item)
        }
        binding.setFeaturesItem(item)
        binding.executePendingBindings()
    }

}
