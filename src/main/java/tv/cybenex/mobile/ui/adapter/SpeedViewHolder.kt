/*
 * Binds a SpeedItem's name and selected flag into a status-text row and reports both the row's
 * position and the item when it is tapped.
 */
package tv.cybenex.mobile.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.data.model.SpeedItem
import tv.cybenex.mobile.databinding.StatusTextBinding

class SpeedViewHolder(private val binding: StatusTextBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: SpeedItem, position: Int, onClick:  (Int, SpeedItem) -> Unit) {
        binding.setTitle(item.name)
        binding.setSelected(item.selected)
        // The position is fixed when bind runs and is passed back unchanged on a tap, so the row
        // must be rebound if its position changes.
        binding.root.setOnClickListener(SpeedClickListener(onClick, position, item))
        binding.executePendingBindings()
    }

    private class SpeedClickListener(private val callback: (Int, SpeedItem) -> Unit,private val position: Int,
                                     private val item: SpeedItem) : View.OnClickListener {
        override fun onClick(view: View) {
            callback(position, item)
        }
    }
}
