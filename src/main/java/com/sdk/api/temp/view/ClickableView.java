/*
 * Has no drawing or touch code of its own; openLink sends a link through AdUtil.openInBrowser, and
 * destroy drops any click listener set on it.
 */
package com.sdk.api.temp.view;

import android.content.Context;
import android.view.View;

import com.sdk.api.temp.AdUtil;

/** A transparent view over a banner that takes the taps and opens the ad's link. */
public class ClickableView extends View {
    public ClickableView(Context context) {
        super(context);
    }

    public void openLink(String link) {
        AdUtil.openInBrowser(getContext(), link);
    }

    public void destroy() {
        setOnClickListener(null);
    }
}
