package com.sdk.api.temp;

/** A view that hosts a loaded ad (BannerView). */
public interface AdHost {
}
