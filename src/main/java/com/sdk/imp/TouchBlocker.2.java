package com.sdk.imp;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch it receives. The owner argument is not kept.
 */
class TouchBlocker implements View.OnTouchListener {
    TouchBlocker(VideoLayout owner) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
