/*
 * Each time it runs, builds a new BannerAd from the controller's context, handler, HTML,
 * default-HTML flag and placement, then starts its load. Without an ad handler it does nothing.
 */
package com.sdk.imp;

/** Renders the controller's current banner HTML through a BannerAd, on the main thread. */
class LoadHtmlTask implements Runnable {
  final BannerAdController controller;

  LoadHtmlTask(BannerAdController controller) {
    this.controller = controller;
  }

  @Override
  public void run() {
    if (controller.adHandler == null) {
      return;
    }
    new BannerAd(controller.context, controller.adHandler, controller.html, controller.useDefaultHtml,
        controller.placementId).load();
  }
}
