/*
 * Dialog callback that starts YouTube playback of the detail's cdnId; VodDetailObserver uses it as
 * the confirmation dialog's positive button.
 */
package tv.cybenex.mobile.ui

import com.afollestad.materialdialogs.MaterialDialog
import tv.cybenex.mobile.data.model.VodDetailData

class ConfirmPlayHandler(private val data: VodDetailData, private val observer: VodDetailObserver) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        observer.activity.playYouTube(data.cdnId)
    }
}
