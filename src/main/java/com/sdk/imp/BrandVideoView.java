/*
 * Plays a branded MP4 video ad inside an inflated layout and keeps its controls, tracking events
 * and listener callbacks in step with playback. bindAd must run first: it stores the session,
 * model and ad data, creates the VastTracker, loads the local video file, starts it muted with
 * autoplay and lays out the controls. The player then calls onPlayerState and onProgress, which
 * update the shared playerState, currentPosition and totalLength fields. Those fields gate pause
 * and resume tracking, quartile callbacks, the countdown and the skip button. Clicks on skip,
 * learn more, mute, replay and the video surface all pass through one onClick, and the window's
 * first visible change reports the impression.
 */
package com.sdk.imp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.api.AdEventType;
import com.sdk.api.AdLoader;
import com.sdk.api.R;
import com.sdk.api.temp.IoThreadHelper;
import com.sdk.api.temp.Logger;
import com.sdk.imp.internal.loader.AdModel;
import com.sdk.imp.player.Mp4Viewer;
import com.sdk.imp.player.listener.VideoPlaybackCallback;
import com.sdk.imp.player.listener.VideoPlayerListener;

import java.util.HashMap;

/**
 * Acts as click listener for its own controls and, once bound, as state and progress listener of
 * its Mp4Viewer.
 */
public class BrandVideoView extends AdLayout implements VideoPlayerListener, View.OnClickListener, VideoPlaybackCallback {

    private static final String TAG = AdLoader.class.getSimpleName() + " : " + BrandVideoView.class.getSimpleName();
    private OnClickListener clickListener;
    /**
     * Created in bindAd; before that it is null, and only handleLearnMoreClick checks for that.
     */
    private VastTracker eventTracker;
    private Mp4Viewer videoView;
    private ProgressBar progressBar;
    private ImageButton muteButton;
    private TextView skipButton;
    private TextView countdownView;
    private String mediaUrl;
    private boolean muted;
    private AdData adInfo;
    private AdModel adModel;
    /**
     * Assigned in bindAd and read without null checks by onClick, handleLearnMoreClick and
     * onWindowVisibilityChanged.
     */
    AdLoader adSession;
    /**
     * Whole seconds read from the video file in bindAd; it drives both the countdown text and the
     * skip gate in onClick.
     */
    private int durationSeconds = 0;
    // Resumes playback at the last known position once the player is ready
    private Runnable resumeRunnable = new Runnable() {
        @Override
        public void run() {
            // playerState is read when the post runs, not when it was posted, so if the player has
            // left state 3 in the meantime nothing is sought or tracked.
            if (playerState == 3) {
                eventTracker.trackEvent(VastTracker.TrackingEvent.RESUME, totalLength, currentPosition);
                Logger.newBuilder("onStateInUiThread: seekTo = ").append(currentPosition).toString();
                videoView.seekTo(currentPosition);
                // Clearing the flag lets onPlayerState track PAUSE events again.
                seekPending = false;

            }
        }
    };

    private TextView learnMoreButton;
    private LayoutConfig layoutConfig;
    private AdLoader.SplashListener adListener;
    private AspectRatioRelativeLayout videoContainer;
    private View coverView;
    private View shadowView;

    private TextView sponsoredLabel;
    /**
     * Makes the SKIP tracking event and the BS_SKIP report fire at most once, however often skip
     * is tapped.
     */
    private boolean skipSent;
    private RelativeLayout replayLayout;
    private int totalLength;
    /**
     * onPlayerState assigns this only at its end, so during that call it still holds the previous
     * state.
     */
    private int playerState;
    private int currentPosition;
    /**
     * True while a resume at a non-zero position is still owed; while set, PAUSE tracking in
     * onPlayerState is suppressed.
     */
    private boolean seekPending;
    private boolean createViewSent;
    /**
     * These three flags gate only the listener's onProgress callbacks; the tracker events are sent
     * on every update inside a band.
     */
    private boolean firstQuartileSent = false;
    private boolean midpointSent = false;
    private boolean thirdQuartileSent = false;
    /**
     * Lets onWindowVisibilityChanged report the impression only on the first VISIBLE change.
     */
    private boolean firstVisibilityPending = true;


