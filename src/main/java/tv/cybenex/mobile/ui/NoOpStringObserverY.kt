/*
 * An Observer of string resources whose onChanged ignores every emitted value.
 */
package tv.cybenex.mobile.ui

import androidx.lifecycle.Observer
import tv.cybenex.mobile.repository.resource.Resource

object NoOpStringObserverY : Observer<Resource<String>> {
    override fun onChanged(resource: Resource<String>) {
    }
}
