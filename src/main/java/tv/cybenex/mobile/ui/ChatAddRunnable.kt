/*
 * Inserts one incoming chat message at the top of the activity's chat list on the UI thread, and
 * keeps the chat shown for 5000 ms after the newest message.
 */
package tv.cybenex.mobile.ui

import androidx.recyclerview.widget.LinearLayoutManager
import tv.cybenex.mobile.data.model.ChatItem
import tv.cybenex.mobile.ui.adapter.ChatAdapter
import tv.cybenex.mobile.utils.Logger

internal class ChatAddRunnable(
    private val adapter: ChatAdapter,
    private val listener: ChatListener,
    private val item: ChatItem
) : Runnable {
    override fun run() {
        listener.activity.animateChatVisibility(true)
        // Cancelling the hide before posting it again leaves only one pending hide, so messages at
        // 0 s and 3 s hide the chat at 8 s.
        listener.activity.handler.removeCallbacks(listener.activity.hideChatRunnable)
        val rvChatList = listener.activity.binding.tabBar.listFive
        // The cast fails unless the list uses a LinearLayoutManager.
        val layoutManager = rvChatList.layoutManager as LinearLayoutManager
        Logger.logInfo("Lin", layoutManager.findFirstVisibleItemPosition().toString())
        if (layoutManager.findFirstVisibleItemPosition() == 0) {
            listener.activity.chatItems.add(0, item)
            adapter.notifyDataSetChanged()
            listener.activity.binding.tabBar.listFive.scrollTo(0, 0)
        } else {
            listener.activity.chatItems.add(0, item)
            adapter.notifyDataSetChanged()
        }
        listener.activity.handler.postDelayed(listener.activity.hideChatRunnable, 5000)
    }
}
