/*
 * Per-control layout overrides for the video ad view. Each ViewConfig sets whether a control may
 * show, the playback position it must reach before it is shown, and its margins.
 */
package com.sdk.imp;

public class LayoutConfig {
    public static class ViewConfig {
        public boolean visible = true;
        /**
         * -1 here is replaced by the countdown seconds in VideoLayout.bindAd for replay and
         * learn-more; for margins, -1 keeps the layout's own value.
         */
        public long seekThreshold = -1;

        public int leftMargin = -1;
        public int rightMargin = -1;
        public int topMargin = -1;
        public int bottomMargin = -1;
    }

    public ViewConfig learnMoreConfig = new ViewConfig();
    public ViewConfig muteConfig = new ViewConfig();
    public ViewConfig progressConfig = new ViewConfig();
    public ViewConfig sponsoredConfig = new ViewConfig();
    public ViewConfig secondsConfig = new ViewConfig();
    public ViewConfig skipConfig = new ViewConfig();
    public ViewConfig replayConfig = new ViewConfig();
}
