/*
 * Decides whether enough of a view's height is on screen, using its attachment, its visibility and
 * its clipped global rectangle.
 */
package com.sdk.utils.internal;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/** Whether a view is shown on screen with at least the given percent of its height visible. */
public class ViewUtils {
    public static boolean isVisibleOnScreen(Context context, View view, int percent) {
        if (view == null || !view.isShown() || view.getWindowToken() == null) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        int height = view.getHeight();
        // Integer math avoids rounding. For example, height 200, visible 120 and percent 50 give
        // 12000 >= 10000, which is true.
        return height > 0 && rect.height() * 100 >= height * percent;
    }
}
