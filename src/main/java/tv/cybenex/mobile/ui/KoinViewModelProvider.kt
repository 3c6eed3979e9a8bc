package tv.cybenex.mobile.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.a0
import h.a.b.j.a
import tv.cybenex.mobile.viewmodel.VodViewModel

/**
 * Returns the VodViewModel resolved through Koin for owner, qualifier and parameters when invoked.
 */
class KoinViewModelProvider(
    private val owner: a0,
    private val qualifier: a,
    private val parameters: () -> Any?
) : () -> ViewModel {
    override fun invoke(): ViewModel = org.koin.androidx.viewmodel.e.a.a.b(
        owner,
        VodViewModel::class,
        qualifier,
        parameters
    )
}
