package tv.cybenex.mobile.extras

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf

/** Starts activity T with the given extras. */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    startActivity(Intent(this, T::class.java).putExtras(bundleOf(*params)))
}
