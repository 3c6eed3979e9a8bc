/*
 * Runnable that reports an error code to a BannerAdController's listener. It clears the owner's
 * running flag first, so running it again while the flag stays false does nothing.
 */
package com.sdk.imp;

class ResultNotifier implements Runnable {
    final BannerAdController owner;
    final int targetState;

    ResultNotifier(BannerAdController owner, int targetState) {
        this.owner = owner;
        this.targetState = targetState;
    }

    @Override
    public void run() {
        if (owner.running) {
            owner.running = false;

            if (owner.listener != null) {
                owner.listener.onError(targetState);
            }
        }
    }
}
