/*
 * Shows a toast from plain text or a string resource, short by default.
 */
package tv.cybenex.mobile.extras

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.toastResource(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    toast(getString(resId), duration)
}

fun Context.toast(content: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, content, duration).show()
}
