/*
 * Forwards a player error to the host's ad session as BS_PLAYBACK_ERROR with the what code, when a
 * session is set.
 */
package com.sdk.imp;

import android.media.MediaPlayer;

import com.sdk.api.AdEventType;

/** Reports a playback error of a BrandVideoView's player. */
class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final BrandVideoView host;

    VideoErrorListener(BrandVideoView host) { this.host = host; }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (host.adSession != null) {
            host.adSession.reportEvent(AdEventType.BS_PLAYBACK_ERROR, what, 0);
        }
        // Returning false marks the error as unhandled, so MediaPlayer goes on to call its
        // completion listener.
        return false;
    }
}
