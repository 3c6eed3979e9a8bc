/*
 * Turns an AdModel into a native ad view and reports it through the BaseAd listener. load wraps
 * the model in a NativeAd, installs a load listener and an interaction listener, and only then
 * calls notifyLoadFinished. The load listener inflates a fixed layout and fills the icon, main
 * image, title, description and call-to-action from the NativeAd. It then registers the root for
 * interaction and passes the view to onAdViewReady. Images are fetched through ImageLoader and set
 * in its callbacks, so they can appear after the view has already been delivered.
 */
package com.sdk.imp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.api.LoadError;
import com.sdk.api.NativeAd;
import com.sdk.api.R;
import com.sdk.api.temp.ImageLoader;
import com.sdk.api.temp.Logger;
import com.sdk.imp.internal.loader.AdModel;

import java.io.FileInputStream;

public class NativeAdController extends BaseAd {
    /**
     * Set by load and used by the lifecycle methods, each of which does nothing while it is null.
     */
    private NativeAd nativeAd;


    public NativeAdController(Context context, String posId, AdListener listener) {
        super(context, posId, listener);
    }

    @Override
    public void load(AdModel ad) {
        nativeAd = new NativeAd(this.adId);
        // Shared with BaseAd as its settings object.
        settings = nativeAd;
        nativeAd.attachAd(ad);
        nativeAd.setListener(new NativeAdLoadListener());
        nativeAd.setInteractionListener(new NativeAd.InteractionListener() {
            @Override
            public void onClicked() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onExposed() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
        // Called last so both listeners are in place before completion is signalled.
        nativeAd.notifyLoadFinished();
    }

    @Override
    public boolean isReady() {
        return null != nativeAd && nativeAd.isVideoAd();
    }

    @Override
    public void show() {
        if (null != nativeAd) {
            nativeAd.reset();
        }
    }

    @Override
    public void pause() {
        if (null != nativeAd) {
            nativeAd.prepare();
        }
    }

    @Override
    public void destroy() {
        if (null != nativeAd) {
            nativeAd.resume();
        }
    }


    private class NativeAdLoadListener implements NativeAd.NativeAdListener {

        @Override
        public void onLoaded(NativeAd nativeAd) {
            // A null ad yields no view and no listener call.
            if (nativeAd == null) {
                return;
            }

            View view = View.inflate(context, R.layout.common_native_ad_layout, null);
            String iconUrl = nativeAd.getImageUrl();
            ImageView iconImage = (ImageView) view.findViewById(R.id.native_icon_image);
            // loadIcon returns at once for an empty URL, leaving the icon as the layout defines
            // it.
            loadIcon(context, iconImage, iconUrl);

            String imageUrl = nativeAd.getIconUrl();
            String log = "CommonVideoAdController cover image:" + imageUrl;
            if (!TextUtils.isEmpty(imageUrl)) {
                GifImageView mainImage = (GifImageView) view.findViewById(R.id.native_main_image);
                loadImage(context, mainImage, imageUrl);
            }
            TextView title = (AutoResizeTextView) view.findViewById(R.id.native_title);
            TextView detail = (AutoResizeTextView) view.findViewById(R.id.native_des);
            Button begin = (Button) view.findViewById(R.id.native_cta);
            // Empty text hides the field with INVISIBLE, so it still keeps its space in the
            // layout.
            if (TextUtils.isEmpty(nativeAd.getTitle())) {
                title.setVisibility(View.INVISIBLE);
            } else {
                title.setText(nativeAd.getTitle());
            }
            String desText = nativeAd.getDescription();
            if (TextUtils.isEmpty(desText)) {
                detail.setVisibility(View.INVISIBLE);
            } else {
                detail.setText(desText);
            }
            String actionText = nativeAd.getAdData().getButtonTxt();
            // With no button text the layout's default label stays.
            if (!TextUtils.isEmpty(actionText)) {
                begin.setText(actionText);
            }
            // Only the rl_parent subtree is registered for interaction, not the whole inflated
            // view.
            nativeAd.registerView(view.findViewById(R.id.rl_parent));
            if (listener != null) {
                listener.onAdViewReady(view);
            }
        }

        @Override
        public void onError(int errorCode) {
            String log = "CommonNativeAdController onFailed:" + errorCode;
            if (listener != null) {
                listener.onAdError(errorCode);
            }
        }
    }

    /**
     * A failed download leaves the view untouched, and a successful one makes it visible with the
     * decoded file; if decoding fails, BitmapFactory returns null and the image is cleared.
     */
    public void loadIcon(Context context, final ImageView imageView, String iconUrl) {
        if (TextUtils.isEmpty(iconUrl) || imageView == null) {
            return;
        }
        ImageLoader.load(context, iconUrl, false, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onLoadFailed(String url, LoadError error) {

            }

            @Override
            public void onLoaded(String url, String localPath, boolean b) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageBitmap(BitmapFactory.decodeFile(localPath));
            }
        });
    }

    public void loadImage(Context context, final GifImageView imageView, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl) || imageView == null) {
            return;
        }
        ImageLoader.load(context, imageUrl,
                false, new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onLoadFailed(String url, LoadError error) {

                    }

                    @Override
                    public void onLoaded(String url, String localPath, boolean b) {
                        // The type is taken from the text after the last dot of the URL, not from
                        // the file. For example, a.GIF gives GIF and is played as a GIF stream,
                        // while a.gif?x=1 gives gif?x=1 and is decoded as a bitmap. A URL without
                        // a dot yields the whole URL and is also treated as a bitmap.
                        String path = url;
                        String format = "";
                        if (!TextUtils.isEmpty(path)) {
                            String[] results = path.split("\\.");
                            if (results.length > 0) {
                                format = results[results.length - 1];
                            }
                            format = format.trim();
                        }
                        try {
                            if ("gif".equalsIgnoreCase(format)) {
                                FileInputStream fileInputStream = new FileInputStream(localPath);
                                imageView.setGifStream(fileInputStream);
                            } else {
                                Bitmap bitmap = BitmapFactory.decodeFile(localPath);
                                imageView.setImageBitmap(bitmap);
                            }
                            // Reached only if opening or decoding did not throw; on an exception
                            // the view keeps its previous visibility and the message only goes to
                            // the logger builder.
                            imageView.setVisibility(View.VISIBLE);
                        } catch (Throwable t) {
                            Logger.newBuilder("download image error: ").append(t.getMessage()).toString();
                        }
                    }
                });
    }
}
