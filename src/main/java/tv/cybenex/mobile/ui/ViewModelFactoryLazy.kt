/*
 * Supplies the player's view model on demand. Each invoke builds a ViewModelProvider over owner
 * with a Koin factory for PlayerViewModel in the global root scope. The provider returns the
 * instance already held in owner's store, or creates one.
 */
package tv.cybenex.mobile.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import tv.cybenex.mobile.viewmodel.PlayerViewModel

class ViewModelFactoryLazy (private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?): Function0<ViewModel> {
    /**
     * GlobalContext.get() requires Koin to be started before the first invoke; qualifier and
     * parameters go straight to the factory.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel = ViewModelProvider(owner, getViewModelFactory(owner, PlayerViewModel::class, qualifier, parameters, scope = GlobalContext.get().scopeRegistry.rootScope)).get(PlayerViewModel::class.java)
}
