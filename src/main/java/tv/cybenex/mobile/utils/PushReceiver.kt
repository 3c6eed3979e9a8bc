/*
 * Shows a broadcast's title and content extras in a dialog with a dismiss button and a route
 * button. The route button records an analytics event and passes the uri extra to PushUtils. The
 * dialog is built on the Context given to the constructor, not on the one onReceive gets, so the
 * receiver must be constructed with a Context that can show dialogs.
 */
package tv.cybenex.mobile.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import tv.cybenex.mobile.R

class PushReceiver (private val mContext: Context): BroadcastReceiver() {
    val context: Context get() = mContext
    override fun onReceive(context: Context?, intent: Intent?) {
        showPushDialog(intent)
    }

    private fun showPushDialog (intent: Intent?) {
        if (intent != null) {
            // show {} puts the dialog on screen at once; the text, listeners and background below
            // are set on a dialog that is already showing.
            val dialog: MaterialDialog = MaterialDialog(mContext).show {
                customView(
                        R.layout.dialog_push_notification,
                        noVerticalPadding = true,
                        dialogWrapContent = true,
                        scrollable = true
                )
            }

            val customView: View = dialog.getCustomView()

            val txtNotificationTitle: TextView = customView.findViewById(R.id.txtNotificationTitle)
            val txtNotificationContent: TextView = customView.findViewById(R.id.txtNotificationContent)

            // A missing title or content extra gives null, which the TextView shows as empty text.
            txtNotificationTitle.text = intent.getStringExtra("title")
            txtNotificationContent.text = intent.getStringExtra("content")

            customView.findViewById<Button>(R.id.btnDismiss).setOnClickListener {
                dialog.dismiss()
            }

            customView.findViewById<Button>(R.id.btnRoute).setOnClickListener {
                AnalyticsTracker.instance.trackOpenNotify()
                // Without a uri extra the route button only records the event and dismisses.
                intent.getStringExtra("uri")?.let {
                    PushUtils.instance.routeUrl(mContext, it, true)
                }
                dialog.dismiss()
            }

            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Back presses and outside taps no longer close the dialog, so the two buttons are the
            // way to close it.
            dialog.setCancelable(false)
        }
    }
}
