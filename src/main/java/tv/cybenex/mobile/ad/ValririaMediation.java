/*
 * Adapts a third-party ad SDK to Google Mobile Ads custom-event mediation, serving both a looping
 * banner view and an interstitial. Mediation calls requestBannerAd or requestInterstitialAd with a
 * server parameter. Each request destroys the SDK object held from an earlier request, builds a
 * new one, wires its callbacks to the mediation listener and starts loading. The two held SDK
 * objects are the shared state: pause and resume reach only the banner, showInterstitial works
 * only after an interstitial request, and onDestroy releases both.
 */
package tv.cybenex.mobile.ad;

import android.content.Context;
import android.os.Bundle;

import com.valriria.ValririaADListener;
import com.valriria.ValririaAdSize;
import com.valriria.ValririaInterstitialAD;
import com.valriria.ValririaLoopADView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.mediation.MediationAdRequest;

public class ValririaMediation implements CustomEventBanner, CustomEventInterstitial {
    private ValririaLoopADView bannerView;
    private ValririaInterstitialAD interstitialAd;

    @Override
    public void onDestroy() {
        // Both objects are nulled after destroy so a later pause, resume or show call is a no-op
        // rather than a call on a released object.
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        if(interstitialAd != null){
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    public void onPause() {
        if (bannerView != null) bannerView.pause();
    }

    @Override
    public void onResume() {
        if (bannerView != null) bannerView.resume();
    }

    @Override
    public void requestBannerAd(Context context, final CustomEventBannerListener listener, String serverParameter, AdSize adSize, MediationAdRequest mediationAdRequest, Bundle customEventExtras) {
        // The server parameter is split at its first '|' into unit id and unit type, both trimmed,
        // so " abc | loop " gives "abc" and "loop"; with no '|', indexOf returns -1 and
        // substring(0, -1) throws StringIndexOutOfBoundsException.
        final String adUnitId = serverParameter.substring(0, serverParameter.indexOf("|")).trim();
        final String adUnitType = serverParameter.substring(serverParameter.indexOf("|") + 1).trim();

        // An earlier banner is destroyed before replacement so only the newest view is held and
        // reached by later lifecycle calls.
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }

        bannerView = new ValririaLoopADView(context);
        bannerView.setValririaAdSize(ValririaAdSize.BANNER);
        bannerView.setAdUnit(adUnitId, adUnitType);
        bannerView.setAdListener(new ValririaADListener() {
            @Override
            public void onAdLoaded(String s) {
                // The SDK view itself is handed to mediation for display; the SDK's string
                // argument is ignored.
                listener.onAdLoaded(bannerView);
            }

            @Override
            public void onAdFailLoaded(String s) {
                // Every SDK load failure is reported with the same constant code 2, and the SDK's
                // message is dropped.
                listener.onAdFailedToLoad(2);
            }
        });
        bannerView.loadAd();
    }

    @Override
    public void requestInterstitialAd(Context context, final CustomEventInterstitialListener listener, String serverParameter, MediationAdRequest mediationAdRequest, Bundle customEventExtras) {
        if(interstitialAd != null){
            interstitialAd.destroy();
            interstitialAd = null;
        }

        interstitialAd = new ValririaInterstitialAD(context);
        // Unlike the banner, the interstitial takes the whole server parameter as its unit id
        // without splitting.
        interstitialAd.setAdUnit(serverParameter);
        interstitialAd.setAdListener(new ValririaADListener() {
            @Override
            public void onAdLoaded(String s) {
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailLoaded(String s) {
                listener.onAdFailedToLoad(2);
            }

            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }
        });
        interstitialAd.loadAd();
    }

    @Override
    public void showInterstitial() {
        // Does nothing if no interstitial has been requested or onDestroy has already run.
        if(interstitialAd != null){
            interstitialAd.show();
        }
    }
}
