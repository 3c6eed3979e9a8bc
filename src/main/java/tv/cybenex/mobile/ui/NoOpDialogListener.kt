/*
 * A shared MaterialDialog listener whose invoke does nothing with the dialog.
 */
package tv.cybenex.mobile.ui

import com.afollestad.materialdialogs.MaterialDialog

object NoOpDialogListener : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {}
}
