/*
 * Each load call runs one asynchronous AdLoadTask built from the placement id, request count,
 * preload flag and load mode. The task's error callback stores its code in a field of the
 * anonymous task. onPostExecute then reads that field to choose between success and failure.
 */
package com.sdk.api.temp;

import com.sdk.imp.internal.loader.AdLoadTask;
import com.sdk.imp.internal.loader.AdResponse;

/**
 * Loads the ad list of one placement with an AdLoadTask and hands the AdResponse to its listener
 * on the main thread: onLoadSucceeded with ads, onLoadFailed with the task's error code.
 */
public class AdLoader {

    public interface AdLoadListener {
        void onLoadFailed(AdResponse response);

        void onLoadSucceeded(AdResponse response);
    }

    private final String posId;
    private AdLoadListener listener;
    /**
     * Defaults are 10 ads per request and load mode 1, used unless changed before load().
     */
    private int requestCount = 10;
    private int loadMode = 1;
    private boolean preload;

    public AdLoader(String posId) {
        this.posId = posId;
    }

    public void setListener(AdLoadListener listener) {
        this.listener = listener;
    }

    public void setRequestCount(int count) {
        this.requestCount = count;
    }

    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    /** A preload keeps already shown ads out of the list. */
    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public void load() {
        // The task takes its values when it is built, so setters called after load() affect only
        // the next load.
        IoThreadHelper.executeAsync(new AdLoadTask(0, requestCount, posId, preload, loadMode, null) {
            private int error;

            @Override
            public void onLoadError(int errorCode) {
                error = errorCode;
            }

            @Override
            protected void onPostExecute(AdResponse response) {
                // The listener is read when the task finishes, so one set after load() still hears
                // the result; with none, the result is dropped.
                if (listener == null) {
                    return;
                }
                if (error == 0 && response != null) {
                    listener.onLoadSucceeded(response);
                } else {
                    // A failure gets a fresh response that carries only the code. A null response
                    // with error 0 also lands here and is reported as failure with code 0.
                    AdResponse failed = new AdResponse();
                    failed.setErrorCode(error);
                    listener.onLoadFailed(failed);
                }
            }
        });
    }
}