    public BrandVideoView(Context context, LayoutConfig layoutConfig) {
        super(context);

        // A null argument falls back to a default config, so layoutConfig itself is never null
        // afterwards.
        if (layoutConfig != null) {
            this.layoutConfig = layoutConfig;
        } else {
            this.layoutConfig = new LayoutConfig();
        }

        // inflate with this as root attaches the layout and returns this view, so the TouchBlocker
        // is set on the whole ad view.
        LayoutInflater.from(context).inflate(R.layout.brand_vc_video_landscape, this).setOnTouchListener(new TouchBlocker(this));
        this.videoView = (Mp4Viewer) this.findViewById(R.id.brand_vc_mp4_viewer);
        this.skipButton = (TextView) this.findViewById(R.id.button_skip);
        this.countdownView = (TextView) this.findViewById(R.id.brand_vc_button_seconds);
        this.learnMoreButton = (TextView) this.findViewById(R.id.brand_vc_button_learn_more);
        this.progressBar = (ProgressBar) this.findViewById(R.id.brand_vc_progress_bar);
        this.sponsoredLabel = (TextView) this.findViewById(R.id.brand_vc_sponsored_view);
        this.muteButton = (ImageButton) this.findViewById(R.id.brand_vc_button_mute_unmute);
        this.replayLayout = (RelativeLayout) this.findViewById(R.id.brand_vc_replay_layout);
        this.coverView = this.findViewById(R.id.brand_vc_mp4_viewer_cover);
        this.shadowView = this.findViewById(R.id.brand_vc_mp4_viewer_shadow);
        this.videoContainer = (AspectRatioRelativeLayout) this.findViewById(R.id.brand_vc_mp4_viewer_container);
        (this.findViewById(R.id.brand_vc_replay_button)).setOnClickListener(this);
        this.learnMoreButton.setOnClickListener(this);
        this.muteButton.setOnClickListener(this);
        this.skipButton.setOnClickListener(this);
        this.videoView.setOnClickListener(this);
        this.videoView.setPlaybackListener(new VideoViewListener(this));
        this.videoView.setErrorListener(new VideoErrorListener(this));


    }

    private boolean hasLearnMoreText() {
        // Null and empty click URLs both count as absent; adInfo must already be set by bindAd.
        return !TextUtils.isEmpty(this.adInfo.getClickUrl());
    }

    private void releaseVideo() {
        // Used for skip, learn more and onResume; it only stops playback and leaves the listeners
        // in place.
        if (this.videoView != null) {
            this.videoView.stop();
        }

    }

