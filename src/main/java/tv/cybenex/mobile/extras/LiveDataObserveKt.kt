/*
 * Observes LiveData until the first non-loading Resource arrives, then removes itself; values that
 * are not a Resource never detach it.
 */
package tv.cybenex.mobile.extras

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository.resource.Status

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            if (value is Resource<*>) {
                // LOADING values still reach the observer but keep it attached, so progress and
                // the final result are both delivered.
                if (value.status != Status.LOADING) {
                    removeObserver(this)
                }
            }
        }
    })
}
