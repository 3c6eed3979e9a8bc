/*
 * Answers whether the device has a connected active network, and can tell the user with a toast or
 * a dialog when it does not; every check funnels through isConnected.
 */
package tv.cybenex.mobile.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import tv.cybenex.mobile.R

/** Connectivity checks the screens make before a network action. */
object NetworkChecker {

    /**
     * activeNetworkInfo is deprecated on newer platform versions, so the warning is silenced.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isConnected(context: Context?): Boolean {
        // A null context, or a service that is not a ConnectivityManager, counts as offline.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // No active network gives null, which also counts as offline.
        return cm.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = isConnected(context)

    /** Like isConnected, with a short "no network" message when offline. */
    @JvmStatic
    fun checkNetwork(context: Context?): Boolean {
        val connected = isConnected(context)
        // With a null context there is nothing to show the toast on, so only false is returned.
        if (!connected && context != null) {
            Toast.makeText(context, R.string.alert_no_network, Toast.LENGTH_SHORT).show()
        }
        return connected
    }

    /** Like isConnected, with an alert dialog when offline. */
    @JvmStatic
    fun checkNetworkAndShowDialog(activity: Activity): Boolean {
        val connected = isConnected(activity)
        if (!connected) {
            MaterialDialog(activity).show {
                message(R.string.please_check_network_and_retry)
                positiveButton(R.string.ok)
            }
        }
        return connected
    }
}
