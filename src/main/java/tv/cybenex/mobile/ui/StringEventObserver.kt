/*
 * Observer for string Resource values that ignores every change, null included.
 */
package tv.cybenex.mobile.ui

import androidx.lifecycle.Observer
import tv.cybenex.mobile.repository.resource.Resource

internal object StringEventObserver : Observer<Resource<String>> {
    override fun onChanged(value: Resource<String>?) = Unit
}
