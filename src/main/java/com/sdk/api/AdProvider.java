/*
 * Declares two callback contracts, one for a ready signal and one for a load outcome, plus an
 * accessor for ad content.
 */
package com.sdk.api;

public class AdProvider {

    public interface ReadyListener {
        void onReady();
    }

    /**
     * Three outcomes: onFailed carries no detail, while onError carries a message string.
     */
    public interface AdEventListener {
        void onLoaded();
        void onFailed();
        void onError(String msg);
    }

    // Stub body: always throws a NullPointerException
    public AdContent getAdContent() {
        throw null;
    }
}
