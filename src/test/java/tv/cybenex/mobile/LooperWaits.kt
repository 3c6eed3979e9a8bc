/*
 * Blocking waits for tests whose answers arrive on other threads, running the main looper between
 * checks.
 */
package tv.cybenex.mobile

import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository.resource.Status

/** Runs the main looper until [done] holds; answers from the stand-in servers come on other threads (up to about 30 s). */
fun idleUntil(done: () -> Boolean) {
    repeat(3000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/** Observes [live] and runs the main looper until the resource leaves LOADING. */
fun <T> await(live: LiveData<Resource<T>>): Resource<T> {
    // The empty observer makes the LiveData active so that it delivers values.
    live.observeForever { }
    // Success and error both end the wait; only LOADING or no value keep it going.
    idleUntil { live.value?.status.let { it != null && it != Status.LOADING } }
    return live.value!!
}
