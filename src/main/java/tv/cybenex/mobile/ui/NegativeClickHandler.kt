/*
 * Dialog callback that finishes the activity when the PlayM3u8Runnable confirmation dialog is
 * declined.
 */
package tv.cybenex.mobile.ui

import com.afollestad.materialdialogs.MaterialDialog

class NegativeClickHandler(private val runnable: PlayM3u8Runnable) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        runnable.selector.activity.finish()
    }
}
