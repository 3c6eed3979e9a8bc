/*
 * Wraps an AdLoader video ad in a native-style overlay. load() creates a fresh loader with its own
 * controls hidden. The VideoLoadListener callback then reads the ad response, moves the loader's
 * video, cover and media views, and inflates one of two overlay layouts depending on how many of
 * title, description and icon are present. It adds that overlay to the loader's content view and
 * hands the content view to the AdListener. VideoStateListener starts a looping rotation of the
 * call-to-action button at impression, and show() ends the loop by clearing the shared animator
 * field.
 */
package com.sdk.imp;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.api.AdLoader;
import com.sdk.api.R;
import com.sdk.api.temp.DensityUtil;
import com.sdk.api.temp.ImageLoader;
import com.sdk.imp.internal.loader.AdModel;

/**
 * Relies on BaseAd for context, adId and listener, which the methods and inner listeners here read
 * directly.
 */
public class CommonVideoAdController extends BaseAd {

    /**
     * Wiggles the call-to-action button; each finished run starts the next one after a delay.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void startShakeAnimation() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return;
        }
        // The values are rotation angles in degrees: each run swings the button 6 degrees one way,
        // back through 0, 6 degrees the other way and back to rest.
        animator = ValueAnimator.ofInt(0, -6, 0, 6, 0);
        animator.setDuration(85);
        animator.setRepeatMode(ValueAnimator.RESTART);
        // A repeat count of 6 gives 7 runs, so one burst lasts 7 × 85 = 595 ms.
        animator.setRepeatCount(6);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.
                addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // The cast holds because ofInt makes every animated value an Integer.
                        int val = (int) animation.getAnimatedValue();
                        // ctaView stays null until a load has inflated an overlay, so an early
                        // update rotates nothing.
                        if (ctaView != null) {
                            ctaView.setRotation(val);
                            ctaView.invalidate();
                        }
                    }
                });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Restarting from the end callback makes the wiggle loop. The field is checked
                // here rather than the animation argument, so the loop stops once show() has set
                // animator to null.
                if (animator != null) {
                    animator
                            .start();
                    animator.setStartDelay(2000);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The first burst starts with the animator's default start delay of zero.
        animator.start();
    }

    /**
     * Receives the loader's result; on success it lays out the loader's views, attaches an overlay
     * and reports the content view.
     */
    private class VideoLoadListener implements AdLoader.LoadListener {

        @Override
        public void onFail(int errorCode) {
            String message = "CommonVideoAdController onLoadError errorCode:" + errorCode;
            if (listener != null) {
                listener.onAdError(errorCode);
            }
        }

