/*
 * Receives chat-hub callbacks and applies them to a LiveNewActivity. Each message becomes a
 * ChatItem that is added through ChatAddRunnable, midroll requests and cancels go to the player,
 * and open and close events toggle the input button. Toast, player and chat work is moved to the
 * UI thread with runOnUiThread.
 */
package tv.cybenex.mobile.ui

import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.ChatItem
import tv.cybenex.mobile.extras.toast
import tv.cybenex.mobile.network.SignalrManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChatListener(val activity: LiveNewActivity) : SignalrManager.Listener {
    override fun onStop() {
        activity.runOnUiThread { activity.toast(activity.getString(R.string.toast_block)) }
    }

    override fun onMidrollRequest(position: Int) {
        activity.runOnUiThread { activity.player?.scheduleMidroll(position) }
    }

    override fun onClose() {
        activity.liveManager.apply {
            showInputButton = false
        }
    }

    override fun onOpen() {
        activity.liveManager.apply {
            showInputButton = true
        }
    }

    override fun onMidrollCancel() {
        activity.runOnUiThread(PlayerStopRunnable(this))
    }

    override fun onEvent(text: String) {
    }

    override fun onMessage(
        vip: Int,
        userName: String,
        userId: String,
        token: String,
        userImg: String,
        groupName: String,
        text: String
    ) {
        // The hub sends no time: a live message is dated when it arrives.
        val time = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.TAIWAN).format(Date())
        // The item id is 0, and the vip level is passed both as a number and, as text, to
        // getJsonString.
        val chatItem = ChatItem(0, userId, userName, text, activity.formatChatDate(time), userImg, vip, activity.getJsonString(vip.toString()))

        // A message that arrives before the activity has a chat adapter is dropped.
        activity.chatAdapter?.let {
            activity.runOnUiThread(ChatAddRunnable(it, this, chatItem))
        }
    }
}
