/*
 * Runs on the Timer's thread, so it hands the controller and error 128 to a FailureTask on the
 * main thread.
 */
package com.sdk.imp;

import com.sdk.api.temp.MainThreadExecutor;

import java.util.TimerTask;

/** Fails a banner load still running when its timeout passes, with error 128. */
class TimeoutTask extends TimerTask {
  final BannerAdController controller;

  TimeoutTask(BannerAdController controller) {
    this.controller = controller;
  }

  @Override
  public void run() {
    MainThreadExecutor.runOnUiThread(new FailureTask(controller, 128));
  }
}
