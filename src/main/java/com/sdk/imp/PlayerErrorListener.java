package com.sdk.imp;

import android.media.MediaPlayer;

import com.sdk.api.AdEventType;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    final DeepLinkType host;

    PlayerErrorListener(DeepLinkType host) { this.host = host; }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (host.adLoader != null) {
            host.adLoader.reportEvent(AdEventType.BS_PLAYBACK_ERROR, what, 0);
        }
        return false;
    }
}
