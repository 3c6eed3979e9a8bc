// Stand-in (not the Google Mobile Ads SDK): AdMob banner view (see BaseAdView).
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest request) {
        // The request is ignored; the SDK sends it to the ad server.
        request();
    }
}
