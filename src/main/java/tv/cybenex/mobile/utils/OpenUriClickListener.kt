/*
 * Handles a push dialog's open button: reports the opening, launches any "uri" intent extra
 * through UriLauncher, then closes the dialog.
 */
package tv.cybenex.mobile.utils

import android.content.Intent
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

internal class OpenUriClickListener(
    private val actions: PushDialogActions,
    private val view: View,
    private val intent: Intent,
    private val dialog: MaterialDialog,
    private val receiver: PushReceiver
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        actions.onPushOpened()
        // Without a "uri" extra the launch is skipped, but the dialog still closes.
        intent.getStringExtra("uri")?.let {
            UriLauncher.open(receiver.context, it, true)
        }
        dialog.dismiss()
    }
}
