/*
 * Reports a playback error event carrying the player's what code when the host has an ad, and
 * returns false so MediaPlayer treats the error as unhandled.
 */
package com.sdk.imp;

import android.media.MediaPlayer;

import com.sdk.api.AdEventType;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    final VideoLayout host;

    PlayerErrorListener(VideoLayout host) { this.host = host; }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (host.ad != null) {
            host.ad.reportEvent(AdEventType.BS_PLAYBACK_ERROR, what, 0);
        }
        return false;
    }
}
