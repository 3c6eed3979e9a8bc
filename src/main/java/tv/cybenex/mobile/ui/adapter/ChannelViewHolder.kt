/*
 * Binds one ChannelEntity row through data binding, sets whether it is selected, and sends row
 * clicks to the caller's callback.
 */
package tv.cybenex.mobile.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.data.room.entity.ChannelEntity
import tv.cybenex.mobile.databinding.ChannelItemBinding3

class ChannelViewHolder(private val binding: ChannelItemBinding3) : RecyclerView.ViewHolder(binding.root) {
    fun bind(channelEntity: ChannelEntity, position: Int, onClick: (Int, ChannelEntity) -> Unit, selected: Boolean) {
        binding.setChannel(channelEntity)
        binding.setSelected(selected)
        // The position is captured when the row is bound, so the callback gets the position the
        // row had at its last bind.
        binding.root.setOnClickListener {
            onClick(position, channelEntity)
        }
        binding.executePendingBindings()
    }
}
