/*
 * Runnable that, when run, reports a dismiss with reason ABANDON for the given ad under the
 * controller's current unit id.
 */
package com.sdk.imp;

import com.sdk.api.DismissReason;
import com.sdk.api.temp.AnalyticsReporter;
import com.sdk.imp.internal.loader.AdModel;

class AbandonRunnable implements Runnable {

    final CommonAdController controller;
    final AdModel adInfo;

    AbandonRunnable(CommonAdController controller, AdModel adInfo) {
        this.controller = controller;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        AnalyticsReporter.reportDismiss(controller.unitId, adInfo, DismissReason.ABANDON);
    }
}
