package tv.cybenex.mobile.ui

import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.ChatItem
import tv.cybenex.mobile.extras.toast
import tv.cybenex.mobile.network.SignalrManager

/**
 * Posts player and chat-list changes through runOnUiThread.
 */
class ChatListener(val activity: LiveNewActivity) : SignalrManager.Listener {
    override fun onBlocked() {
        activity.toast(activity.getString(R.string.toast_block))
    }

    /**
     * Schedules a midroll at this position instead of seeking.
     */
    override fun seekTo(position: Int) {
        activity.getPlayerOf()?.scheduleMidroll(position)
    }

    override fun onChatDisabled() {
        activity.getLiveManagerOf().apply {
            setChatEnabled(false)
        }
    }

    override fun onChatEnabled() {
        activity.getLiveManagerOf().apply {
            setChatEnabled(true)
        }
    }

    override fun onPlayerStop() {
        activity.runOnUiThread(PlayerStopRunnable(this))
    }

    /**
     * Notices are ignored.
     */
    override fun onNotice(text: String) {
    }

    override fun onChatMessage(
        id: Int,
        userId: String,
        name: String,
        image: String,
        message: String,
        time: String,
        level: String
    ) {
        // level must be numeric; toInt throws NumberFormatException otherwise.
        val chatItem = ChatItem(id, userId, name, message, activity.runFormatChatDate(time), image, level.toInt(), activity.runGetJsonString(level))

        // Messages are dropped while the chat adapter is null.
        activity.getChatAdapterOf()?.let {
            activity.runOnUiThread(ChatAddRunnable(it, this, chatItem))
        }
    }
}
