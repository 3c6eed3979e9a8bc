/*
 * Looks up the search and window system services through ContextCompat, returning null when the
 * context cannot supply them.
 */
package tv.cybenex.mobile.extras

import android.app.SearchManager
import android.content.Context
import android.view.WindowManager
import androidx.core.content.ContextCompat

fun Context.getSearchManager(): SearchManager? {
    return ContextCompat.getSystemService(this, SearchManager::class.java)
}

fun Context.getWindowManager(): WindowManager? {
    return ContextCompat.getSystemService(this, WindowManager::class.java)
}
