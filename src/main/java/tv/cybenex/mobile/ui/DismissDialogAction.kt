/*
 * When its button is pressed, always dismisses the dialog given at construction; the dialog passed
 * to the callback is handed along but not used.
 */
package tv.cybenex.mobile.ui

import com.afollestad.materialdialogs.MaterialDialog

internal class DismissDialogAction(private val dialog: MaterialDialog) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        dismissDialog(it)
    }

    fun dismissDialog(it: MaterialDialog) {
        dialog.dismiss()
    }
}
