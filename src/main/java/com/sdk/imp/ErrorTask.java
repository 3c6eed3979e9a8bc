/*
 * Reports the error to the controller's listener only while its load is still marked running. It
 * clears the flag first, so any later failure or timeout for the same load stays silent.
 */
package com.sdk.imp;

/** Ends a running banner load with an error (rendering or click handling failed). */
class ErrorTask implements Runnable {
  final BannerAdController controller;
  final int error;

  ErrorTask(BannerAdController controller, int error) {
    this.controller = controller;
    this.error = error;
  }

  @Override
  public void run() {
    if (controller.running) {
      controller.running = false;
      if (controller.listener != null) {
        controller.listener.onError(error);
      }
    }
  }
}
