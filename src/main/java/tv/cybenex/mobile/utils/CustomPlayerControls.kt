/*
 * Drives a custom overlay on a YouTube player view. It finds the overlay's views, wires click
 * handlers for toggling the controls, play/pause, fullscreen and back, and reacts to player state
 * callbacks by swapping icons, the spinner and the background colour. A YouTubePlayerTracker
 * registered on the player supplies the state used by the play button and by togglePlayback. The
 * seek bar is added as a player listener and has this class as its seek listener, so seek-bar
 * drags reach seekTo. The fullscreen and back buttons keep isFullscreen in step, and both cast the
 * context to VodInnerActivity.
 */
package tv.cybenex.mobile.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar
import tv.cybenex.mobile.R
import tv.cybenex.mobile.ui.VodInnerActivity

class CustomPlayerControls(
    val context: Context,
    private val customPlayerUi: View,
    val youtubePlayer: YouTubePlayer,
    val youtubePlayerView: YouTubePlayerView,
    val onBackClick: () -> Unit
) :
    com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener(),
    com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener,
    com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener,
    com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBarListener {

    private var backgroundView: View? = null
    private var loadingProgress: ProgressBar? = null
    private var seekBar: YouTubePlayerSeekBar? = null
    private var isFullscreen = false

    private var playButton: ImageView? = null
    private var fullscreenButton: ImageView? = null
    /**
     * Written only by onCurrentSecond; other code can read it but not set it.
     */
    var currentSecond = 0f
        private set
    /**
     * The tracker is added to the player during construction, so its state follows the player's
     * callbacks from then on.
     */
    private val tracker = com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker().apply {
        context.resources.getBoolean(R.bool.isTablet)
        youtubePlayer.addListener(this)
    }

    init {
        initViews(customPlayerUi)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews(view: View) {
        backgroundView = view.findViewById(R.id.vw_background)
        loadingProgress = view.findViewById(R.id.pb_loading)
        playButton = view.findViewById(R.id.iv_play_button)
        fullscreenButton = view.findViewById(R.id.iv_fullscreen_button)

        val bottomContainer: Group = view.findViewById(R.id.group)
        // Tapping the background toggles the bottom group together with the play button; the
        // fullscreen button is shown only when not in fullscreen, and it is hidden whenever the
        // controls are hidden.
        backgroundView?.setOnClickListener {
            if (bottomContainer.visibility == View.GONE) {
                bottomContainer.visibility = View.VISIBLE
                playButton?.visibility = View.VISIBLE
                if (isFullscreen) {
                    fullscreenButton?.visibility = View.GONE
                } else {
                    fullscreenButton?.visibility = View.VISIBLE
                }
            } else {
                bottomContainer.visibility = View.GONE
                playButton?.visibility = View.GONE
                fullscreenButton?.visibility = View.GONE
            }
        }

        playButton?.setOnClickListener {
            if (tracker.state == PlayerState.PLAYING) {
                youtubePlayer.pause()
            } else {
                youtubePlayer.play()
            }
        }

        fullscreenButton?.setOnClickListener {
            // The flag is read before it flips: in fullscreen this calls setFullscreen(true) and
            // exits, otherwise it calls setFullscreen(false) and enters, and then isFullscreen is
            // inverted.
            if (isFullscreen) {
                (context as VodInnerActivity).setFullscreen(true)
                youtubePlayerView.exitFullScreen()
            } else {
                (context as VodInnerActivity).setFullscreen(false)
                youtubePlayerView.enterFullScreen()
            }
            isFullscreen = !isFullscreen
        }

        val backButton = view.findViewById<ImageView>(R.id.iv_back)
        backButton.setOnClickListener {
            // Back first leaves fullscreen in the same way as the fullscreen button, and runs
            // onBackClick only outside fullscreen.
            if (isFullscreen) {
                (context as VodInnerActivity).setFullscreen(true)
                youtubePlayerView.exitFullScreen()
                isFullscreen = !isFullscreen
            } else {
                onBackClick()
            }
        }

        seekBar = view.findViewById(R.id.youtube_player_seekbar)
        // Registering the seek bar as a player listener lets it receive the player's time updates;
        // the !! throws if the layout has no R.id.youtube_player_seekbar.
        youtubePlayer.addListener(seekBar!!)
        // Setting this class as the listener routes user seeks to seekTo below.
        seekBar?.youtubePlayerSeekBarListener = this
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        currentSecond = second
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
        super.onStateChange(youTubePlayer, state)
        Logger.logInfo("Lin", state.name)

        // Buffering shows the spinner in place of the play button. Every other state hides the
        // spinner and shows the button, even if a background tap had hidden it.
        if (state == PlayerState.BUFFERING) {
            loadingProgress?.visibility = View.VISIBLE
            playButton?.visibility = View.GONE
        } else {
            loadingProgress?.visibility = View.GONE
            playButton?.visibility = View.VISIBLE
        }

        // The icon shows the next action: pause while playing, play while paused or unstarted, and
        // replay after ENDED, which also turns the background black.
        when (state) {
            PlayerState.PLAYING -> playButton?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_pause_circle
                )
            )
            PlayerState.PAUSED -> playButton?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_play_circle
                )
            )
            PlayerState.UNSTARTED -> playButton?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_play_circle
                )
            )
            PlayerState.ENDED -> {
                backgroundView?.setBackgroundColor(ContextCompat.getColor(context, android.R.color.black))
                playButton?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_replay_circular))
            }
            else -> {}
        }

        // Playing, paused, cued and buffering reset the background to transparent; other states,
        // such as ENDED, keep the last colour that was set.
        if (state == PlayerState.PLAYING || state == PlayerState.PAUSED || state == PlayerState.VIDEO_CUED) {
            backgroundView?.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        } else if (state == PlayerState.BUFFERING) {
            backgroundView?.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        }
    }

    /**
     * This makes the same choice as the play button: it pauses only when the tracker reports
     * PLAYING and plays otherwise, including from ENDED.
     */
    fun togglePlayback() {
        if (tracker.state == PlayerState.PLAYING) {
            youtubePlayer.pause()
        } else {
            youtubePlayer.play()
        }

    }

    /**
     * Callbacks from the player view show the fullscreen button when entering fullscreen and hide
     * it when exiting.
     */
    override fun onYouTubePlayerEnterFullScreen() {
        fullscreenButton?.visibility = View.VISIBLE
    }

    override fun onYouTubePlayerExitFullScreen() {
        fullscreenButton?.visibility = View.GONE
    }

    /**
     * The remaining player callbacks do nothing.
     */
    override fun onReady(youTubePlayer: YouTubePlayer) { }
    override fun onError(youTubePlayer: YouTubePlayer, error: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError) { }
    override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality) {}
    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {}
    override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate) {}
    override fun onApiChange(youTubePlayer: YouTubePlayer) {}
    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, fraction: Float) {}
    /**
     * Called through the seek bar listener; it passes the chosen second to the player.
     */
    override fun seekTo(seconds: Float) {
        youtubePlayer.seekTo(seconds)
    }
}
