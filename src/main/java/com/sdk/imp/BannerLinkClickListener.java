/*
 * Click handler for a banner: when the handler holds an ad, the ad's description string is used as
 * a link and opened through the ClickableView. A missing ad or an empty description makes the
 * click do nothing.
 */
package com.sdk.imp;

import android.text.TextUtils;
import android.view.View;

import com.sdk.api.temp.view.ClickableView;

class BannerLinkClickListener implements View.OnClickListener {
    final BannerAdController.BannerAdHandler handler;
    final ClickableView clickable;

    BannerLinkClickListener(BannerAdController.BannerAdHandler handler, ClickableView clickable) {
        this.handler = handler;
        this.clickable = clickable;
    }

    @Override
    public void onClick(View v) {
        if (handler.ad == null) {
            return;
        }

        String link = handler.ad.getDescription();
        if (TextUtils.isEmpty(link)) {
            return;
        }

        clickable.openLink(link);
    }
}
