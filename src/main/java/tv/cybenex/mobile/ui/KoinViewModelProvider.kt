/*
 * Supplies a VodViewModel for the given owner, built through Koin's view-model factory with the
 * stored qualifier and parameter supplier.
 */
package tv.cybenex.mobile.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import tv.cybenex.mobile.viewmodel.VodViewModel

class KoinViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier,
    private val parameters: () -> ParametersHolder
) : () -> ViewModel {
    /**
     * The root scope comes from the global Koin context, which must already be started;
     * ViewModelProvider returns the owner's existing instance on repeated calls.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel = ViewModelProvider(owner, getViewModelFactory(owner,
        VodViewModel::class,
        qualifier,
        parameters, scope = GlobalContext.get().scopeRegistry.rootScope
    )).get(VodViewModel::class.java)
}
