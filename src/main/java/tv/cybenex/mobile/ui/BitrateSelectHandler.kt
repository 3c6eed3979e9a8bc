/*
 * Handles a tap on a bitrate entry from the player. The tap is always logged to analytics first. A
 * clickable entry switches the player's quality, but only while the settings panel is open. A
 * non-clickable entry leaves the quality alone and opens a dialog that links to the purchase page.
 * All state it changes lives on the activity's liveManager and liveViewModel.
 */
package tv.cybenex.mobile.ui

import com.afollestad.materialdialogs.MaterialDialog
import tv.cybenex.mobile.R
import tv.cybenex.mobile.extras.browse
import tv.cybenex.mobile.links.SiteUrls
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.Logger
import tv.cybenex.player.AdPlayer
import tv.cybenex.player.BitrateData

internal class BitrateSelectHandler(
        private val player: AdPlayer,
        private val activity: LiveNewActivity) : Function2<Int, BitrateData, Unit> {
    /**
     * trackIndex is passed unchanged to the player, the saved number and the manager, so all three
     * hold the same index.
     */
    override fun invoke(trackIndex: Int, bitrateData: BitrateData) {
        AnalyticsTracker.trackPlayerFuncClick(bitrateData.name, "bitrate")
        val isClickable = bitrateData.clickable
        if (isClickable) {
            // A clickable entry does nothing when showSetting is false.
            if (activity.liveManager.showSetting) {
                player.selectQuality(trackIndex)
                activity.liveViewModel.setSavedNumber(trackIndex)
                // The panel closes before the manual selection is shown.
                activity.liveManager.showSetting = false
                activity.liveManager.setBitrateIndex(trackIndex)
            }
        } else {
            Logger.logInfo(LiveNewActivity.TAG, "Clickble false:${bitrateData.name}")
            // The Close button dismisses this same dialog through DismissDialogAction.
            MaterialDialog(activity).apply {
                title(R.string.confirm_dialog)
                message(R.string.bitrate_vip_dialog)
                positiveButton(R.string.vip_purchase) {
                    activity.browse(SiteUrls.purchaseUtmUrl)
                }
                negativeButton(R.string.close, click = DismissDialogAction(this))
                show()
            }
        }
    }
}
