/*
 * Shows a list of chat messages, each in the item_chat layout and bound through ChatViewHolder.
 */
package tv.cybenex.mobile.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.ChatItem
import tv.cybenex.mobile.databinding.ChatItemBinding as ItemChatBinding

/**
 * The list is kept by reference, so items the caller adds appear only after the caller notifies
 * this adapter of the change.
 */
class ChatAdapter(context: Context, items:ArrayList<ChatItem>) : RecyclerView.Adapter<ChatViewHolder>() {
    private val chatItems:ArrayList<ChatItem>

    init {
        chatItems = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binder: ItemChatBinding = DataBindingUtil.inflate(inflater, R.layout.item_chat, parent, false)

        return ChatViewHolder(
                binder
        )
    }

    /**
     * Each row is bound from the item at its position, read fresh on every bind.
     */
    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        holder.bind(chatItems[position])
    }

    override fun getItemCount(): Int {
        return chatItems.size
    }
}
