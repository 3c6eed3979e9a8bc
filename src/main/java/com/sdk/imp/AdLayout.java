/*
 * Abstract RelativeLayout base for ad views. Subclasses supply volume control, the title, body and
 * close views, release and onDestroy. onShow, onResume and onPause do nothing by default.
 */
package com.sdk.imp;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class AdLayout extends RelativeLayout {


    public AdLayout(Context context) {
        super(context);
    }

    public abstract void setVolume(float volume);

    public void onShow() {}

    public abstract View getTitleView();

    public abstract View getBodyView();

    public abstract View getCloseView();

    public abstract void release();

    public void onResume() {

    }

    public void onPause() {

    }

    public abstract void onDestroy();
}
