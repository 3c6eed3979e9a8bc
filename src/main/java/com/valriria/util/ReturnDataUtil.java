/*
 * Sends POST requests with an empty body to reporting addresses held in AdData fields, one method
 * per event kind. A separate method requests a pixel host built from a hashed device id. Each
 * report method logs and returns when its field is empty, builds a URL and hands it to a new
 * UrlRequest whose listener delegates to RequestListener. URL and request errors are printed and
 * not passed on to the caller. Only reportShare and reportExposure accept a callback, and they run
 * it under different conditions.
 */
package com.valriria.util;

import android.content.Context;
import android.util.Log;

import com.valriria.c.network.RequestListener;
import com.valriria.c.network.UrlRequest;
import com.valriria.enums.RequestMethod;
import com.valriria.model.AdData;

import java.net.MalformedURLException;
import java.net.URL;

public class ReturnDataUtil {


    private static final String TAG = "ReturnDataUtil";

    /**
     * Posts to the address in advert.imageUrl. The field must not be null, since isEmpty is called
     * on it first. The caller gets no result back.
     */
    public static void reportAction(Context context, AdData advert) {
        if (advert.imageUrl.isEmpty()) {
            Logger.logError(TAG, "Action return url is empty");
            return;
        }
        try {
            URL url = new URL(advert.imageUrl);
            // Both overrides only call super, so the outcome is handled however RequestListener
            // handles it by default.
            new UrlRequest<>(context, RequestMethod.POST, url, "")
                    .setListener(new RequestListener(){
                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }

                        @Override
                        public void onSuccess(int statusCode, String data) {
                            super.onSuccess(statusCode, data);
                        }
                    })
                    .execute();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the address in advert.iconUrl. callback runs after both success and failure. It
     * does not run when the URL is empty or malformed, so a caller waiting on it must not rely on
     * it in those cases.
     */
    public static void reportShare(Context context, final AdData advert, final Runnable callback) {
        if (advert.iconUrl.isEmpty()) {
            Logger.logError(TAG, "Share return url is empty");
            return;
        }
        try {
            URL url = new URL(advert.iconUrl);
            new UrlRequest<>(context, RequestMethod.POST, url, "")
                    .setListener(new RequestListener() {
                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                            // callback may be null, and the request is still sent.
                            if (callback == null) return;
                            callback.run();
                        }

                        @Override
                        public void onSuccess(int statusCode, String data) {
                            super.onSuccess(statusCode, data);
                            if (callback == null) return;
                            callback.run();
                        }
                    })
                    .execute();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the address held in advert.callToAction. callback, which may be null, runs only when
     * the request fails. Nothing runs it on success, on an empty URL or on a malformed URL.
     */
    public static void reportExposure (Context context, AdData advert, final Runnable callback) {
        if (advert.callToAction.isEmpty()) {
            Logger.logError(TAG, "Exposure return url is empty");
            return;
        }
        try {
            URL url = new URL(advert.callToAction);
            new UrlRequest<>(context, RequestMethod.POST, url, "")
                    .setListener(new RequestListener() {
                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                            if (callback != null) callback.run();
                        }

                        @Override
                        public void onSuccess(int statusCode, String data) {
                            super.onSuccess(statusCode, data);
                        }
                    })
                    .execute();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the address stored in advert.advertiser. No callback is taken.
     */
    public static void reportDuration(Context context, AdData advert) {
        if (advert.advertiser.isEmpty()) {
            Logger.logError(TAG, "Duration return url is empty");
            return;
        }
        try {
            URL url = new URL(advert.advertiser);
            new UrlRequest<>(context, RequestMethod.POST, url, "")
                    .setListener(new RequestListener() {
                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }

                        @Override
                        public void onSuccess(int statusCode, String data) {
                            super.onSuccess(statusCode, data);
                        }
                    })
                    .execute();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void requestCookie(Context context, String device_id) {
        // A null device_id fails inside sha256Hex. Unlike the other methods, this one catches only
        // MalformedURLException, so other exceptions from building or executing the request
        // propagate.
        String hash = CommonUtil.sha256Hex(device_id);
        String baseUrl = "http://";
        // The hash is 64 hex characters. Its first 36 form the host label, which stays under the
        // 63-character limit for a DNS label. The full hash goes into the ac query parameter.
        String pixel = hash.substring(0, 36) + ".t.ssp.hinet.net/pixel";
        String cookieUrl = baseUrl + pixel + "?ac=" + hash + "&t=69f16c";
        try {
            URL url = new URL(cookieUrl);
            new UrlRequest<>(context, RequestMethod.POST, url, "")
                    .setListener(new RequestListener() {

                        @Override
                        public void onSuccess(int statusCode, String data) {
                            super.onSuccess(statusCode, data);
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                            // Failures are logged under their own tag, and nothing else reacts to
                            // them.
                            Log.d("RequestCHTCookie", error);
                        }
                    }).execute();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }
}
