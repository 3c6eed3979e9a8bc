/*
 * Dialog callback that finishes the observer's activity; VodDetailObserver uses it as the negative
 * button of its confirmation dialog.
 */
package tv.cybenex.mobile.ui

import com.afollestad.materialdialogs.MaterialDialog
import tv.cybenex.mobile.data.model.VodDetailData

class CancelFinishHandler(data: VodDetailData, private val observer: VodDetailObserver) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        observer.activity.finish()
    }
}
