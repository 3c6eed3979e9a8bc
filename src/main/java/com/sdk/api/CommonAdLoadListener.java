/*
 * Receives load results for a CommonAdView and routes them by the ordinal of the view's loadMode.
 * Ordinal 0 goes to notifyResult or loadNextAd, and ordinal 1 goes to notifyPreload or loadAd.
 * Successful ads are appended to the view's shared adList. A null response, or an empty list after
 * appending, is turned into a failure.
 */
package com.sdk.api;

import com.sdk.api.temp.AdLoader;
import com.sdk.imp.internal.loader.AdResponse;

class CommonAdLoadListener implements AdLoader.AdLoadListener {
    final CommonAdView commonAdView;

    CommonAdLoadListener(CommonAdView commonAdView) {
        this.commonAdView = commonAdView;
    }

    @Override
    public void onLoadFailed(AdResponse response) {
        // 124 is the code used whenever no response is available, which includes the empty-list
        // and null-response cases sent here from onLoadSucceeded.
        int errorCode = 124;
        if (response != null) {
            errorCode = response.getErrorCode();
            String message = "CommonAd ad response load error:" + errorCode + " loadmode:" + commonAdView.loadMode;
        }
        // The switch depends on the declaration order of loadMode's enum, and any ordinal other
        // than 0 or 1 drops the failure with no notification.
        switch (commonAdView.loadMode.ordinal()) {
            case 0:
                commonAdView.notifyResult(2, null, errorCode);
                break;
            case 1:
                commonAdView.notifyPreload(2, errorCode, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadSucceeded(AdResponse response) {
        if (response != null) {
            // addAll appends to whatever adList already holds, so the size check below counts
            // earlier ads too. For example, 2 leftover ads plus an empty response still give size
            // 2 and take the success path.
            commonAdView.adList.addAll(response.getAds());
            String message = "CommonAd ad response load success:" + commonAdView.adList.size() + " loadmode:" + commonAdView.loadMode;
            // An empty ad list is reported as a failure.
            if (commonAdView.adList.size() > 0) {
                switch (commonAdView.loadMode.ordinal()) {
                    case 0:
                        commonAdView.loadNextAd();
                        break;
                    case 1:
                        commonAdView.loadAd();
                        break;
                    default:
                        break;
                }
            } else {
                onLoadFailed(null);
            }
        } else {
            // response is null here, so onLoadFailed falls back to code 124.
            onLoadFailed(response);
        }
    }
}
