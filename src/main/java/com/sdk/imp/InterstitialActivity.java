/*
 * Shows a full-screen interstitial that hosts a CommonAdView passed in through static fields.
 * start stores the ad view, listener, countdown length and background colour in statics and
 * launches the activity in a new task. onCreate reads those statics, attaches a load listener,
 * builds the views and starts a once-per-second countdown that keeps the close button hidden until
 * it reaches zero. dismissAd runs at most once per instance: from the close button, from onResume
 * after an ad click, or from onDestroy. onDestroy also clears the static ad view, cached view and
 * listener, so the next start must supply them again.
 */
package com.sdk.imp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.api.CommonAdView;
import com.sdk.api.InterstitialAdListener;
import com.sdk.api.R;
import com.sdk.api.temp.DensityUtil;
import com.sdk.api.temp.MainThreadExecutor;

import java.util.Timer;
import java.util.TimerTask;

public class InterstitialActivity extends Activity {
    /**
     * These statics carry state from start into the activity instance, so a second start before
     * the first instance is destroyed overwrites them.
     */
    private static InterstitialAdListener adListener;
    private static CommonAdView adView;
    /**
     * Set by the load listener's onAdClicked and read in onResume; once true, coming back to this
     * activity closes it.
     */
    private volatile boolean adClicked;
    /**
     * Copied into secondsLeft in onCreate. A value of 0 or less starts no timer and leaves the
     * close button as the layout defines it.
     */
    private static int countdownSeconds;
    private static View cachedAdView;
    private RelativeLayout bodyLayout;
    /**
     * Overwritten by countdownSeconds in onCreate before initViews reads it.
     */
    private int secondsLeft = 3;
    private TextView secondsView;
    private ImageView closeButton;
    private Timer countdownTimer;
    private RelativeLayout adContainer;
    private static int backgroundColor = Color.WHITE;

    /**
     * Returns silently on a null context or ad view. FLAG_ACTIVITY_NEW_TASK lets a non-activity
     * context, such as the application, start this activity.
     */
    public static void start(Context context, CommonAdView adView, InterstitialAdListener adListener, int delay, int backgroundColor) {
        if (context == null) {
            return;
        }
        if (adView == null) {
            return;
        }
        InterstitialActivity.countdownSeconds = delay;
        InterstitialActivity.adView = adView;
        InterstitialActivity.backgroundColor = backgroundColor;
        InterstitialActivity.adListener = adListener;
        Intent in = new Intent(context, InterstitialActivity.class);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(in);
    }

    /**
     * Both the close click and onDestroy call dismissAd, so this flag keeps destroy and
     * onAdDismissed to a single call.
     */
    private volatile boolean dismissed;