        @Override
        public void onLoad(View root, int showType, int cacheExpirationMin) {
            // A null root is reported as error -1 and leaves the fields and layout untouched.
            if (null == root) {
                if (listener != null) {
                    listener.onAdError(-1);
                }
                return;
            }

            adInfo = videoAd.getAdResponse();
            if (videoAd != null) {
                // Moves the video view to the top-left corner. A rule value of 0 removes the right
                // alignment, and the one-argument addRule sets left alignment. The view becomes a
                // 26 dp square, 11 dp in from the top and left.
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) videoAd.getVideoView().getLayoutParams();
                params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params2.leftMargin = DensityUtil.dpToPx(11, context);
                params2.topMargin = DensityUtil.dpToPx(11, context);
                params2.width = DensityUtil.dpToPx(26, context);
                params2.height = DensityUtil.dpToPx(26, context);
                videoAd.getVideoView().setLayoutParams(params2);

            }
            if (adInfo != null) {
                String ctaText = adInfo.getButtonText();
                String title = adInfo.getTitle();
                String iconUrl = adInfo.getIconUrl();
                String desc = adInfo.getDescription();

                // A value counts as present only when it is non-empty and is not the literal text
                // "null" after trimming, so " null " is treated as missing.
                boolean hasTitle = !TextUtils.isEmpty(title) && !"null".equals(title.trim());
                boolean hasDesc = !TextUtils.isEmpty(desc) && !"null".equals(desc.trim());
                boolean hasIcon = !TextUtils.isEmpty(iconUrl) && !"null".equals(iconUrl.trim());


                RelativeLayout.LayoutParams params = null;
                // The full layout needs at least two of title, description and icon. For example,
                // title plus icon picks it, while a title alone falls to the compact layout that
                // holds only the button.
                if (hasTitle && hasDesc || hasTitle && hasIcon || hasDesc && hasIcon) {
                    View native_root = View.inflate(context, R.layout.common_video_ad_layout, null);
                    titleView = native_root.findViewById(R.id.video_title);
                    iconView = native_root.findViewById(R.id.video_icon_image);
                    descView = native_root.findViewById(R.id.video_desc);
                    ctaView = native_root.findViewById(R.id.video_cta);
                    ratingBar = native_root.findViewById(R.id.item_rating);
                    containerView = native_root;

                    //设置数据
                    if (hasTitle) {
                        titleView.setText(title);
                        hasTitle = false;
                    } else {
                        titleView.setText(desc);
                        hasTitle = true;
                    }

                    // The default icon is set first and made visible, so the icon slot is filled
                    // even when hasIcon is false.
                    iconView.setImageResource(R.drawable.common_ad_default_icon);
                    iconView.setVisibility(View.VISIBLE);
                    if (hasIcon) {
                        if (!TextUtils.isEmpty(iconUrl) && iconView != null) {
                            ImageLoader.load(context, iconUrl, false, new ImageViewCallback(iconView));
                        }
                        iconView.setVisibility(View.VISIBLE);
                    }

                    if (hasDesc && !hasTitle) {
                        //是否显示desc
                        descView.setText(desc);
                    }


                    ratingBar.setVisibility(View.GONE);
                    // Cover and media are lifted 78 dp from the bottom, which clears the 66 dp
                    // overlay bar with 12 dp to spare; the cover also gets an 11 dp left margin.
                    RelativeLayout.LayoutParams coverParams = (RelativeLayout.LayoutParams) videoAd.getCoverView().getLayoutParams();
                    coverParams.bottomMargin = DensityUtil.dpToPx(78f, context);
                    coverParams.leftMargin = DensityUtil.dpToPx(11f, context);
                    videoAd.getCoverView().setLayoutParams(coverParams);

                    RelativeLayout.LayoutParams mediaParams = (RelativeLayout.LayoutParams) videoAd.getMediaView().getLayoutParams();
                    mediaParams.bottomMargin = DensityUtil.dpToPx(78f, context);
                    videoAd.getMediaView().setLayoutParams(mediaParams);

                    // The overlay is a full-width bar 66 dp tall pinned to the bottom of the
                    // content view.
                    params = new RelativeLayout.
                            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                            , DensityUtil.dpToPx(66, context));

                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                } else {
                    View native_root = View.inflate(context, R.layout.common_video_default, null);
                    ctaView = native_root.findViewById(R.id.video_cta);
                    containerView = native_root;

                    // The compact overlay wraps its content at the bottom-right. Passing -1 to
                    // addRule is RelativeLayout.TRUE, the same as the one-argument form.
                    params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                    // With only the small button overlay, cover and media are lifted just 19 dp.
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) videoAd.getCoverView().getLayoutParams();
                    params2.bottomMargin = DensityUtil.dpToPx(19.0f, context);
                    params2.leftMargin = DensityUtil.dpToPx(11f, context);
                    videoAd.getCoverView().setLayoutParams(params2);

