/*
 * Reacts to a bitrate choice by logging it, then switches the player's quality only for a
 * clickable entry while the bitrate panel is visible.
 */
package tv.cybenex.mobile.ui

import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.player.AdPlayer
import tv.cybenex.player.BitrateData

class BitrateChangeListener(private val player: AdPlayer, private val activity: VodInnerActivity) : (Int, BitrateData) -> Unit {
    override fun invoke(index: Int, data: BitrateData) {
        AnalyticsTracker.instance.trackPlayerFuncClick(data.name, "bitrate")
        if (data.clickable && activity.mVodManager.isBitrateVisible) {
            player.selectQuality(index)
            activity.mVodManager.setBitrateIndex(index)
            // Hiding the panel makes later taps fail the visibility check above.
            activity.mVodManager.isBitrateVisible = false
        }
    }
}
