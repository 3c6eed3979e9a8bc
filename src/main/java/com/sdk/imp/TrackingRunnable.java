/*
 * Main-thread task that VastTracker posts for click tracking, holding the tracker whose progress
 * marker it reads.
 */
package com.sdk.imp;

class TrackingRunnable implements Runnable {

    final VastTracker tracker;

    TrackingRunnable(VastTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        AdMarker marker = tracker.progressTracker;
    }
}