                    RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) videoAd.getMediaView().getLayoutParams();
                    params3.bottomMargin = DensityUtil.dpToPx(19.0f, context);
                    videoAd.getMediaView().setLayoutParams(params3);

                }

                // A null or empty button text falls back to the bundled learn-more string.
                if (ctaText != null && !ctaText.isEmpty()) {
                    ctaView.setText(ctaText);
                } else {
                    ctaView.setText(R.string.brand_learn_more_text);
                }

                // The content view must be a RelativeLayout, because both branches built
                // RelativeLayout params for the overlay.
                RelativeLayout contentView = (RelativeLayout) videoAd.getContentView();
                contentView.addView(containerView, params);
                // Taps anywhere on the overlay, not only on the button, go to AdClickListener.
                containerView.setOnClickListener(new AdClickListener(CommonVideoAdController.this));
            }
            String message = "CommonVideoAdController Cache will timeout in minute:" + cacheExpirationMin;
            if (listener != null) {
                // Both branches hand the same content view to the listener; showType 0 first sets
                // the loader's progress to 16/9, about 1.78. This also runs when adInfo is null,
                // in which case no overlay was added.
                if (showType == 0) {
                    videoAd.setProgress(16f / 9f);
                    listener.onAdViewReady(videoAd.getContentView());
                } else {
                    listener.onAdViewReady(videoAd.getContentView());
                }
            }
        }
    }

    /**
     * Replaced on every load(); the lifecycle methods act on whichever loader was created last.
     */
    AdLoader videoAd;
    /**
     * Root of the inflated overlay; it receives the layout params and the click listener.
     */
    private View containerView;
    private TextView titleView;
    private ImageView iconView;
    private TextView descView;
    private TextView ctaView;
    private RatingBar ratingBar;
    /**
     * The looping animator shared by startShakeAnimation() and show(); null means no loop should
     * continue.
     */
    private ValueAnimator animator;
    /**
     * Response of the last load, read from the loader once a non-null root arrives.
     */
    private AdData adInfo;

    public CommonVideoAdController(Context context, String placementId, AdListener listener) {
        super(context, placementId, listener);
    }

    /**
     * Releases any previous loader first, then builds a new one with its end card, skip button,
     * top bar and learn-more control hidden, since the overlay supplies the call to action.
     * Results arrive in VideoLoadListener and playback events in VideoStateListener.
     */
    @Override
    public void load(AdModel configuration) {
        if (videoAd != null) {
            videoAd.release();
        }

        videoAd = new AdLoader(context, adId, null);
        videoAd.setShowEndCard(false);
        videoAd.setShowSkip(false);
        videoAd.setShowTopBar(false);
        videoAd.setShowLearnMore(false);
        videoAd.setVisible(true);
        videoAd.setListenerIfAbsent(new VideoStateListener());
        videoAd.load(configuration, new VideoLoadListener());
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        if (videoAd != null) {
            if (autoPlay) {
                videoAd.releaseView();
            } else {
                videoAd.replay();
            }
        }
    }

    @Override
    public boolean isReady() {
        // False until load() has created a loader; after that the loader decides.
        return (videoAd != null) && videoAd.canShowAd();
    }

    @Override
    public void show() {
        if (videoAd != null) {
            videoAd.release();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // The field is cleared before end() and cancel() because both fire onAnimationEnd, and
            // that callback restarts the animator whenever the field is still set.
            if (animator != null) {
                ValueAnimator shake = animator;
                animator = null;
                shake.end();
                shake.cancel();
            }
        }

    }

    @Override
    public void pause() {
        if (videoAd != null) {
            videoAd.resume();
        }
    }

    @Override
    public void destroy() {
        if (videoAd != null) {
            videoAd.stop();
        }
    }

    /**
     * Receives playback events from the loader; only onLearnMore and onImpression act, the other
     * callbacks do nothing.
     */
    private class VideoStateListener implements AdLoader.SplashListener {
        @Override
        public void onLearnMore(String action) {
            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void onFinished() {

        }

        @Override
        public void onSkip() {

        }

        @Override
        public void onReplay() {

        }

        @Override
        public void onImpression() {
            // The wiggle begins only at impression, so the button stays still until the ad has
            // been shown.
            startShakeAnimation();
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onProgress(float progress) {

        }

    }
}
