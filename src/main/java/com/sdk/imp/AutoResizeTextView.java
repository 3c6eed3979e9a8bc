/*
 * Fits text into its line limit by shrinking it. Every text change restores the size the view was
 * created with, and each later layout pass that finds too many lines drops the size by one pixel
 * and schedules another layout. This repeats until the text fits or the next step would go below
 * 8sp.
 */
package com.sdk.imp;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/** A TextView that shrinks its text (down to 8sp) until it fits its lines. */
public class AutoResizeTextView extends TextView {
    private float maxSize;

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxSize = getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        // maxSize is still 0 while the TextView constructor runs, so text set during construction
        // keeps its size.
        if (maxSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, maxSize);
            requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Example: with scaledDensity 3 the floor is 24px, so a 48px size can shrink at most 24
        // times.
        float min = 8 * getResources().getDisplayMetrics().scaledDensity;
        // Without a positive max-lines limit, the text must fit on one line.
        int lines = getMaxLines() > 0 ? getMaxLines() : 1;
        if (getLayout() != null && getLayout().getLineCount() > lines && getTextSize() - 1 >= min) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() - 1);
            // The next layout is posted so that it runs after this pass has finished.
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }
}