    /**
     * Synchronized with startCountdown. Nulling the timer lets a later startCountdown create a
     * fresh one.
     */
    private synchronized void stopCountdown() {
        if (countdownTimer != null) {
            countdownTimer.purge();
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    private void dismissAd() {
        if (!dismissed) {
            dismissed = true;
            if (adView!=null) {
                adView.destroy();
            }
            if (adListener != null) {
                adListener.onAdDismissed();
            }
        }
    }

    /**
     * Runs one timer thread that ticks every 1000 ms after a 1000 ms delay. Each tick is handed to
     * MainThreadExecutor so the views change on the main thread. With 3 seconds the label reads
     * 3s, then 2s, 1s and 0s; at 0 the timer stops, the close button appears and the label hides,
     * 3 seconds after start.
     */
    private synchronized void startCountdown() {
        if (secondsLeft <= 0) {
            return;
        }
        // A second call while a timer exists does nothing, so ticks never double up.
        if (countdownTimer == null) {
            countdownTimer = new Timer("native interstitial time count", false);
            countdownTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    MainThreadExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            secondsLeft--;

                            if (secondsView != null) {
                                secondsView.setVisibility(View.VISIBLE);
                                secondsView.setText(String.format("%ds", secondsLeft));
                            }
                            if (secondsLeft <= 0) {
                                stopCountdown();
                                closeButton.setVisibility(View.VISIBLE);
                                secondsView.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }, 1000, 1000);
            // Shows the starting value at once, because the first tick comes a second later.
            if (secondsView!=null) {
                secondsView.setVisibility(View.VISIBLE);
                secondsView.setText(String.format("%ds", secondsLeft));
            }
        }
    }

    /**
     * Replaces whatever the container holds with the ad view and unmutes it. It finishes the
     * activity when there is no ad view.
     */
    public void showAdView() {
        if (adView != null) {
            adContainer.removeAllViews();
            adContainer.addView(adView);
            adView.setDefaultMute(false);
        } else {
            finish();
        }
    }

    public void initViews() {
        bodyLayout = (RelativeLayout) findViewById(R.id.ll_ad_body_inner);
        adContainer = (RelativeLayout) findViewById(R.id.ll_ad_container);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        // Dismisses before finishing so the listener hears onAdDismissed even if onDestroy runs
        // later; the flag stops a second dismissal.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAd();
                finish();
            }

        });
        if (secondsLeft>0) {
            secondsView = (TextView) findViewById(R.id.seconds_view);
            secondsView.setText(secondsLeft + "s");
            closeButton.setVisibility(View.GONE);
            startCountdown();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme and window features must be set before setContentView for them to apply.
        setTheme(R.style.interstital);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_interstitial_new);

        // Only a colour of 0 takes the default colour here; packed ARGB ints with an alpha of 0x80
        // or more are negative, and opaque colours such as Color.WHITE (-1) are used as given.
        if (backgroundColor == 0) {
            // getColor(int, Theme) exists from API 23; older releases use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                backgroundColor = getResources().getColor(R.color.common_ad_default_bg, null);
            } else {
                backgroundColor = getResources().getColor(R.color.common_ad_default_bg);
            }
        }
        findViewById(R.id.ll_ad_body_inner).setBackgroundColor(backgroundColor);

        // The ad view can be null, for example after an earlier instance's onDestroy cleared the
        // statics; the activity then closes at once.
        if (adView == null) {
            finish();
        } else {
            adView.setCommonAdLoadListener(new CommonAdView.CommonAdLoadListener() {
                @Override
                public void onAdLoaded(CommonAdView adView) {

                }

                @Override
                public void onAdPrepared() {
                    // onAdPrepared is the only point where onAdDisplayed is reported to the
                    // caller.
                    if (adListener != null) {
                        adListener.onAdDisplayed();
                    }
                }

                @Override
                public void onAdFailed(CommonAdView adView, int what) {

                }

                @Override
                public void onAdClicked() {
                    adClicked = true;
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }
            });
            // Must come before initViews, which decides from secondsLeft whether to hide the close
            // button and start the timer.
            secondsLeft = countdownSeconds;
            initViews();
            showAdView();
            // A cached view, when present, replaces the ad view just added and is laid out at a
            // fixed 320 by 480 dp.
            if (cachedAdView != null) {
                adContainer.removeAllViews();
                adContainer.addView(cachedAdView, new ViewGroup.LayoutParams(DensityUtil.dpToPx(
                        320, InterstitialActivity.this), DensityUtil.dpToPx(480, InterstitialActivity.this)));
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends any dismissal still pending, then drops the static references so they do not
        // outlive this activity.
        dismissAd();
        cachedAdView = null;
        adView = null;
        adListener = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView!=null) {
            adView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user is coming back after a click, so the body is hidden, the activity finishes and
        // the ad is dismissed instead of shown again.
        if (adClicked) {
            if (bodyLayout != null) {
                bodyLayout.setVisibility(View.GONE);
            }
            finish();
            dismissAd();
            return;
        }
        // Forces portrait whenever another orientation is requested.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (adView!=null) {
            adView.show();
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 the orientation request is ignored entirely and the super call is skipped.
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }
}
