package com.sdk.api.temp;

/** A native ad as a BaseAd controller holds it. */
public interface NativeAdApi extends AdHost {
}
