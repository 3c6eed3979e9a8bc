/*
 * Runnable that hands the stored params and model to a VastLoader.ModelCallback, so that callback
 * runs on whichever thread executes it.
 */
package com.sdk.imp;

import java.util.HashMap;

final class CallbackRunnable implements Runnable {
    final VastLoader.ModelCallback callback;
    final HashMap params;
    final AdData model;

    CallbackRunnable(VastLoader.ModelCallback callback, HashMap params, AdData cache) {
        this.callback = callback;
        this.params = params;
        this.model = cache;
    }

    @Override
    public void run() {
        callback.onLoaded(params, model);
    }
}
