/*
 * Runnable for the UI thread that tells the listener ads are prepared, but only while the
 * controller's load is running.
 */
package com.sdk.imp;

class CancelTask implements Runnable {
  final BannerAdController controller;

  CancelTask(BannerAdController controller) {
    this.controller = controller;
  }

  @Override
  public void run() {
    if (controller.running && controller.listener != null) {
      controller.listener.onPrepared();
    }
  }
}
