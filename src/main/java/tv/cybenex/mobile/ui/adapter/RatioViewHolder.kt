/*
 * Fills one ratio row, using the name as its title and the selected flag as its selected state. It
 * wires a click that reports the bound position and item, then applies the bindings at once.
 */
package tv.cybenex.mobile.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.data.model.RatioItem
import tv.cybenex.mobile.databinding.StatusTextBinding

class RatioViewHolder(private val binding: StatusTextBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(ratioItem: RatioItem, position: Int, onClick: (Int, RatioItem) -> Unit) {

        this.binding.setTitle(ratioItem.name)
        this.binding.setSelected(ratioItem.selected)

        binding.root.setOnClickListener {
            onClick(position, ratioItem)
        }

        this.binding.executePendingBindings()
    }

}
