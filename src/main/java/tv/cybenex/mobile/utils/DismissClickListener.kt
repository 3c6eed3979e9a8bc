/*
 * Handles a tap on a push dialog button by reporting the dismissal to the actions callback and
 * then closing the dialog.
 */
package tv.cybenex.mobile.utils

import android.content.Intent
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

internal class DismissClickListener(
    private val actions: PushDialogActions,
    private val view: View,
    intent: Intent,
    private val dialog: MaterialDialog,
    receiver: PushReceiver
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        actions.onPushDismissed()
        dialog.dismiss()
    }
}
