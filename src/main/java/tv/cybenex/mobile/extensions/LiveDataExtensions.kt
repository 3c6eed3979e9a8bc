/*
 * Thin wrapper over LiveData.observe; the observer is removed automatically once owner reaches
 * DESTROYED.
 */
package tv.cybenex.mobile.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes liveData for owner's lifecycle.
 */
fun <T> observeLiveData(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<T>) {
    liveData.observe(owner, observer)
}
