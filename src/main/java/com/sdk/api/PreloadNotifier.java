/*
 * Runnable that delivers one preload result to the view's preloadListener: type 1 calls
 * onPreloaded with code, type 2 calls onPreloadFailed with errorCode, and any other type does
 * nothing.
 */
package com.sdk.api;

class PreloadNotifier
  implements Runnable
{
  final int code;
  final CommonAdView commonAdView;
  final int errorCode;
  final int type;
  
  PreloadNotifier(CommonAdView paramCommonAdView, int paramInt1, int paramInt2, int paramInt3)
  {
    this.commonAdView = paramCommonAdView;
    this.type = paramInt1;
    this.code = paramInt2;
    this.errorCode = paramInt3;
  }
  
  @Override
  public void run()
  {
    // The listener is read when the task runs, not when it was posted.
    if (this.type == 1) {
      this.commonAdView.preloadListener.onPreloaded(this.code);
    }
    else if (this.type == 2)
    {
      this.commonAdView.preloadListener.onPreloadFailed(this.errorCode);
      String message = "CommonAd ad notifyPreloadResult failed:" + this.errorCode;
    }
  }
}
