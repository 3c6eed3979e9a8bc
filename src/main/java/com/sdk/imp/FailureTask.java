/*
 * Ends a running load on the UI thread by clearing running and reporting the error; if the load
 * already finished, it does nothing.
 */
package com.sdk.imp;

class FailureTask implements Runnable {
  final BannerAdController controller;
  final int error;

  FailureTask(BannerAdController controller, int error) {
    this.controller = controller;
    this.error = error;
  }

  @Override
  public void run() {
    if (controller.running) {
      controller.running = false;
      if (controller.listener != null) {
        controller.listener.onFailed(error);
      }
    }
  }
}
