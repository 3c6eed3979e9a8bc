package tv.cybenex.mobile.extras

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Stores the key to be used in looking up the corresponding Intent or Bundle extra
 * and provides the [BundleArgumentDelegate] when the destination property is
 * initialized.
 *
 * @param T the types of values we are binding.
 */
class BundleArgumentProvider<U, T>(private val key: String) {
    /**
     * Each delegated property gets its own delegate for the same key.
     */
    operator fun provideDelegate(thisRef: U, prop: KProperty<*>):
            ReadOnlyProperty<U, T> {
        return BundleArgumentDelegate<U, T>(key)
    }
}
