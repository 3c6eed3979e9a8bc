/*
 * Adapts the controller's preload-finished callback to CommonAdView.notifyPreload, passing the
 * code third, after 1 and 0. The load-failure path instead calls notifyPreload(2, errorCode, 0),
 * so where the code sits depends on the first argument.
 */
package com.sdk.api;

import com.sdk.imp.CommonAdController;

class CommonAdErrorListener implements CommonAdController.PreloadCallback {
    final CommonAdView commonAdView;

    CommonAdErrorListener(CommonAdView commonAdView) {
        this.commonAdView = commonAdView;
    }

    @Override
    public void onFinished(int errorCode) {
        commonAdView.notifyPreload(1, 0, errorCode);
    }
}
