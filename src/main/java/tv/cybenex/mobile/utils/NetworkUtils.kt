/*
 * Chooses between the dialog-showing and the silent connectivity check; a non-activity context
 * with showDialog true still gets the silent check.
 */
package tv.cybenex.mobile.utils

import android.app.Activity
import android.content.Context

/** The player's connectivity check: showDialog adds the offline alert when the context is an activity. */
object NetworkUtils {
    @JvmStatic
    fun isNetworkAvailable(context: Context?, showDialog: Boolean): Boolean =
        if (showDialog && context is Activity) NetworkChecker.checkNetworkAndShowDialog(context)
        else NetworkChecker.isConnected(context)
}
