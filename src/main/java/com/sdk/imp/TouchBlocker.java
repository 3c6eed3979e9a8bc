/*
 * Touch listener that consumes every touch by returning true; the constructor argument is not
 * kept.
 */
package com.sdk.imp;

import android.view.MotionEvent;
import android.view.View;

class TouchBlocker
        implements View.OnTouchListener
{
    TouchBlocker(AdLayout videoView)
    {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        return true;
    }
}
