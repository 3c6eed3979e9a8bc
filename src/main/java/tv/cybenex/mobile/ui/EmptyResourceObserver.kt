/*
 * Receives Resource<String> updates, null included, and does nothing with them; onChanged only
 * forwards to the empty onResource.
 */
package tv.cybenex.mobile.ui

import androidx.lifecycle.Observer
import tv.cybenex.mobile.repository.resource.Resource

internal object EmptyResourceObserver : Observer<Resource<String>> {
    override fun onChanged(t: Resource<String>?) {
        onResource(t)
    }

    fun onResource(t: Resource<String>?) {
        //do nothing
    }
}
