package tv.cybenex.mobile.extras

import android.app.Activity
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Retrieve an argument from a [Bundle].
 *
 * @param U the type of thisRef, the object whose property is being delegated
 * @param T the type of the destination property
 * @property key key in the bundle for the desired argument
 */
internal class BundleArgumentDelegate<U, T> (
        private val key: String): ReadOnlyProperty<U, T> {
    /**
     * Reads the extra on every access. Any thisRef that is not a Fragment must be an Activity, or
     * the cast throws. The cast to T is unchecked.
     */
    override fun getValue(thisRef: U, property: KProperty<*>): T = when (thisRef) {
        is Fragment -> thisRef.arguments?.get(key)
        else -> (thisRef as Activity).intent?.extras?.get(key)
    } as T
}
