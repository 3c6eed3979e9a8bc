package tv.cybenex.mobile.extras

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * These functions are used in conjunction with [BundleArgumentDelegate] to combine
 * the names of the extras placed in the Intent or Bundle with the sets of
 * [BundleArgumentDelegate] object references that should be used to populate
 * them. These associations are not checked at compile-time, so it is critical to
 * verify the names of the keys used in the passing and receiving activities and
 * ensure they match.
 *
 * @param key the name which to which the value in the [Fragment.getArguments]
 * or the [Activity.getIntent] is bound.
 */
fun <T> Fragment.bindFragmentArgument(key: String):
        BundleArgumentProvider<Fragment, T> {
    // The receiver only scopes the call. The key must match the one used when the Bundle was
    // filled.
    return BundleArgumentProvider(key)
}

/**
 * Same as above for Intent extras. A missing key reads as null.
 */
fun <T> Activity.bindActivityExtra(key: String):
        BundleArgumentProvider<Activity, T> {
    return BundleArgumentProvider(key)
}