    // A margin of -1 keeps the margin already set in the layout
    private void applyViewConfig(View view, LayoutConfig.ViewConfig config, int visibility) {
        if (view != null && config != null) {
            // A hidden config always wins, whatever visibility the caller asked for, and its
            // margins are left untouched.
            if (!config.visible) {
                view.setVisibility(View.GONE);
            } else {
                if (visibility == View.VISIBLE) {
                    // A VISIBLE request is honoured only once playback reaches seekThreshold;
                    // below it the view keeps its current visibility. With threshold 5000 and
                    // position 3000 the view does not change.
                    if (this.currentPosition >= config.seekThreshold) {
                        view.setVisibility(View.VISIBLE);
                    }
                } else {
                    // GONE or INVISIBLE requests apply at once, with no threshold.
                    view.setVisibility(visibility);
                }

                // The cast needs each configured view to sit directly inside a RelativeLayout; any
                // other parent type would throw here.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                if (params != null) {
                    int leftMargin = config.leftMargin == -1 ? params.leftMargin : config.leftMargin;
                    int topMargin = config.topMargin == -1 ? params.topMargin : config.topMargin;
                    int rightMargin = config.rightMargin == -1 ? params.rightMargin : config.rightMargin;
                    int bottomMargin = config.bottomMargin == -1 ? params.bottomMargin : config.bottomMargin;
                    params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
                }
            }
        }
    }

    private void handleLearnMoreClick() {
        // Without a click URL the whole click is ignored: no callbacks, no tracking and no stop.
        if (this.hasLearnMoreText()) {
            if (this.eventTracker != null) {
                if (this.adListener != null) {
                    this.adListener.onLearnMore(this.adInfo.getClickUrl());
                }

                // When the session shows its own learn-more handling, the tracker does not open
                // the click itself, but the click is still tracked and reported below.
                if (!this.adSession.isShowLearnMore()) {
                    this.eventTracker.handleClick(this.getContext());
                }

                this.eventTracker.trackEvent(VastTracker.TrackingEvent.CLICK_TRACKING, this.totalLength, this.currentPosition);
                this.adSession.reportEvent(AdEventType.CLICKED, 0, (long)this.currentPosition);
            }

            // Runs even when eventTracker is null, so the model is marked clicked regardless of
            // tracking.
            this.adModel.markClicked();

            this.releaseVideo();
        }
    }

    @Override
    public void onPlayerState(int state) {
        String w = "onStateInUiThread: state = " + state;
        // On state 3, a non-zero position means playback must return to where it was: at position
        // 0 nothing is owed, an already playing viewer gets the delayed seek, and otherwise the
        // seek is left pending.
        if (state == 3) {
            if (this.currentPosition == 0) {
                this.seekPending = false;
            } else if (this.videoView.getState() == Mp4Viewer.STATE_PLAYING) {
                // The 100 ms delay lets playerState be set to 3 at the end of this call, so the
                // check inside resumeRunnable passes when it runs.
                this.postDelayed(this.resumeRunnable, 100L);
            } else {
                this.seekPending = true;
            }
        }

        // Because playerState is still the old value here, this fires only on a move away from 3
        // into 4, 6, 7 or 8, mid-video, with no seek owed and the tracker not in its ended state.
        if (this.playerState == 3 && !this.seekPending && (state == 8 || state == 4 || state == 7 || state == 6) && this.totalLength != this.currentPosition && this.currentPosition > 0 && !this.eventTracker.isEndedNotDismissed()) {
            this.eventTracker.trackEvent(VastTracker.TrackingEvent.PAUSE, this.totalLength, this.currentPosition);
        }

        // State 5 completes tracking, notifies the listener and switches to the end layout: replay
        // and learn more offered, mute, skip and countdown hidden, shadow shown.
        if (state == 5) {
            this.eventTracker.onComplete(true, this.totalLength, true);
            if (this.adListener != null) {
                this.adListener.onFinished();
            }

            this.applyViewConfig(this.replayLayout, this.layoutConfig.replayConfig, View.VISIBLE);
            this.applyViewConfig(this.muteButton, this.layoutConfig.muteConfig, View.GONE);
            this.applyViewConfig(this.skipButton, this.layoutConfig.skipConfig, View.GONE);
            if (this.hasLearnMoreText()) {
                this.applyViewConfig(this.learnMoreButton, this.layoutConfig.learnMoreConfig, View.VISIBLE);
            }

            this.applyViewConfig(this.countdownView, this.layoutConfig.secondsConfig, View.GONE);
            this.shadowView.setVisibility(View.VISIBLE);
        }

        // Stored last so the checks above compare against the previous state.
        this.playerState = state;
    }

    @Override
    public void setVolume(float volume) {
        // Despite the name, the value is used as the aspect ratio of the video container;
        // onWindowVisibilityChanged feeds it the session's progress value.
        this.videoContainer.setAspectRatio(volume);
    }


    @Override
    public View getTitleView() {
        // The countdown text is exposed as the title view.
        return this.countdownView;
    }


    @Override
    public View getBodyView() {
        // The mute button is exposed as the body view.
        return this.muteButton;
    }


    @Override
    public View getCloseView() {
        // The sponsored label is exposed as the close view.
        return this.sponsoredLabel;
    }

    @Override
    public void release() {
        // Silences the player, swaps the icon and tracks MUTE; when already muted it does nothing,
        // so MUTE is never sent twice in a row.
        if (!this.muted) {
            this.videoView.setVolume(0.0F, 0.0F);
            this.muted = true;
            this.muteButton.setImageResource(R.drawable.brand_volume_off);
            this.eventTracker.trackEvent(VastTracker.TrackingEvent.MUTE, this.totalLength, this.currentPosition);
        }
    }

    @Override
    public void onResume() {
        // Resuming the host only stops the video through releaseVideo.
        releaseVideo();
    }

    @Override
    public void onPause() {
        // Without bound ad data the duration counts as 0.
        long duration = this.adInfo != null ? this.adInfo.getDuration() : 0L;
        // A known length with the position at or past the ad's duration restores the end layout,
        // as state 5 does; any other case, including totalLength still 0, restarts playback.
        if (this.totalLength != 0 && (long)this.currentPosition >= duration) {
            if (this.currentPosition > 0 && (long)this.currentPosition >= duration) {
                this.applyViewConfig(this.replayLayout, this.layoutConfig.replayConfig, View.VISIBLE);
                this.applyViewConfig(this.muteButton, this.layoutConfig.muteConfig, View.GONE);
                this.applyViewConfig(this.skipButton, this.layoutConfig.skipConfig, View.GONE);
                if (this.hasLearnMoreText()) {
                    this.applyViewConfig(this.learnMoreButton, this.layoutConfig.learnMoreConfig, View.VISIBLE);
                }

                this.applyViewConfig(this.countdownView, this.layoutConfig.secondsConfig, View.GONE);
                this.shadowView.setVisibility(View.VISIBLE);
            }

        } else {
            if (this.videoView != null) {
                this.videoView.play();
            }

        }
    }

    @Override
    public void onDestroy() {
        float volume;
        if (!this.muted) {
            // Restores volume as the ratio of current to maximum system volume.
            volume = AdUtils.getCurrentVolume(this.getContext()) / AdUtils.getMaxVolume(this.getContext());
            this.videoView.setVolume(volume, volume);
        } else {
            volume = AdUtils.getCurrentVolume(this.getContext()) / AdUtils.getMaxVolume(this.getContext());
            this.videoView.setVolume(volume, volume);
            // If the system volume is zero the view stays muted and neither the icon changes nor
            // UNMUTE is tracked.
            this.muted = volume <= 0.0F;
            if (!this.muted) {
                this.muteButton.setImageResource(R.drawable.brand_volume_on);
                this.eventTracker.trackEvent(VastTracker.TrackingEvent.UNMUTE, this.totalLength, this.currentPosition);
            }
        }

    }

    public void setAdListener(AdLoader.SplashListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void onClick(View v) {
        if (this.clickListener != null) {
            this.clickListener.onClick(v);
        }

        int id = v.getId();
        // Any external click listener has already seen the click above, even when the skip is then
        // refused.
        if (id == R.id.button_skip) {
            // Unless the session shows an end card, skip is ignored until the position reaches
            // durationSeconds; with durationSeconds 15 that is 15000 ms.
            if (!this.adSession.isShowEndCard() && this.currentPosition < durationSeconds * 1000) {
                return;
            }

            if (this.adListener != null) {
                this.adListener.onSkip();
            }

            if (!this.skipSent) {
                this.eventTracker.trackEvent(VastTracker.TrackingEvent.SKIP, this.totalLength, this.currentPosition);
                this.adSession.reportEvent(AdEventType.BS_SKIP, 0, (long)this.currentPosition);
                this.skipSent = true;
            }

            // Playback stops on every accepted skip, including repeats after the first.
            this.releaseVideo();
        } else if (id == R.id.brand_vc_button_learn_more) {
            this.handleLearnMoreClick();
        } else if (id == R.id.brand_vc_button_mute_unmute) {
            // Muting is toggled only in player state 3; taps in any other state are ignored.
            if (this.playerState == 3) {
                if (this.muted) {
                    this.onDestroy();
                } else {
                    this.release();
                }
            }
        } else if (id == R.id.brand_vc_replay_button) {
            // Drops any pending resume so it cannot seek the restarted video back to the old
            // position.
            this.removeCallbacks(this.resumeRunnable);
            // Resetting the position lets onProgress accept the restart and makes later threshold
            // checks in applyViewConfig start from zero.
            this.currentPosition = 0;
            this.coverView.setVisibility(View.GONE);
            this.shadowView.setVisibility(View.GONE);
            if (this.videoView != null) {
                this.videoView.play();
            }

            this.applyViewConfig(this.replayLayout, this.layoutConfig.replayConfig, View.GONE);
            this.applyViewConfig(this.learnMoreButton, this.layoutConfig.learnMoreConfig, View.GONE);
            this.applyViewConfig(this.muteButton, this.layoutConfig.muteConfig, View.VISIBLE);
            if (this.adListener != null) {
                this.adListener.onReplay();
            }
        } else if (id == R.id.brand_vc_mp4_viewer) {
            // A tap on the video surface is handled exactly like the learn-more button.
            this.handleLearnMoreClick();
        }

    }

    @Override
    public void onShow() {
    }


    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        String w = "onWindowVisibilityChanged: visibility = " + visibility;
        // Only the first VISIBLE change reports GET_VIEW, marks the ad viewed and calls
        // onImpression; later changes only refresh the aspect ratio below.
        if (visibility == View.VISIBLE && this.firstVisibilityPending) {
            this.firstVisibilityPending = false;
            this.adSession.reportEvent(AdEventType.GET_VIEW, 0, 0L);
            if (this.adInfo != null) {
                this.adInfo.setViewed(true);
            }

            if (this.adListener != null) {
                this.adListener.onImpression();
            }
        }

        // Runs on every visibility change, including hidden ones.
        this.setVolume(this.adSession.getProgress());
    }

    public boolean bindAd(AdLoader adSession, String spaceId, AdModel adModel, HashMap<String, String> mediaFiles, AdData adInfo, String downType) {
        // Any null among model, media files or ad data fails the bind before any field is touched.
        if (adModel != null && mediaFiles != null && adInfo != null) {
            this.adSession = adSession;
            this.adModel = adModel;
            this.adInfo = adInfo;
            this.eventTracker = new VastTracker(this.adInfo);
            // Session, model, ad data and tracker are already stored here, so a false return below
            // still leaves them set.
            this.eventTracker.setLockPkg(downType);
            // The local file path is looked up in mediaFiles using the model's cover URL as key.
            String url = mediaFiles.get(adModel.getCoverUrl());
            // A missing file or a path the viewer rejects fails the bind.
            if (!AdUtils.fileExists(url)) {
                return false;
            } else if (!this.videoView.setVideoPath(url)) {
                return false;
            } else {
                this.mediaUrl = url;
                // Playback starts muted with autoplay, which is why muted begins true and mute
                // toggling first restores volume.
                this.videoView.setAutoPlay(true);
                this.videoView.setDuration((int) this.adInfo.getDuration());
                this.videoView.setVolume(0.0F, 0.0F);
                this.muted = true;
                this.muteButton.setImageResource(R.drawable.brand_volume_off);
                this.videoView.setStateListener(this);
                this.videoView.setProgressListener(this);
                if (this.hasLearnMoreText()) {
                    String learnMoreText = adInfo.getButtonText();
                    // Empty button text falls back to the string resource; if reading it throws,
                    // the literal stays.
                    if (TextUtils.isEmpty(learnMoreText)) {
                        learnMoreText = "LEARN MORE";

                        try {
                            learnMoreText = this.getContext().getString(R.string.brand_learn_more_text);
                        } catch (Exception ignored) {
                        }
                    }

                    this.learnMoreButton.setText(learnMoreText);
                }

                // Converts the file's duration into a countdown such as "15s" for a 15-second
                // video.
                int seconds = AdUtils.getVideoDuration(url);
                durationSeconds = seconds;
                this.countdownView.setText(String.format("%ds", seconds));
                // A threshold of -1 means unset and is replaced by the video's whole-second
                // duration.
                if (this.layoutConfig.replayConfig.seekThreshold == -1L) {
                    this.layoutConfig.replayConfig.seekThreshold = seconds;
                }

                if (this.layoutConfig.learnMoreConfig.seekThreshold == -1L) {
                    this.layoutConfig.learnMoreConfig.seekThreshold = seconds;
                }

                // Sets the initial layout: replay and learn more hidden, playback controls
                // requested visible subject to their thresholds.
                this.applyViewConfig(this.replayLayout, this.layoutConfig.replayConfig, View.GONE);
                this.applyViewConfig(this.learnMoreButton, this.layoutConfig.learnMoreConfig, View.GONE);
                this.applyViewConfig(this.muteButton, this.layoutConfig.muteConfig, View.VISIBLE);
                this.applyViewConfig(this.progressBar, this.layoutConfig.progressConfig, View.VISIBLE);
                this.applyViewConfig(this.sponsoredLabel, this.layoutConfig.sponsoredConfig, View.VISIBLE);
                this.applyViewConfig(this.skipButton, this.layoutConfig.skipConfig, View.VISIBLE);
                this.applyViewConfig(this.countdownView, this.layoutConfig.secondsConfig, View.VISIBLE);

                // Loads a frame of the video in the background and shows it on the cover view
                IoThreadHelper.executeAsync(new AsyncTask<Object, Object, Object>() {
                    @Override
                    protected Object doInBackground(Object... params) {
                        Object result = null;
                        try {
                            result = AdUtils.getVideoFrame(BrandVideoView.this.mediaUrl);
                        } catch (Throwable ignored) {
                        }

                        return result;
                    }

                    @Override
                    protected void onPostExecute(Object result) {
                        // onPostExecute runs on the main thread, so the cover view can be changed
                        // here; a failed or non-bitmap frame leaves the cover as it is.
                        if (result != null && result instanceof Bitmap) {
                            // setBackground exists only from API 16; older devices use the older
                            // setter.
                            if (Build.VERSION.SDK_INT >= 16) {
                                BrandVideoView.this.coverView.setBackground(new BitmapDrawable((Bitmap) result));
                            } else {
                                BrandVideoView.this.coverView.setBackgroundDrawable(new BitmapDrawable((Bitmap) result));
                            }

                        }
                    }
                });
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void onProgress(int totalLength, int currentPosition) {
        String w = "onProgressInUiThread: totalLength = " + totalLength + "; currentPosition = " + currentPosition;
        this.totalLength = totalLength;
        // Backward updates are ignored once playback has started; after 3000 ms, an update
        // reporting 2000 is dropped.
        if (this.currentPosition != 0 && currentPosition < this.currentPosition) {
            return;
        }

        // From position 0, the first accepted update must be at most 500 ms, so a stale 800 ms
        // report right after a replay is dropped.
        if (this.currentPosition == 0 && currentPosition > 500) {
            return;
        }

        this.currentPosition = currentPosition;
        if (totalLength > 0 && currentPosition > 0) {
            // Both sides are divided by 1000, so this is just position over length; 4000 of 15000
            // gives about 0.27, inside the first-quartile band.
            float progress = (float) currentPosition * 1.0F / 1000.0F / ((float) totalLength * 1.0F / 1000.0F);
            // Each band sends its tracker event on every update inside it, while the listener
            // hears each quartile only once per view.
            if (progress >= 0.25F && progress < 0.5F) {
                this.eventTracker.trackEvent(VastTracker.TrackingEvent.FIRSTQUARTILE, totalLength, currentPosition);
                if (!this.firstQuartileSent) {
                    this.firstQuartileSent = true;
                    if (this.adListener != null) {
                        this.adListener.onProgress(0.25F);
                    }
                }
            } else if (progress >= 0.5F && progress < 0.75F) {
                this.eventTracker.trackEvent(VastTracker.TrackingEvent.MIDPOINT, totalLength, currentPosition);
                if (!this.midpointSent) {
                    this.midpointSent = true;
                    if (this.adListener != null) {
                        this.adListener.onProgress(0.5F);
                    }
                }
            } else if (progress >= 0.75F && progress <= 1.0F) {
                this.eventTracker.trackEvent(VastTracker.TrackingEvent.THIRDQUARTILE, totalLength, currentPosition);
                if (!this.thirdQuartileSent) {
                    this.thirdQuartileSent = true;
                    if (this.adListener != null) {
                        this.adListener.onProgress(0.75F);
                    }
                }
            }
        }

        // CREATE_VIEW and markShown fire once, on the first accepted update, with position 0.
        if (!this.createViewSent) {
            this.createViewSent = true;
            this.eventTracker.trackEvent(VastTracker.TrackingEvent.CREATE_VIEW, this.totalLength, 0L);
            this.eventTracker.markShown(this.totalLength, 0);
        }

        // Progress events are fired only while the last recorded state is 3 or 5.
        if (this.playerState == 3 || this.playerState == 5) {
            this.eventTracker.fireProgressEvents(totalLength, currentPosition);
        }

        if (currentPosition != 0) {
            // durationSeconds holds whole seconds and the position is in ms with integer division;
            // 15 s at 4200 ms shows "11s". When timer reaches 0 the text keeps its last value.
            int timer = durationSeconds - currentPosition / 1000;
            if (timer > 0 ) {
                this.countdownView.setText(String.format("%ds", timer));
                this.applyViewConfig(this.countdownView, this.layoutConfig.secondsConfig, View.VISIBLE);
            }
        }

        // The bar's maximum follows totalLength on each update, so its progress is in the same
        // units as the position.
        if (this.totalLength > 0) {
            this.progressBar.setMax(totalLength);
            this.progressBar.setProgress(currentPosition);
        }

    }
}
