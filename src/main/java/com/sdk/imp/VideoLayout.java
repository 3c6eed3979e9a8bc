/*
 * Video ad view that plays a cached MP4 through Mp4Viewer and drives its controls and tracking.
 * bindAd must run first: it stores the ad, model, data and a new VastTracker, loads the cached
 * file, starts muted, sets the initial control visibility and loads a cover frame in the
 * background. The viewer then calls onPlayerState and onProgress, which update the saved length
 * and position, fire quartile, pause, progress and completion events, and switch the controls to
 * the end layout through applyViewConfig. onClick routes taps to skip, learn-more, mute toggle and
 * replay, and release and onDestroy act as mute and unmute.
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

public class VideoLayout extends AdLayout
        implements VideoPlayerListener, View.OnClickListener, VideoPlaybackCallback {
    private static final String TAG = AdLoader.class.getSimpleName() +
            " : " + VideoLayout.class.getSimpleName();
    /**
     * Never null after construction; a null config passed in is replaced by defaults.
     */
    private LayoutConfig layoutConfig;

    private View.OnClickListener externalClickListener;

    private boolean muted;
    /**
     * Countdown length in seconds, taken from the cached file in bindAd; a skip is accepted once
     * playback reaches skipSeconds * 1000 ms.
     */
    private int skipSeconds = 0;
    /**
     * Set after the first accepted skip, so SKIP tracking and the BS_SKIP report go out only once.
     */
    private boolean skipSent;

    private AdData adData;
    private VastTracker eventTracker;

    private Mp4Viewer video;
    private View shadowView;
    private TextView secondsText;
    private TextView skipButton;
    private TextView learnMoreButton;
    private ImageButton muteButton;
    private ProgressBar progressBar;
    private TextView sponsoredView;
    private RelativeLayout replayLayout;
    private AdLoader.SplashListener adListener;

    /**
     * Last state number passed to onPlayerState. It is assigned only after the new state is
     * handled, so the handlers compare against the previous state.
     */
    private int playerState;

    /**
     * Both are in milliseconds, as reported by onProgress; only replay moves currentPosition
     * backwards, by resetting it to 0.
     */
    private int totalLength;
    private int currentPosition;

    /**
     * Make each quartile callback to adListener fire once; the tracker itself is called on every
     * report in the range.
     */
    private boolean firstQuartileSent = false;
    private boolean midpointSent = false;
    private boolean thirdQuartileSent = false;

    /**
     * Guards the one-time GET_VIEW report and the impression callback.
     */
    private boolean firstVisibility = true;
    private boolean createViewSent;
    /**
     * True while a return to state 3 still owes a seek to currentPosition; pause tracking is
     * suppressed meanwhile.
     */
    private boolean seeking;

    AdLoader ad;
    private AdModel adRequest;

    public VideoLayout(Context context, LayoutConfig config) {
        super(context);
        if (config != null) {
            this.layoutConfig = config;
        } else {
            this.layoutConfig = new LayoutConfig();
        }
        // inflate with a parent returns the parent, so the TouchBlocker is attached to this layout
        // itself.
        LayoutInflater.from(context).inflate(R.layout.brand_vc_video, this).setOnTouchListener(new TouchBlocker(this));

        video = (Mp4Viewer) findViewById(R.id.brand_vc_mp4_viewer);
        skipButton = (TextView) findViewById(R.id.button_skip);
        secondsText = (TextView) findViewById(R.id.brand_vc_button_seconds);
        learnMoreButton = (TextView) findViewById(R.id.brand_vc_button_learn_more);
        progressBar = (ProgressBar) findViewById(R.id.brand_vc_progress_bar);
        sponsoredView = (TextView) findViewById(R.id.brand_vc_sponsored_view);
        muteButton = (ImageButton) findViewById(R.id.brand_vc_button_mute_unmute);
        replayLayout = (RelativeLayout) findViewById(R.id.brand_vc_replay_layout);
        coverView = findViewById(R.id.brand_vc_mp4_viewer_cover);
        shadowView = findViewById(R.id.brand_vc_mp4_viewer_shadow);

        findViewById(R.id.brand_vc_replay_button).setOnClickListener(this);
        learnMoreButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        video.setOnClickListener(this);

        // Volume changes reported by the viewer toggle mute through VolumeChangeListener.
        video.setPlaybackListener(new VolumeChangeListener(this));

        video.setErrorListener(new PlayerErrorListener(this));
    }

    /**
     * Tests the click URL, not the button text: the learn-more button and click handling only act
     * when adData has a non-empty click URL. adData must be set by bindAd.
     */
    private boolean hasLearnMoreText() {
        String learnMoreText = adData.getClickUrl();
        return !TextUtils.isEmpty(learnMoreText);
    }

    private void releaseVideo() {
        if (video != null) {
            video.stop();
        }
    }

    /**
     * hiddenVisibility is the target visibility. A config with visible false always gives GONE.
     * With a VISIBLE target the view is shown only once currentPosition reaches seekThreshold, and
     * is otherwise left as it was; for example, threshold -1 at position 0 shows it. Other targets
     * apply directly. The params must be RelativeLayout.LayoutParams or the cast throws.
     */
    private void applyViewConfig(View view, LayoutConfig.ViewConfig config, int hiddenVisibility) {
        if (view == null || config == null) {
            return;
        }

        if (config.visible) {
            if (hiddenVisibility == View.VISIBLE) {
                if (currentPosition >= config.seekThreshold) {
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                view.setVisibility(hiddenVisibility);
            }

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
            if (lp != null) {
                int left, right, top, bottom;

                left = config.leftMargin == -1 ? lp.leftMargin : config.leftMargin;
                top = config.topMargin == -1 ? lp.topMargin : config.topMargin;
                right = config.rightMargin == -1 ? lp.rightMargin : config.rightMargin;
                bottom = config.bottomMargin == -1 ? lp.bottomMargin : config.bottomMargin;

                lp.setMargins(left, top, right, bottom);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing without a click URL. The tracker exists only after bindAd. handleClick runs
     * only when ad.isShowLearnMore() is false, while the listener callback, CLICK_TRACKING and the
     * CLICKED report always go out. Playback stops whenever a click URL exists.
     */
    private void onLearnMoreClick() {
        if (!hasLearnMoreText()) {
            return;
        }

        if (eventTracker != null) {

            if (adListener != null) {
                adListener.onLearnMore(adData.getClickUrl());
            }

            if (!ad.isShowLearnMore()) {
                eventTracker.handleClick(getContext());
            }

            eventTracker.trackEvent(VastTracker.TrackingEvent.CLICK_TRACKING, totalLength, currentPosition);

            ad.reportEvent(AdEventType.CLICKED, 0, currentPosition);
        }

        adRequest.getStatus();

        releaseVideo();
    }

    /**
     * Posted 100 ms after the player re-enters state 3, and acts only if the state is still 3 by
     * then. It tracks RESUME, seeks back to the saved position and clears seeking.
     */
    private Runnable seekRunnable = new Runnable() {
        @Override
        public void run() {
            if (playerState == 3) {
                eventTracker.trackEvent(VastTracker.TrackingEvent.RESUME, totalLength, currentPosition);

                Logger.newBuilder("onStateInUiThread: seekTo = ").append(VideoLayout.this.currentPosition).toString();

                video.seekTo(currentPosition);
                seeking = false;
            }
        }
    };

    @Override
    public void onPlayerState(int newPlayerState) {
        String log = "onStateInUiThread: state = " + newPlayerState;

        // Returning to state 3 with a saved position needs a seek. When the viewer already reports
        // STATE_PLAYING, seekRunnable is posted. Otherwise seeking is set, and it stays set until
        // a later entry into state 3 starts at position 0 or seekRunnable runs.
        if (newPlayerState == 3) {
            if (currentPosition == 0) {
                seeking = false;
            } else {
                int curState = video.getState();
                if (curState == Mp4Viewer.STATE_PLAYING) {
                    postDelayed(seekRunnable, 100);
                } else {
                    seeking = true;
                }
            }
        }

        // PAUSE is tracked only when leaving state 3 for 4, 6, 7 or 8 while not seeking. The
        // position must be above 0 and not equal to the length, and the tracker must not be in its
        // ended-not-dismissed state.
        if (playerState == 3 && !seeking) {
            switch (newPlayerState) {
                case 8:
                case 4:
                case 7:
                case 6: {
                    if (totalLength != currentPosition && currentPosition > 0) {
                        if (!eventTracker.isEndedNotDismissed()) {
                            eventTracker.trackEvent(VastTracker.TrackingEvent.PAUSE, totalLength, currentPosition);
                        }
                    }
                    break;
                }
            }
        }

        // State 5 fires completion tracking and onFinished, then switches to the end layout.
        // Replay and learn-more may show, subject to their thresholds; mute, skip and the
        // countdown hide; and the shadow covers the video.
        if (newPlayerState == 5) {
            eventTracker.onComplete(true, totalLength, true);

            if (adListener != null) {
                adListener.onFinished();
            }

            applyViewConfig(replayLayout, layoutConfig.replayConfig, View.VISIBLE);
            applyViewConfig(muteButton, layoutConfig.muteConfig, View.GONE);
            applyViewConfig(skipButton, layoutConfig.skipConfig, View.GONE);

            if (hasLearnMoreText()) {
                applyViewConfig(learnMoreButton, layoutConfig.learnMoreConfig, View.VISIBLE);
            }

            applyViewConfig(secondsText, layoutConfig.secondsConfig, View.GONE);
            shadowView.setVisibility(View.VISIBLE);
        }

        playerState = newPlayerState;
    }

    /**
     * These overrides hand the base class the countdown text, the mute button and the sponsored
     * label as its title, body and close views.
     */
    @Override
    public View getTitleView() {
        return secondsText;
    }

    @Override
    public View getBodyView() {
        return muteButton;
    }

    @Override
    public View getCloseView() {
        return sponsoredView;
    }

    @Override
    public void onShow() {
    }

    /**
     * Mutes: zero volume, the muted flag, the off icon and one MUTE event. Returns early when
     * already muted, so repeated calls track nothing. eventTracker must come from bindAd.
     */
    @Override
    public void release() {
        if (muted) {
            return;
        }

        video.setVolume(0f, 0f);
        muted = true;
        muteButton.setImageResource(R.drawable.brand_volume_off);
        eventTracker.trackEvent(VastTracker.TrackingEvent.MUTE, totalLength, currentPosition);
    }

    @Override
    public void onResume() {
        releaseVideo();
    }

    /**
     * Chooses between the end layout and continued playback using adData's duration, or 0 without
     * adData. Example: with length 15000 and duration 15000, position 15000 shows the end layout
     * and position 4000 calls play(). With duration 0 at position 0 and a known length, neither
     * branch acts, because the inner check needs a positive position.
     */
    @Override
    public void onPause() {
        long adDur = (adData != null) ? adData.getDuration() : 0;
        if (totalLength != 0 && currentPosition >= adDur) {
            if (currentPosition > 0 && currentPosition >= adDur) {
                applyViewConfig(replayLayout, layoutConfig.replayConfig, View.VISIBLE);
                applyViewConfig(muteButton, layoutConfig.muteConfig, View.GONE);
                applyViewConfig(skipButton, layoutConfig.skipConfig, View.GONE);

                if (hasLearnMoreText()) {
                    applyViewConfig(learnMoreButton, layoutConfig.learnMoreConfig, View.VISIBLE);
                }

                applyViewConfig(secondsText, layoutConfig.secondsConfig, View.GONE);

                shadowView.setVisibility(View.VISIBLE);
            }
        } else {
            if (video != null) {
                video.play();
            }
        }
    }

    /**
     * Sets the volume to the device ratio from AdUtils. When muted, the flag clears only if that
     * ratio is above 0, and only then does the icon switch and UNMUTE get tracked. When not muted,
     * the volume is simply reapplied.
     */
    @Override
    public void onDestroy() {
        if (!muted) {
            float volume = AdUtils.getCurrentVolume(getContext()) / AdUtils.getMaxVolume(getContext());
            video.setVolume(volume, volume);
        } else {
            float volume = AdUtils.getCurrentVolume(getContext()) / AdUtils.getMaxVolume(getContext());
            video.setVolume(volume, volume);

            muted = !(volume > 0);
            if (!muted) {
                muteButton.setImageResource(R.drawable.brand_volume_on);
                eventTracker.trackEvent(VastTracker.TrackingEvent.UNMUTE, totalLength, currentPosition);
            }
        }
    }

    @Override
    public void setVolume(float volume) {
    }

    public void setAdListener(AdLoader.SplashListener listener) {
        this.adListener = listener;
    }

    /**
     * The external listener, when set, sees every click before the built-in handling, which
     * dispatches by view id.
     */
    @Override
    public void onClick(View v) {
        if (externalClickListener != null) {
            externalClickListener.onClick(v);
        }

        if (v.getId() == R.id.button_skip) {
            // Skip is refused before skipSeconds * 1000 ms unless the ad shows an end card. With
            // skipSeconds 5, a tap at 4200 ms is ignored and one at 5000 ms is accepted. onSkip
            // fires on each accepted tap.
            if (!ad.isShowEndCard() && currentPosition < skipSeconds * 1000) {
                return;
            }

            if (adListener != null) {
                adListener.onSkip();
            }

            if (!skipSent) {
                eventTracker.trackEvent(VastTracker.TrackingEvent.SKIP, totalLength, currentPosition);

                ad.reportEvent(AdEventType.BS_SKIP, 0, currentPosition);

                skipSent = true;
            }

            releaseVideo();
        } else if (v.getId() == R.id.brand_vc_button_learn_more) {
            onLearnMoreClick();
        } else if (v.getId() == R.id.brand_vc_button_mute_unmute) {
            // Mute toggling is accepted only in state 3; onDestroy unmutes and release mutes.
            boolean viewTappable = (playerState == 3);
            if (viewTappable) {
                if (muted) {
                    onDestroy();
                } else {
                    release();
                }
            }
        } else if (v.getId() == R.id.brand_vc_replay_button) {
            // Drops a pending seekRunnable so it cannot jump back to the old position after the
            // restart.
            removeCallbacks(seekRunnable);

            // Resetting to 0 lets onProgress accept the restarted positions, which it would
            // otherwise drop as going backwards, and puts its 500 ms first-report rule back in
            // force.
            this.currentPosition = 0;

            coverView.setVisibility(View.GONE);
            shadowView.setVisibility(View.GONE);

            if (video != null) {
                video.play();
            }

            applyViewConfig(replayLayout, layoutConfig.replayConfig, View.GONE);
            applyViewConfig(learnMoreButton, layoutConfig.learnMoreConfig, View.GONE);
            applyViewConfig(muteButton, layoutConfig.muteConfig, View.VISIBLE);

            if (adListener != null) {
                adListener.onReplay();
            }
        } else if (v.getId() == R.id.brand_vc_mp4_viewer) {
            onLearnMoreClick();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        String log = "onWindowVisibilityChanged: visibility = " + visibility;

        // Runs once per instance, on the first visible window. ad must be set by bindAd before the
        // window first becomes visible.
        if (visibility == View.VISIBLE && firstVisibility) {
            firstVisibility = false;

            ad.reportEvent(AdEventType.GET_VIEW, 0, 0);

            if (adData != null) {
                adData.setViewed(true);
            }

            if (adListener != null) {
                adListener.onImpression();
            }
        }
    }

    /**
     * Returns false when the model, cache map or data is null, when the cached file for the
     * model's cover URL is missing, or when the viewer rejects the path. ad, model, data and
     * tracker are assigned before the file checks, so a false return from those checks leaves them
     * set.
     */
    public boolean bindAd(AdLoader ad, String adId,
                          AdModel adRequest,
                          HashMap<String, String> cacheValues,
                          AdData adData, String pkg) {
        if (adRequest == null || cacheValues == null || adData == null) {
            return false;
        }

        this.ad = ad;
        this.adRequest = adRequest;
        this.adData = adData;

        this.eventTracker = new VastTracker(adData);
        this.eventTracker.setLockPkg(pkg);

        // The model's cover URL is the key into the cache map for the local video file path.
        String cacheKey = adRequest.getCoverUrl();
        String url = cacheValues.get(cacheKey);
        if (!AdUtils.fileExists(url)) {
            return false;
        }

        if (!video.setVideoPath(url)) {
            return false;
        }

        this.mediaUrl = url;

        video.setAutoPlay(true);
        video.setDuration((int) this.adData.getDuration());

        video.setVolume(0f, 0f);
        muted = true;
        muteButton.setImageResource(R.drawable.brand_volume_off);

        video.setStateListener(this);
        video.setProgressListener(this);

        if (hasLearnMoreText()) {
            // The label falls back from adData's button text to the string resource, and to the
            // literal only if that lookup throws.
            String learnMoreText = adData.getButtonText();

            if (TextUtils.isEmpty(learnMoreText)) {
                learnMoreText = "LEARN MORE";
                try {
                    learnMoreText = getContext().getString(R.string.brand_learn_more_text);
                } catch (Exception e) {
                }
            }

            learnMoreButton.setText(learnMoreText);
        }

        // Countdown seconds come from the cached file's duration through AdUtils; 15 shows as
        // "15s".
        int skipSeconds = AdUtils.getVideoDuration(url);
        this.skipSeconds = skipSeconds;
        secondsText.setText(String.format("%ds", skipSeconds));

        LayoutConfig config = this.layoutConfig;
        LayoutConfig.ViewConfig viewConfig;

        // Unset thresholds for replay and learn-more default to skipSeconds. This writes into the
        // LayoutConfig given to the constructor, so a config reused across layouts keeps the first
        // value.
        viewConfig = config.replayConfig;
        if (viewConfig.seekThreshold == -1) {
            viewConfig.seekThreshold = skipSeconds;
        }

        viewConfig = config.learnMoreConfig;
        if (viewConfig.seekThreshold == -1) {
            viewConfig.seekThreshold = skipSeconds;
        }

        // Initial layout: replay and learn-more are hidden, and the rest are shown where their
        // configs allow.
        applyViewConfig(replayLayout, config.replayConfig, View.GONE);
        applyViewConfig(learnMoreButton, config.learnMoreConfig, View.GONE);
        applyViewConfig(muteButton, config.muteConfig, View.VISIBLE);
        applyViewConfig(progressBar, config.progressConfig, View.VISIBLE);
        applyViewConfig(sponsoredView, config.sponsoredConfig, View.VISIBLE);
        applyViewConfig(skipButton, config.skipConfig, View.VISIBLE);
        applyViewConfig(secondsText, config.secondsConfig, View.VISIBLE);

        // Extracts a frame off the UI thread; failures yield null, and onPostExecute ignores
        // anything that is not a Bitmap. The frame becomes the cover view's background, through
        // setBackground on API 16 and later.
        IoThreadHelper.executeAsync(new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object... params) {
                try {
                    return AdUtils.getVideoFrame(VideoLayout.this.mediaUrl);
                } catch (Throwable t) {
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                if (result == null || !(result instanceof Bitmap)) {
                    return;
                }

                if (Build.VERSION.SDK_INT >= 16) {
                    coverView.setBackground(new BitmapDrawable((Bitmap) result));
                } else {
                    coverView.setBackgroundDrawable(new BitmapDrawable((Bitmap) result));
                }
            }
        });
        return true;
    }

    /**
     * coverView is assigned in the constructor and mediaUrl in bindAd; the cover-frame task reads
     * mediaUrl.
     */
    private View coverView;
    private String mediaUrl;

    @Override
    public void onProgress(int totalLength, int currentPosition) {
        String log = "onProgressInUiThread: totalLength = " + totalLength
                + "; currentPosition = " + currentPosition;
        // The length is recorded even when the position below is rejected.
        this.totalLength = totalLength;

        // ignore positions that go backwards, and a first report that starts past 500 ms
        if (this.currentPosition != 0 && currentPosition < this.currentPosition) {
            return;
        }

        // Example: with 4000 saved, a report of 3900 is dropped; starting from 0, a first report
        // of 800 is dropped and 300 is accepted.
        if (this.currentPosition == 0 && currentPosition > 500) {
            return;
        }

        this.currentPosition = currentPosition;
        if (totalLength > 0 && currentPosition > 0) {
            // Ratio of position to length, since the /1000 scales cancel: 7500 of 15000 gives 0.5,
            // the midpoint band. A band's tracker event is called on every report inside it, but
            // the listener hears each band once. A jump across a whole band, such as 0.2 to 0.55,
            // skips that band.
            float progress = currentPosition * 1.0f / 1000 / (totalLength * 1.0f / 1000);
            if (progress >= 0.25f && progress < 0.5f) {
                eventTracker.trackEvent(VastTracker.TrackingEvent.FIRSTQUARTILE, totalLength, currentPosition);
                if (!firstQuartileSent) {
                    firstQuartileSent = true;
                    if (adListener != null) {
                        adListener.onProgress(0.25f);
                    }
                }
            } else if (progress >= 0.5f && progress < 0.75f) {
                eventTracker.trackEvent(VastTracker.TrackingEvent.MIDPOINT, totalLength, currentPosition);
                if (!midpointSent) {
                    midpointSent = true;
                    if (adListener != null) {
                        adListener.onProgress(0.5f);
                    }
                }
            } else if (progress >= 0.75f && progress <= 1.0f) {
                eventTracker.trackEvent(VastTracker.TrackingEvent.THIRDQUARTILE, totalLength, currentPosition);
                if (!thirdQuartileSent) {
                    thirdQuartileSent = true;
                    if (adListener != null) {
                        adListener.onProgress(0.75f);
                    }
                }
            }
        }

        // On the first accepted report, the create-view, full-screen and shown tracking go out
        // once at position 0, even when that report's own position is 0.
        if (!createViewSent) {
            createViewSent = true;
            eventTracker.trackEvent(VastTracker.TrackingEvent.CREATE_VIEW, this.totalLength, 0);
            eventTracker.trackEvent(VastTracker.TrackingEvent.FULL_SCREEN, this.totalLength, 0);
            eventTracker.markShown(this.totalLength, 0);
        }

        // Progress events fire only while the last reported player state is 3 or 5.
        if (this.playerState == 3
                || this.playerState == 5) {
            this.eventTracker.fireProgressEvents(totalLength, currentPosition);
        }

        // Uses whole seconds: skipSeconds 15 at 3400 ms shows "12s". Once the difference reaches 0
        // the text stops updating and keeps its last value.
        if (currentPosition != 0 && skipSeconds - (currentPosition / 1000) > 0) {
            secondsText.setText(String.format("%ds", skipSeconds - (currentPosition / 1000)));
            applyViewConfig(secondsText, layoutConfig.secondsConfig, View.VISIBLE);
        }

        if (this.totalLength > 0) {
            // Bar units are milliseconds, and the max is reset to the latest length on each
            // report.
            progressBar.setMax(this.totalLength);
            progressBar.setProgress(currentPosition);
        }
    }
}
