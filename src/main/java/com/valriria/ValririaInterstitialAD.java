/*
 * Loads through a banner view and moves that view into a full-screen dialog to show it. The dialog
 * field marks whether the ad is showing, and the dismiss listener detaches the view so it can be
 * shown again.
 */
package com.valriria;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

/**
 * A full-screen ad: loads like a banner (ValririaADView) and shows in a full-screen dialog over the
 * given activity; closing it (back) reports onAdClosed.
 */
public class ValririaInterstitialAD {

  private final Context context;
  private final ValririaADView adView;
  private ValririaADListener adListener;
  private Dialog dialog;

  public ValririaInterstitialAD(Context context) {
    this.context = context;
    adView = new ValririaADView(context);
  }

  /** "unit|key", split at the first '|'. */
  public void setAdUnit(String idKey) {
    adView.setAdUnit(idKey);
  }

  public void setAdListener(ValririaADListener listener) {
    adListener = listener;
    // The same listener goes to the view for load events and is kept here for onAdClosed.
    adView.setAdListener(listener);
  }

  public void loadAd() {
    adView.loadAd();
  }

  /** Does nothing until the ad has loaded, or while it is shown. */
  public void show() {
    // A non-null dialog means the ad is showing, so a second call is ignored.
    if (dialog != null || !adView.isReady()) return;
    dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    dialog.setContentView(adView);
    dialog.setOnDismissListener(d -> {
      dialog = null;
      // Detaching lets a later show place the view in a new dialog, since a view can have only one
      // parent.
      if (adView.getParent() instanceof ViewGroup) ((ViewGroup) adView.getParent()).removeView(adView);
      if (adListener != null) adListener.onAdClosed();
    });
    dialog.show();
  }

  public void destroy() {
    // Dismissing runs the dismiss listener, so destroying while the ad is shown also reports
    // onAdClosed.
    if (dialog != null) dialog.dismiss();
    adView.destroy();
  }
}
