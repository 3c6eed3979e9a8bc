/*
 * Reads the display size in pixels once, at construction, and answers size, resolution,
 * orientation and scaling queries from it. The constructor first tries the Activity's
 * window-manager metrics. If context is not an Activity, or that read fails, it falls back to the
 * display obtained through WINDOW_SERVICE. When both fail, width and height stay 0. The static
 * getStatusBarHeight does not use the stored size.
 */
package com.valriria.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class ScreenInfo {

    private Context context;
    private int width = 0;
    private int height = 0;

    public ScreenInfo(Context context) {
        this.context = context;
        boolean ok = false;
        try {
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            width = dm.widthPixels;
            height = dm.heightPixels;
            ok = true;
        } catch (Exception e) {
            Logger.logException(e);
        }
        if (ok) return;

        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            width = size.x;
            height = size.y;
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public int getHeight() {
        return height;
    }

    /**
     * Example: a 1080 by 1920 display gives "1080x1920".
     */
    public String getResolution() {
        return width + "x" + height;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Reads the current configuration on every call. After a rotation it can therefore disagree
     * with the width and height stored at construction.
     */
    public boolean isPortrait() {
        int orientation = context.getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public int scaleWidth(double ratio) {
        // Example: a width of 1080 with ratio 0.5 gives 540. The result is truncated toward zero.
        double doubleW = (float) width;
        return (int) (doubleW * ratio);
    }

    public int scale(int val, int originScaleValue, int newScaleValue) {
        // Example: scale(100, 480, 1080) computes 100 / 480 * 1080 = 225. Division is done in
        // float, so a val below originScaleValue does not collapse to 0.
        return (int) ((float) val / originScaleValue * newScaleValue);
    }

    public static int getStatusBarHeight(Activity activity) {
        Rect rect = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        // The top of the visible frame equals the status bar height when the bar is shown. It is 0
        // when the bar is hidden or the window has not been laid out yet.
        int statusBarHeight = rect.top;
        if (statusBarHeight != 0) return statusBarHeight;
        try {
            // Falls back to looking up the status_bar_height dimension through reflection. If that
            // fails, the exception is logged and 0 is returned.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object object = c.newInstance();
            Field field = c.getField("status_bar_height");
            int id = Integer.parseInt(field.get(object).toString());
            statusBarHeight = activity.getResources().getDimensionPixelSize(id);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return statusBarHeight;
    }
}
