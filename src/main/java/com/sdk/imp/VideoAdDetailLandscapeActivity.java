package com.sdk.imp;

/** The video ad detail screen in landscape (the manifest fixes its orientation). */
public class VideoAdDetailLandscapeActivity extends VideoAdDetailActivity {
}
