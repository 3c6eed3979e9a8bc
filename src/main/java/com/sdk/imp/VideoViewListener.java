/*
 * Reacts to volume changes: if the current-to-maximum volume ratio equals zero, the player is
 * released; otherwise onDestroy is called.
 */
package com.sdk.imp;

import com.sdk.imp.player.Mp4Viewer;

class VideoViewListener implements Mp4Viewer.PlaybackListener {
  final BrandVideoView player;

  VideoViewListener(BrandVideoView player) {
    this.player = player;
  }

  @Override
  public void onVolumeChange() {
    if (AdUtils.getCurrentVolume(player.getContext()) / AdUtils.getMaxVolume(player.getContext()) == 0.0F) {
      player.release();
    } else {
      player.onDestroy();
    }
  }
}
