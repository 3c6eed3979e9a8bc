/*
 * Shows a detail page for a video ad, driven by a VastTracker session and two callbacks held in
 * static fields. launch stores the session and orientation, then starts this activity or its
 * landscape variant in a new task. onCreate binds the views, picks the tracking set whose size is
 * nearest a 1.2 aspect ratio, and requests the cover and icon images through ImageLoader
 * callbacks. onResume fills the title, button text, images and rating or download info from the
 * session's AdData. Clicks on the cover, icon or button pass the click to the session and report
 * it; the close controls and the back key report leaving full screen and call the exit callback.
 */
package com.sdk.imp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sdk.api.AdEventType;
import com.sdk.api.AdProvider;
import com.sdk.api.R;
import com.sdk.api.SdkManager;
import com.sdk.api.temp.AnalyticsReporter;
import com.sdk.api.temp.CacheManager;
import com.sdk.api.temp.ImageLoader;
import com.sdk.api.temp.Logger;
import com.sdk.api.temp.MainThreadExecutor;
import com.sdk.imp.internal.loader.AdModel;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class VideoAdDetailActivity extends Activity implements View.OnClickListener {
    private ImageView replayView;
    private ImageView closeView;
    private TextView titleView;
    private ImageView coverView;
    private Button callToActionButton;
    private TextView downloadCountView;
    private RatingBar ratingBar;
    private ViewGroup downloadInfoLayout;
    private long startTime;

    /**
     * Read in onResume. When the cover reference is null or cleared, the cover falls back to a
     * frame from the cached video file.
     */
    WeakReference<Bitmap> iconBitmapRef;
    WeakReference<Bitmap> coverBitmapRef;

    private static VastTracker session;
    private static boolean landscape;

    private ImageView iconView;
    private FrameLayout titleLayout;
    private FrameLayout iconLayout;
    /**
     * The close controls act only when exitCallback is set; clickCallback is posted on every
     * cover, icon or button click.
     */
    private static AdProvider.AdEventListener exitCallback;
    private static AdProvider.ReadyListener clickCallback;

    /**
     * Set these before launch, because onClick and onKeyDown read them.
     */
    public static void setCallbacks(AdProvider.AdEventListener exitCallback,
                                    AdProvider.ReadyListener clickCallback) {
        VideoAdDetailActivity.exitCallback = exitCallback;
        VideoAdDetailActivity.clickCallback = clickCallback;
    }

    /**
     * Reads the static session into a local once, so the null check and the dispatch use the same
     * object.
     */
    private void trackEvent(VastTracker.TrackingEvent event) {
        VastTracker s = session;
        if (s != null) {
            s.dispatchEvent(event);
        }
    }

    /**
     * Returns false on a null context or session. Otherwise it stores both statics and returns
     * true after startActivity.
     */
    public static boolean launch(Context context, VastTracker session,
                                 boolean landscape) {

        if (context == null || session == null) {
            return false;
        }

        VideoAdDetailActivity.session = session;
        VideoAdDetailActivity.landscape = landscape;

        Intent intent;
        if (landscape) {
            intent = new Intent(context, VideoAdDetailLandscapeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } else {
            intent = new Intent(context, VideoAdDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }
    }


    @Override
    public void onClick(final View v) {
        final int i = v.getId();
        if (i == R.id.iv_close || i == R.id.close_layout) {

            if (exitCallback != null) {
                // Tracking, the callback and finish are posted together, so the exit event is sent
                // before the activity closes.
                MainThreadExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        session.trackEvent(
                                VastTracker.TrackingEvent.EXIT_FULL_SCREEN,
                                session.getPosId(), 0);
                        exitCallback.onLoaded();
                        VideoAdDetailActivity.this.finish();
                    }
                });
            }

        } else if (i == R.id.btn_calltoaction || i == R.id.iv_cover_image ||
                i == R.id.iv_icon) {

            // The click_from code reported below is 3 for the button, 1 for the cover and 2 for
            // the icon; it starts at 1.
            int i1 = 1;
            if (i == R.id.btn_calltoaction) {
                i1 = 3;//按钮
            } else if (i == R.id.iv_cover_image) {
                i1 = 1;//图片
            } else if (i == R.id.iv_icon) {
                i1 = 2;//头像
            }

            if (null != clickCallback) {
                MainThreadExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        clickCallback.onReady();
                    }
                });
            }

            // The session click and the report happen only when the AdModel exists with a
            // non-empty description; clickCallback above fires either way.
            if (session.getVastModel().getAdModel() != null
                    && !TextUtils.isEmpty(session.getVastModel().getAdModel().getDescription())) {
                session.handleClick(this);
                trackEvent(VastTracker.TrackingEvent.CLICK_TRACKING);

                AdData vastModel = session.getVastModel();
                final AdModel adModel = vastModel.getAdModel();
                // Milliseconds since onCreate set startTime. Created at 10,000 and clicked at
                // 12,500 gives 2,500.
                long factClickTime = System.currentTimeMillis() - startTime;
                HashMap<String, String> ext = new HashMap<>();
                ext.put("click_from", String.valueOf(i1));
                AnalyticsReporter.report(AdEventType.REPORT_CLICK,
                        adModel.getExtra(), 0, factClickTime, ext);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_video_detail);

        // With no session, for example after the process was recreated, there is nothing to show.
        if (session == null) {
            finish();
            return;
        }

        replayView = (ImageView) findViewById(R.id.iv_replay);
        replayView.setVisibility(View.GONE);
        closeView = (ImageView) findViewById(R.id.iv_close);
        titleView = (TextView) findViewById(R.id.tv_title);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        coverView = (ImageView) findViewById(R.id.iv_cover_image);
        downloadCountView = (TextView) findViewById(R.id.tv_download_num);
        callToActionButton = (Button) findViewById(R.id.btn_calltoaction);
        ratingBar = (RatingBar) findViewById(R.id.item_rating);
        downloadInfoLayout = (ViewGroup) findViewById(R.id.app_download_info);
        iconLayout = (FrameLayout) findViewById(R.id.iv_icon_layout);
        titleLayout = (FrameLayout) findViewById(R.id.tv_title_layout);
        iconView.setOnClickListener(this);


        findViewById(R.id.close_layout).setOnClickListener(this);
        closeView.setOnClickListener(this);
        callToActionButton.setOnClickListener(this);
        coverView.setOnClickListener(this);
        // Checked before the loop below installs a tracking set, so CREATE_VIEW goes only to a
        // listener set earlier.
        if (session.getTrackingListener() != null) {
            trackEvent(VastTracker.TrackingEvent.CREATE_VIEW);
        }
        startTime = System.currentTimeMillis();

        AdData adData = session.getVastModel();
        if (adData != null) {
            final List<AdData.VastTrackingSet> trackingSets = adData.getTrackingSets();
            if (trackingSets != null && trackingSets.size() > 0) {
                // pick the set whose aspect ratio is closest to 1.2
                AdData.VastTrackingSet matchSet = null;
                final float ratioDiff = 1.2f;
                float diffTmp = Float.MAX_VALUE, ratio;
                int width;
                int height;
                for (AdData.VastTrackingSet set : trackingSets) {
                    width = set.getWidth();
                    height = set.getHeight();
                    // Sets smaller than 300 by 250 are never candidates.
                    if (width < 300 || height < 250) {
                        continue;
                    }
                    if (set.getImageUrls() != null &&
                            set.getImageUrls().size() >= 0) {
                        // A 300 by 250 set gives exactly 1.2 and ends the search. Otherwise the
                        // smallest distance wins: 600 by 400 gives 1.5, a distance of 0.3, but 320
                        // by 250 gives 1.28, a distance of 0.08, so it is chosen. Ties keep the
                        // earlier set because the comparison is strict.
                        ratio = (float) width / height;
                        if (ratio == ratioDiff) {
                            matchSet = set;
                            break;
                        } else {
                            ratio -= ratioDiff;
                            if (Math.abs(ratio) < diffTmp) {
                                matchSet = set;
                                diffTmp = Math.abs(ratio);
                            }

                        }
                    }
                }

                if (matchSet != null) {
                    // The chosen set becomes the session's tracking listener, and its first image
                    // URL is requested as the cover.
                    session.setTrackingListener(matchSet);
                    List<String> imgPaths = matchSet.getImageUrls();
                    if (imgPaths != null && imgPaths.size() > 0 && !TextUtils.isEmpty(imgPaths.get(0))) {
                        ImageLoader.load(SdkManager.getAppContext(), imgPaths.get(0),
                                false, new CoverImageCallback(this));
                    } else {
                        coverBitmapRef = null;
                    }
                }
            }
            // Without an icon URL the reference stays null, and onResume uses the cover image for
            // the icon.
            if (!TextUtils.isEmpty(adData.getIconUrl())) {
                ImageLoader.load(SdkManager.getAppContext(), adData.getIconUrl(),
                        false, new ThumbnailCallback(this));
            } else {
                iconBitmapRef = null;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Posts the exit tracking and callback but returns super's result, so the default back
        // handling still applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && exitCallback != null) {
            MainThreadExecutor.post(new Runnable() {
                @Override
                public void run() {
                    session.trackEvent(VastTracker.TrackingEvent.EXIT_FULL_SCREEN,
                            session.getPosId(), 0);
                    exitCallback.onLoaded();
                }
            });
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (session == null || session.getVastModel() == null) {
            return;
        }

        // Prefers the loaded cover bitmap; otherwise it takes a frame from the cached media file.
        // The resulting cover also serves as the icon fallback.
        Bitmap coverImage = null;
        if (coverBitmapRef != null && coverBitmapRef.get() != null) {
            coverView.setImageBitmap(coverBitmapRef.get());
            coverImage = coverBitmapRef.get();
        } else {
            coverImage = AdUtils.getVideoFrame(
                    CacheManager.getCachePath(
                            session.getVastModel().getMediaUrl(this)));

            if (coverImage != null) {
                coverView.setImageBitmap(coverImage);
            }
        }

        String ctaTitle = session.getVastModel().getButtonText();
        // The literal text "null" counts as missing, and the button then keeps its layout text.
        if (!TextUtils.isEmpty(ctaTitle) && !"null".equals(ctaTitle.trim())) {
            callToActionButton.setText(ctaTitle);
        }

        String title = session.getVastModel().getTitle();
        // An empty title, or one that reads "null", falls back to the description.
        if (TextUtils.isEmpty(title) ||
                "null".equals(title.trim())) {
            title = session.getVastModel().getDescription();
        }
        titleView.setText(title);

        if (iconBitmapRef != null && iconBitmapRef.get() != null) {
            iconView.setImageBitmap(iconBitmapRef.get());
        } else if (coverImage != null) {
            iconView.setImageBitmap(coverImage);
        }

        AdData md = session.getVastModel();
        // Ads that are neither download nor install hide the rating and download row. If the icon
        // also has no image, the icon layout is hidden and the title layout takes full width with
        // weight 4.
        if (md == null || md.getAdModel() == null ||
                (!md.getAdModel().isDownload() && !md.getAdModel().isInstall())) {
            downloadInfoLayout.setVisibility(View.INVISIBLE);

            if (iconView.getDrawable() == null) {
                iconLayout.setVisibility(View.GONE);
                if (titleLayout != null) {
                    titleLayout.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 4
                    ));
                }
            }
        } else {
            float rating = (float) md.getRating();
            // A zero rating is replaced by a random value in [4, 5) and written back to the model,
            // so later resumes show the same value.
            if (rating == 0) {
                rating = 4f + new Random().nextFloat() * (5f - 4f);
                md.setRating(String.valueOf(rating));
            }

            // Ratings below 3 hide the row instead of showing stars.
            if (rating >= 3) {
                ratingBar.setRating(rating);
                downloadInfoLayout.setVisibility(View.VISIBLE);
                String downloadCount = md.getDownloadCount();

                if (TextUtils.isEmpty(downloadCount)) {
                    // nextInt(9999999) gives 0 to 9,999,998, so the count falls between 1,000,000
                    // and 10,999,998. It is formatted with locale grouping, built as "(" + number
                    // + ")" through Logger's builder, and stored on the model for reuse.
                    int downloadStart = (new Random().nextInt(9999999)) + 1000000;
                    NumberFormat num = NumberFormat.getInstance();
                    downloadCount = Logger.newBuilder("(").append(num.format(downloadStart)).append(")").toString();
                    md.setDownloadCount(downloadCount);
                }
                downloadCountView.setText(downloadCount);
            } else {
                downloadInfoLayout.setVisibility(View.INVISIBLE);
            }
        }
    }
}
