/*
 * Cancels the player's midroll, and does nothing while there is no player.
 */
package tv.cybenex.mobile.ui

internal class PlayerStopRunnable(private val listener: ChatListener) : Runnable {
    override fun run() {
        listener.activity.player?.cancelMidroll()
    }
}
