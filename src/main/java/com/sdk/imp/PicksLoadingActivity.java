/*
 * Shows a progress screen that start opens with FLAG_ACTIVITY_NEW_TASK, so any Context can open
 * it, and that finishLoading closes even when it is called first. The static loadingFinished flag
 * covers an activity not yet created, and the static current reference covers one already showing.
 */
package com.sdk.imp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

/** A loading screen shown while a click URL is resolved to the store; finishLoading closes it. */
public class PicksLoadingActivity extends Activity {
    /** True once the screen was closed by finishLoading. */
    public static volatile boolean loadingFinished = false;
    private static PicksLoadingActivity current;

    public static void start(Context context, int mode) {
        loadingFinished = false;
        Intent intent = new Intent(context, PicksLoadingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void finishLoading(Context context) {
        loadingFinished = true;
        if (current != null) {
            current.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));
        current = this;
        // finishLoading ran before this instance was created, so the screen closes at once.
        if (loadingFinished) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the reference only for this instance, so a newer screen created meanwhile stays
        // reachable by finishLoading.
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }
}
