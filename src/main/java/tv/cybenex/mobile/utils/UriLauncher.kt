/*
 * Delegates to PushUtils.routeUrl, passing the user-initiated flag through unchanged.
 */
package tv.cybenex.mobile.utils

import android.content.Context

/** The push dialog's opener: routes a message's uri like PushReceiver does. */
object UriLauncher {
    @JvmStatic
    fun open(context: Context, uri: String, isUserInitiated: Boolean) = PushUtils.routeUrl(context, uri, isUserInitiated)
}
