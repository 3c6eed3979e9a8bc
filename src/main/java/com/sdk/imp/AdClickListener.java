/*
 * The controller's current video ad is read at click time, so a click before an ad has loaded does
 * nothing.
 */
package com.sdk.imp;

import android.view.View;

/** A click on a video ad's text bar: opens the ad's click target and reports the click. */
class AdClickListener implements View.OnClickListener {
    final CommonVideoAdController controller;

    AdClickListener(CommonVideoAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        AdData adData = controller.videoAd == null ? null : controller.videoAd.getAdResponse();
        if (adData == null) {
            return;
        }
        // A new VastTracker is built from the ad data on every click. It opens the click target
        // with the tapped view's context, and only then sends the CLICK_TRACKING URLs.
        VastTracker tracker = new VastTracker(adData);
        tracker.handleClick(v.getContext());
        tracker.trackEvent(VastTracker.TrackingEvent.CLICK_TRACKING, 0, 0);
        if (controller.listener != null) {
            controller.listener.onAdLoaded(); // the controllers report clicks through onAdLoaded
        }
    }
}
