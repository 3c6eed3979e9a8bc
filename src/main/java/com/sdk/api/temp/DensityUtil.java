/*
 * Converts dp to pixels with the display density and reports whether the device is interactive.
 */
package com.sdk.api.temp;

import android.content.Context;
import android.os.PowerManager;

/** dp to px conversion and the screen state. */
public class DensityUtil {
    public static int dpToPx(float dp, Context context) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.625 gives
        // 26.75, which becomes 26 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int toPx(int dp, Context context) {
        return dpToPx(dp, context);
    }

    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The screen counts as on when no PowerManager is available.
        return pm == null || pm.isInteractive();
    }
}
