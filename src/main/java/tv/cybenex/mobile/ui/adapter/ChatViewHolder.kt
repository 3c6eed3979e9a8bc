/*
 * Holds one chat row and binds a ChatItem to it, applying the binding at once so the row shows the
 * new message before it is drawn.
 */
package tv.cybenex.mobile.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.data.model.ChatItem
import tv.cybenex.mobile.databinding.ChatItemBinding as ItemChatBinding

class ChatViewHolder(private val binding: ItemChatBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(chatItem: ChatItem) {
        binding.setItem(chatItem)
        binding.executePendingBindings()
    }
}
