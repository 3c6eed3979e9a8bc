/*
 * Observes Resource<String?> updates and passes each one to an empty handler, so observing has no
 * effect.
 */
package tv.cybenex.mobile.ui

import androidx.lifecycle.Observer
import tv.cybenex.mobile.repository.resource.Resource

object NoOpObserver : Observer<Resource<String?>> {
    override fun onChanged(resource: Resource<String?>?) {
        onStringResource(resource)
    }

    private fun onStringResource(resource: Resource<String?>?) {
    }
}
