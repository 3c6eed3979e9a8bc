/*
 * Maps the viewer's volume-change reports onto VideoLayout's mute handling: a device volume ratio
 * of zero calls release, which mutes, and any other value calls onDestroy, which unmutes.
 */
package com.sdk.imp;

import com.sdk.imp.player.Mp4Viewer;

class VolumeChangeListener implements Mp4Viewer.PlaybackListener {
    final VideoLayout owner;

    VolumeChangeListener(VideoLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onVolumeChange() {
        float volume = AdUtils.getCurrentVolume(owner.getContext()) /
                AdUtils.getMaxVolume(owner.getContext());
        if (volume == 0) {
            owner.release();
        } else {
            owner.onDestroy();
        }
    }
}
