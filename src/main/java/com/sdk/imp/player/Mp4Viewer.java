/*
 * Plays a video file with a MediaPlayer drawing onto this TextureView's surface. setVideoPath
 * creates the player, but preparing needs the surface, so it starts either at once or later in
 * onSurfaceTextureAvailable. The prepared callback then plays if autoPlay is set or play() was
 * called early. Every state change goes through setState to the state listener, and a
 * self-reposting Runnable reports the position while playing. Losing the surface stops the player,
 * and a new surface or play() prepares it again.
 */
package com.sdk.imp.player;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.sdk.imp.VastReceiver;
import com.sdk.imp.player.listener.VideoPlaybackCallback;
import com.sdk.imp.player.listener.VideoPlayerListener;

/**
 * Plays a local video file for the video ad views on a TextureView with MediaPlayer. It reports
 * its state (3 playing, 4 paused, 5 completed, 6 stopped, 7 error), the position every 200 ms
 * while playing, and system volume changes.
 */
public class Mp4Viewer extends TextureView implements TextureView.SurfaceTextureListener {
    public static final int STATE_IDLE = 0, STATE_PREPARING = 1, STATE_PREPARED = 2, STATE_PLAYING = 3,
            STATE_PAUSED = 4, STATE_COMPLETED = 5, STATE_STOPPED = 6, STATE_ERROR = 7;

    public interface PlaybackListener {
        void onVolumeChange();
    }

    private MediaPlayer player;
    private Surface surface;
    /**
     * Holds one of the STATE_ constants; several checks compare with >=, so the numeric order of
     * the constants matters.
     */
    private int state = STATE_IDLE;
    private int duration;
    private boolean autoPlay;
    /**
     * Remembers a play() that came before the player could start, so that onPrepared or a
     * returning surface starts playback.
     */
    private boolean playWhenReady;
    /**
     * Kept so that a player created later by setVideoPath gets the last volume; only the left
     * value is stored.
     */
    private float volume = 1f;
    private VideoPlayerListener stateListener;
    private VideoPlaybackCallback progressListener;
    private PlaybackListener playbackListener;
    private MediaPlayer.OnErrorListener errorListener;

    /**
     * Reposts itself every 200 ms and ends on its own once the state leaves STATE_PLAYING or the
     * player is gone.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player != null && state == STATE_PLAYING) {
                if (progressListener != null) {
                    progressListener.onProgress(getDuration(), player.getCurrentPosition());
                }
                postDelayed(this, 200);
            }
        }
    };

    /** System volume changes come through VastReceiver, which holds this only weakly. */
    private final VastReceiver.ScreenEventListener volumeListener = new VastReceiver.ScreenEventListener() {
        public void onScreenOff(Intent intent) { }

        public void onSystemDialogsClosed(Intent intent) { }

        public void onScreenUnlocked(Intent intent) { }

        public void onVolumeChanged(Intent intent) {
            if (playbackListener != null) {
                playbackListener.onVolumeChange();
            }
        }
    };

    public Mp4Viewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /** False when the file cannot be opened. */
    public boolean setVideoPath(String path) {
        // Releasing first makes a second call discard the old player and reset the state to idle
        // without telling the state listener.
        release();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
        } catch (Exception e) {
            release();
            return false;
        }
        player.setVolume(volume, volume);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                setState(STATE_PREPARED);
                if (autoPlay || playWhenReady) {
                    play();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (progressListener != null) {
                    progressListener.onProgress(getDuration(), getDuration());
                }
                setState(STATE_COMPLETED);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setState(STATE_ERROR);
                // Returning false lets MediaPlayer go on to call the completion listener; true
                // marks the error as handled.
                return errorListener != null && errorListener.onError(mp, what, extra);
            }
        });
        // Without a surface, preparation waits for onSurfaceTextureAvailable, which finds the
        // player in STATE_IDLE.
        if (surface != null) {
            prepare();
        }
        return true;
    }

    /**
     * The surface must be attached before prepareAsync; preparing finishes asynchronously in the
     * onPrepared listener.
     */
    private void prepare() {
        player.setSurface(surface);
        setState(STATE_PREPARING);
        player.prepareAsync();
    }

    private void setState(int newState) {
        state = newState;
        if (stateListener != null) {
            stateListener.onPlayerState(newState);
        }
    }

    public int getState() {
        return state;
    }

    /** The duration the ad names, else the file's own. */
    private int getDuration() {
        // For example, setDuration(15000) always reports 15000; with 0, the file's duration is
        // read only once prepared, and 0 is returned before that.
        return duration > 0 ? duration : (player != null && state >= STATE_PREPARED ? player.getDuration() : 0);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setVolume(float left, float right) {
        volume = left;
        if (player != null) {
            player.setVolume(left, right);
        }
    }

    public void setStateListener(VideoPlayerListener listener) {
        stateListener = listener;
    }

    public void setProgressListener(VideoPlaybackCallback listener) {
        progressListener = listener;
    }

    public void setPlaybackListener(PlaybackListener listener) {
        playbackListener = listener;
    }

    public void setErrorListener(MediaPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    /** Starts or resumes; before the player is prepared, playback starts once it is. */
    public void play() {
        if (player == null) {
            return;
        }
        // Calling this while already playing restarts the progress task; removeCallbacks first
        // keeps two copies of the task from running.
        if (state == STATE_PREPARED || state == STATE_PAUSED || state == STATE_COMPLETED || state == STATE_PLAYING) {
            player.start();
            setState(STATE_PLAYING);
            removeCallbacks(progressTask);
            post(progressTask);
        } else if (state == STATE_STOPPED && surface != null) {
            playWhenReady = true;
            prepare();
        } else {
            // When idle or preparing, onPrepared starts playback later.
            playWhenReady = true;
        }
    }

    /** Pauses playback (the position is kept). */
    public void stop() {
        if (player != null && state == STATE_PLAYING) {
            player.pause();
            setState(STATE_PAUSED);
        }
    }

    public void seekTo(int position) {
        // Seeking before preparation finishes is skipped.
        if (player != null && state >= STATE_PREPARED && state != STATE_ERROR) {
            player.seekTo(position);
        }
    }

    private void release() {
        removeCallbacks(progressTask);
        if (player != null) {
            player.release();
            player = null;
        }
        state = STATE_IDLE;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        VastReceiver.register(getContext());
        VastReceiver.addListener(volumeListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching releases the player, so a view that is attached again needs setVideoPath
        // again.
        VastReceiver.removeListener(volumeListener);
        release();
        super.onDetachedFromWindow();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        // This prepares either a player still waiting for its first surface or one stopped by a
        // lost surface for which play() was requested.
        if (player != null && (state == STATE_IDLE || (state == STATE_STOPPED && playWhenReady))) {
            prepare();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        removeCallbacks(progressTask);
        // MediaPlayer.stop requires a new prepare before start. The state is set directly, so the
        // listener does not hear STATE_STOPPED.
        if (player != null && state != STATE_IDLE) {
            player.stop();
            state = STATE_STOPPED;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture, since the surface made
        // from it was just released.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
