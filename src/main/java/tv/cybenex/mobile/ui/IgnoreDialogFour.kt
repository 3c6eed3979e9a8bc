/*
 * Function object that does nothing with the MaterialDialog it receives.
 */
package tv.cybenex.mobile.ui

import com.afollestad.materialdialogs.MaterialDialog

internal object IgnoreDialogFour : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) = Unit
}
