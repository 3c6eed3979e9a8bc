/*
 * Loads a Google Mobile Ads banner for the first placement and passes its load result to the
 * adapter's listener. show adds the loaded view to a container.
 */
package com.valriria.c.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * AdAdapterSelector builds this adapter for AdNetwork.AdMob: a banner of the first placement's ad
 * unit.
 */
public class AdMobAdapter extends AdAdapter {

  private AdView adView;

  AdMobAdapter(Context context, ArrayList placements) {
    super(context, placements);
  }

  @Override
  public void load() {
    adView = new AdView(context);
    adView.setAdSize(AdSize.BANNER);
    // Only the first placement is used; String.valueOf turns it into the ad unit id, and an empty
    // list throws here.
    adView.setAdUnitId(String.valueOf(placements.get(0)));
    adView.setAdListener(new com.google.android.gms.ads.AdListener() {
      @Override
      public void onAdLoaded() {
        if (listener != null) listener.onAdLoaded();
      }

      @Override
      public void onAdFailedToLoad(int errorCode) {
        // The error code is dropped, since AdListener carries no details.
        if (listener != null) listener.onAdFailedToLoad();
      }
    });
    adView.loadAd(new AdRequest.Builder().build());
  }

  @Override
  public void show(ViewGroup vg) {
    // Before load there is no view, so show does nothing.
    if (adView != null) vg.addView(adView);
  }

  @Override
  public void destroy() {
    if (adView != null) adView.destroy();
  }
}
