/*
 * Opens a URL in a Custom Tab with a shown title and fade animations, and reports whether any
 * activity could take it.
 */
package tv.cybenex.mobile.extras

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

fun Context.browse(url: String, enabled: Boolean = false): Boolean {
    try {
        val builder = CustomTabsIntent.Builder()
        builder.setShareState(0)
        builder.setShowTitle(true)
        builder.setStartAnimations(this, android.R.anim.fade_in, android.R.anim.fade_out)
        builder.setExitAnimations(this, android.R.anim.fade_in, android.R.anim.fade_out)
        val intent = builder.build()
        intent.launchUrl(this, Uri.parse(url))
    } catch (e: ActivityNotFoundException) {
        // No installed app can show the tab, so the caller gets false instead of a crash.
        e.printStackTrace()
        return false
    }
    return true
}
