/*
 * A shared MaterialDialog callback that ignores the dialog it receives.
 */
package tv.cybenex.mobile.ui

import com.afollestad.materialdialogs.MaterialDialog

object NoOpDialogCallback : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {}
}
