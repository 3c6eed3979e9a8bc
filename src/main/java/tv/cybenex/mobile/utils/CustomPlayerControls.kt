package tv.cybenex.mobile.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.pierfrancescosoffritti.androidyoutubeplayer.a.a.d_2
import com.pierfrancescosoffritti.androidyoutubeplayer.a.a.e_2
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar
import tv.cybenex.mobile.R
import tv.cybenex.mobile.ui.VodInnerActivity

/**
 * Wires the views inside customPlayerUi to youtubePlayer. The context must be a VodInnerActivity,
 * because the fullscreen and back handlers cast it to one.
 */
class CustomPlayerControls(
    val context: Context,
    private val customPlayerUi: View,
    val youtubePlayer: e_2,
    val youtubePlayerView: YouTubePlayerView,
    val onBackClick: () -> Unit
) :
    com.pierfrancescosoffritti.androidyoutubeplayer.a.a.g.a(),
    com.pierfrancescosoffritti.androidyoutubeplayer.a.a.g.d_2,
    com.pierfrancescosoffritti.androidyoutubeplayer.a.a.g.c_2,
    com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.b_2 {

    private var backgroundView: View? = null
    private var loadingProgress: ProgressBar? = null
    private var seekBar: YouTubePlayerSeekBar? = null
    /**
     * Starts false, and only the fullscreen and back buttons flip it. The background tap reads it
     * to decide whether the fullscreen button may be shown.
     */
    private var isFullscreen = false

    private var playButton: ImageView? = null
    private var fullscreenButton: ImageView? = null
    /**
     * Written only by b(). Outside code can read it but never set it.
     */
    var currentSecond = 0f
        private set
    /**
     * Registered with youtubePlayer through d() at construction. The play button and
     * togglePlayback() compare its c() against PLAYING.
     */
    private val tracker = com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.e_2().apply {
        context.resources.getBoolean(R.bool.isTablet)
        youtubePlayer.d(this)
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
        // Tapping the background toggles the bottom group and play button together. The fullscreen
        // button is never re-shown while isFullscreen is set.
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
            if (tracker.c() == d_2.PLAYING) {
                youtubePlayer.pause()
            } else {
                youtubePlayer.play()
            }
        }

        fullscreenButton?.setOnClickListener {
            if (isFullscreen) {
                (context as VodInnerActivity).setFullscreen(true)
                youtubePlayerView.h()
            } else {
                (context as VodInnerActivity).setFullscreen(false)
                youtubePlayerView.g()
            }
            // Flipped after the calls, so the next tap runs the opposite branch.
            isFullscreen = !isFullscreen
        }

        val backButton = view.findViewById<ImageView>(R.id.iv_back)
        backButton.setOnClickListener {
            // While isFullscreen is set, back repeats the fullscreen button's isFullscreen branch
            // and clears the flag. onBackClick runs only when the flag is already clear.
            if (isFullscreen) {
                (context as VodInnerActivity).setFullscreen(true)
                youtubePlayerView.h()
                isFullscreen = !isFullscreen
            } else {
                onBackClick()
            }
        }

        seekBar = view.findViewById(R.id.youtube_player_seekbar)
        // Throws if the layout has no youtube_player_seekbar. The seek bar is registered with the
        // player before this class becomes its listener.
        youtubePlayer.d(seekBar!!)
        seekBar?.setYoutubePlayerSeekBarListener(this)
    }

    override fun b(youTubePlayer: e_2, second: Float) {
        currentSecond = second
    }

    override fun g(youTubePlayer: e_2, state: d_2) {
        super.g(youTubePlayer, state)
        Logger2.logInfo("Lin", state.name)

        // Any state other than BUFFERING makes the play button visible. This also undoes the
        // background tap that hid it.
        if (state == d_2.BUFFERING) {
            loadingProgress?.visibility = View.VISIBLE
            playButton?.visibility = View.GONE
        } else {
            loadingProgress?.visibility = View.GONE
            playButton?.visibility = View.VISIBLE
        }

        when (state) {
            d_2.PLAYING -> playButton?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_pause_circle
                )
            )
            d_2.PAUSED -> playButton?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_play_circle
                )
            )
            d_2.UNSTARTED -> playButton?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_play_circle
                )
            )
            // The black background stays until a PLAYING, PAUSED, VIDEO_CUED or BUFFERING state
            // sets it back to transparent.
            d_2.ENDED -> {
                backgroundView?.setBackgroundColor(ContextCompat.getColor(context, android.R.color.black))
                playButton?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_replay_circular))
            }
            else -> {}
        }

        if (state == d_2.PLAYING || state == d_2.PAUSED || state == d_2.VIDEO_CUED) {
            backgroundView?.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        } else if (state == d_2.BUFFERING) {
            backgroundView?.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        }
    }

    /**
     * Same decision as the play button's handler, for callers outside this class.
     */
    fun togglePlayback() {
        if (tracker.c() == d_2.PLAYING) {
            youtubePlayer.pause()
        } else {
            youtubePlayer.play()
        }

    }

    /**
     * l() shows the fullscreen button and m() hides it.
     */
    override fun l() {
        fullscreenButton?.visibility = View.VISIBLE
    }

    override fun m() {
        fullscreenButton?.visibility = View.GONE
    }

    /**
     * Required by the implemented interfaces. These events are ignored.
     */
    override fun e(youTubePlayer: e_2) { }
    override fun q(youTubePlayer: e_2, error: com.pierfrancescosoffritti.androidyoutubeplayer.a.a.c_2) { }
    override fun k(youTubePlayer: e_2, playbackQuality: com.pierfrancescosoffritti.androidyoutubeplayer.a.a.a) {}
    override fun s(youTubePlayer: e_2, duration: Float) {}
    override fun d(youTubePlayer: e_2, playbackRate: com.pierfrancescosoffritti.androidyoutubeplayer.a.a.b_2) {}
    override fun h(youTubePlayer: e_2) {}
    override fun o(youTubePlayer: e_2, fraction: Float) {}
    override fun a(seconds: Float) {
        youtubePlayer.a(seconds)
    }
}
