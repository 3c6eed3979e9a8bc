/*
 * Wraps a banner loader chosen by a flag, gives it the HTML body and the position id, and forwards
 * its results to a LoadListener. The constructor creates the loader by class name and fills the
 * parameter map, and load must be called afterwards to start it. View, click and URI events that
 * arrive at onViewLoaded, onClicked and onUriClicked are forwarded, as are failures from
 * onLoadFailed. Each one is dropped when there is no listener.
 */
package com.sdk.imp;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.sdk.api.temp.BannerLoader;
import com.sdk.api.temp.ClassInstantiator;
import com.sdk.api.temp.CustomBannerLoader;
import com.sdk.api.temp.DefaultBannerLoader;

import java.util.HashMap;
import java.util.Map;

public class BannerAd implements BannerLoader.Listener {
    private String html;

    private Map<String, String> params;

    private String posId;

    private LoadListener listener;

    private Context context;

    private BannerLoader loader;

    public BannerAd(Context context,LoadListener listener,String html,boolean useCustomLoader, String posId) {

        this.context = context;
        this.listener = listener;
        this.html = html;
        this.posId = posId;
        String name = DefaultBannerLoader.class.getName();
        if(useCustomLoader){
            name = CustomBannerLoader.class.getName();
        }
        try {
            String message = "banner create class name =" + name;
            loader = (BannerLoader) ClassInstantiator.newInstance(name);
            params = new HashMap<>();
            params.put("Html-Response-Body",this.html);
            params.put("posid",this.posId);
        } catch (Exception e) {
            // A failed instantiation reports 123 from inside the constructor, and a later load
            // reports 123 again because loader stays null.
            reportError(123);
        }
    }

    private void reportError(int errorCode) {
        if (listener != null) {
            listener.onError(errorCode);
        }
    }
    public void load() {
        if (loader != null) {
            // Passes this object as the loader's listener, so loader failures reach reportError
            // through onLoadFailed.
            loader.load(context,this,params);
        } else {
            reportError(123);
        }
    }

    public interface LoadListener {

        void onLinkClicked();

        void onViewLoaded(View view);

        void onError(int reason);

        void handleUri(Uri uri);

    }
    @Override
    public void onLoadFailed(int error) {
        String message = "banner custom load failed ,and error = "+error;
        reportError(error);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onRefresh() {
    }

    public void onUriClicked(Uri uri) {
        if(listener != null && uri != null){
            listener.handleUri(uri);
        }
    }

    public void onViewLoaded(View view) {
        if (listener != null) {
            listener.onViewLoaded(view);
        }
    }
    public void onClicked() {
        if (listener != null) {
            listener.onLinkClicked();
        }
    }
}
