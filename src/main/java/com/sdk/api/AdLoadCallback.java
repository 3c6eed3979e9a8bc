/*
 * Continues an AdLoader's material chain after one MaterialLoader attempt, holding the model just
 * tried and the models still left. In LOAD mode a success binds the ad into a BrandVideoView
 * (width at least height) or a VideoLayout and reports it, or moves to the next model when binding
 * fails. In PRELOAD mode successes are counted until maxRetries or the end of the list. Errors
 * either advance the chain or end it with a failure, and results are written straight into the
 * owner's fields.
 */
package com.sdk.api;

import android.content.Context;

import com.sdk.api.temp.NetworkState;
import com.sdk.imp.AdData;
import com.sdk.imp.AdLayout;
import com.sdk.imp.BrandVideoView;
import com.sdk.imp.VideoLayout;
import com.sdk.imp.LayoutConfig;
import com.sdk.imp.MaterialLoader;
import com.sdk.imp.internal.loader.AdModel;

import java.util.HashMap;
import java.util.List;

class AdLoadCallback implements MaterialLoader.LoadCallback {
    final AdLoader owner;
    final AdModel ad;
    /**
     * Models not yet tried. It is null when the chain starts from AdLoader.load, which tries one
     * model only; otherwise it is the same list that loadMaterial shrinks.
     */
    final List remaining;

	AdLoadCallback(final AdLoader owner, AdModel ad, List remaining) {
		this.owner = owner;
		this.ad = ad;
		this.remaining = remaining;
	}

        public void onLoaded(final HashMap<String, String> callback, final AdData adData) {

        // Counted before the mode check, so the PRELOAD test against maxRetries already includes
        // this success.
        owner.loadedCount++;
            switch (this.owner.loadType) {
                default: {
                    return;
                }
                case LOAD: {
                    AdLoader.SplashListener listener = owner.createListener();
                    Context context = owner.context;
                    AdLoader self = owner;
                    AdModel adData2 = ad;
                    LayoutConfig layoutConfig = self.layoutConfig;
                    String extraKey = self.extraKey;
                    AdLayout view = null;
                    // A view is built only when every input is present and the model's load state
                    // is 3; otherwise view stays null and the next model is tried.
                    if (context != null && self != null && adData2 != null && callback != null && listener != null && adData2.getLoadState() == 3) {
                        int layoutType = adData2.getWidth();
                        // A square ad such as 720x720 gets a BrandVideoView here, yet the layout
                        // type passed to onLoadSuccess below is 1 for it, because that test uses
                        // strict greater-than.
                        if (layoutType >= adData2.getHeight()) {
                            BrandVideoView brandView = new BrandVideoView(context, layoutConfig);
                            brandView.setAdListener(listener);
                            if (brandView.bindAd(self, self.getPosId(), adData2, callback, adData, extraKey)) {
                                view = brandView;
                            }
                        } else {
                            VideoLayout deepLinkView = new VideoLayout(context, layoutConfig);
                            deepLinkView.setAdListener(listener);
                            if (deepLinkView.bindAd(self, self.getPosId(), adData2, callback, adData, extraKey)) {
                                view = deepLinkView;
                            }
                        }
                    }

                    owner.adView = view;
                    owner.adResponse = adData;
                    if (view == null) {
                        List list = remaining;
                        // A null list from a single-model load is not empty, so it goes to
                        // loadMaterial, which fails with 124.
                        if (list != null && list.isEmpty()) {
                            owner.onLoadFailed(124);
                            return;
                        }

                        owner.loadMaterial(remaining);
                        return;
                    }

                    owner.state = AdLoader.LoadState.MATERIAL_LOADED;

                    owner.adData = ad;
                    // Passes 0 for wider-than-tall ads and 1 otherwise, with the model's cache
                    // minutes as the third argument.
                    owner.onLoadSuccess(view, this.ad.getWidth()>this.ad.getHeight() ? 0 : 1, owner.adData.getCacheMinutes());
                    return;
                }
                case PRELOAD: {
                    List list = this.remaining;
                    if (list != null && list.isEmpty()) {
                        owner.onPreloadSuccess();
                        return;
                    }

                    // With maxRetries at its default of 1, the first successful material ends the
                    // preload.
                    if (owner.loadedCount >= owner.maxRetries) {
                        owner.onPreloadSuccess();
                        return;
                    }

                    owner.loadMaterial(remaining);
                    return;
                }
            }
        }

        public void onError(final LoadError error) {

            // Runs before the mode switch, so every failed model is reported as abandoned when
            // reporting is allowed.
            if(NetworkState.isReportAllowed(owner.context))
                owner.abandonAd(ad);

            switch (owner.loadType) {
                default: {
                    return;
                }
                case LOAD: {
                    List list = remaining;
                    // Only an emptied list sets ERROR; a null list reaches onLoadFailed(124)
                    // through loadMaterial without that state change and without this error's
                    // code.
                    if (list != null && list.isEmpty()) {
                        owner.state = AdLoader.LoadState.ERROR;
                        owner.onLoadFailed(error.getCode());
                        return;
                    }

                    owner.loadMaterial(remaining);
                    return;
                }
                case PRELOAD: {
                    List list = remaining;
                    if (list != null && list.isEmpty()) {
                        // A preload that loaded at least one model counts as successful even
                        // though the last one failed.
                        if (owner.loadedCount > 0) {
                            owner.onPreloadSuccess();
                            return;
                        }

                        owner.onLoadFailed(error.getCode());
                        return;
                    }

                    owner.loadMaterial(remaining);
                    return;
                }
            }
        }
}
