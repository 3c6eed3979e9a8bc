/*
 * Function object that dismisses whichever MaterialDialog it receives.
 */
package tv.cybenex.mobile.ui

import com.afollestad.materialdialogs.MaterialDialog

internal object DismissDialogAction : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) = dialog.dismiss()
}
