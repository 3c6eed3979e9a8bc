/*
 * Keeps the player's position and duration shown in a time bar and text views, and turns scrubbing
 * on the bar into seeks. start registers this object as a player and time-bar listener and calls
 * updateUi. updateUi refreshes the views and reposts this Runnable on the time bar once a second.
 * run repeats the refresh and reports the position to a listener, if one is set. State changes,
 * discontinuities and processed seeks refresh at once; stop unregisters from the player and
 * cancels the pending refresh, ending the loop.
 */
package tv.cybenex.player

import android.annotation.SuppressLint
import android.widget.TextView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.TimeBar

@SuppressLint("DefaultLocale")
class PlaybackTimer(
    private val player: SimpleExoPlayer,
    private val timeBar: ApolloTimeBar?,
    private val timeText: TextView?,
    private val positionText: TextView?,
    private val durationText: TextView?,
    private val eventLogger : AdEventCallback?
) : Runnable, Player.EventListener, TimeBar.OnScrubListener {
    /**
     * Makes repeated start or stop calls no-ops, so listeners are never added or removed twice.
     */
    private var isRunning: Boolean = false
    // Default Update Interval
    private val updateIntervalMs = 1000L
    private var positionListener: PositionListener? = null

    private class TimeFormatter {
        companion object {
            @SuppressLint("DefaultLocale")
            fun format(timeFormatter: TimeFormatter, ms: Long): String {
                return timeFormatter.formatTime(ms)
            }
        }

        @SuppressLint("DefaultLocale")
        private fun formatTime(ms: Long): String {
            var timeMs = ms
            // An unknown time such as an unset duration shows as 00:00.
            if (timeMs == C.TIME_UNSET) {
                timeMs = 0
            }
            // Adding 500 rounds to the nearest second: 59,499 ms gives 59 s, "00:59", while
            // 3,599,600 ms gives 3600 s, "1:00:00".
            val totalSeconds = (timeMs + 500) / 1000
            val seconds = totalSeconds % 60
            val minutes = totalSeconds / 60 % 60
            val hours = totalSeconds / 3600
            // Hours appear, unpadded, only when nonzero; otherwise the text is zero-padded minutes
            // and seconds.
            return if (hours > 0) String.format("%d:%02d:%02d", hours, minutes, seconds) else
                String.format("%02d:%02d", minutes, seconds)
        }
    }

    interface PositionListener {
        fun onPositionUpdate(position: Long)
    }


    companion object {
        /**
         * One formatter instance shared by every timer.
         */
        private val companion = TimeFormatter()
    }

    private fun seekTo(position: Long) {
        // Seeks within the current window, so scrubbing never moves to another playlist item.
        val index = player.currentWindowIndex
        player.seekTo(index, position)
    }

    @SuppressLint("DefaultLocale")
    private fun updateUi() {
        val position= player.currentPosition
        val duration = player.duration

        timeBar?.setPosition(position)
        timeBar?.setDuration(duration)
        timeBar?.bringToFront()

        timeText?.text = "${TimeFormatter.format(companion, position)} / ${TimeFormatter.format(companion, duration)}"
        positionText?.text = TimeFormatter.format(companion, position)
        durationText?.text = TimeFormatter.format(companion, duration)

        // Removing first keeps exactly one refresh pending, even when events call updateUi between
        // timer ticks; without it, each event would start another one-second loop.
        timeBar?.removeCallbacks(this)
        timeBar?.postDelayed(this, updateIntervalMs)
    }

    fun start() {
        LogConfig.debug("ApolloTimer","ApolloTimer Start")
        if (isRunning) {
            return
        }
        isRunning = true
        player.addListener(this)
        timeBar?.addListener(this)
        updateUi()
    }

    fun stop() {
        LogConfig.debug("ApolloTimer","ApolloTimer Stop")
        if (!isRunning) {
            return
        }
        isRunning = false
        player.removeListener(this)
        timeBar?.removeCallbacks(this)
    }

    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        updateUi()
    }
    override fun onRepeatModeChanged(repeatMode: Int) {}
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
    override fun onPlayerError(error: ExoPlaybackException) {}
    override fun onPositionDiscontinuity(reason: Int) {
        updateUi()
    }
    override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {}
    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}

    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        eventLogger?.onApolloEvent("PLAYER_TOUCH_BAR_START")
    }

    override fun onScrubMove(timeBar: TimeBar, position: Long) {
        // While dragging, only the position text follows the thumb; the player is not seeked until
        // the scrub ends.
        positionText?.text = TimeFormatter.format(companion, position)
    }

    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        eventLogger?.onApolloEvent("PLAYER_TOUCH_BAR_END")
        // A cancelled scrub leaves the playback position unchanged.
        if (!canceled) {
            seekTo(position)
        }
    }

    override fun onSeekProcessed() {
        updateUi()
    }

    /**
     * Called by the time bar's handler after each postDelayed, which keeps the refresh loop going
     * until stop removes it.
     */
    override fun run() {
        updateUi()
        positionListener?.onPositionUpdate(player.currentPosition)
    }

}
