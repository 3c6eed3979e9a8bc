/*
 * Constructs VodDetailViewModel with user data, preferences and vodRepository obtained from the
 * scope on every call.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.viewmodel.VodDetailViewModel

/**
 * Each get() resolves by the constructor parameter's type, so every such type must be registered.
 */
internal object VodDetailViewModelDefinition
    : Function2<Scope, ParametersHolder, VodDetailViewModel> {
    // No injection parameters are read, so callers need not supply any values.
    override fun invoke(scope: Scope, params: ParametersHolder) =
            VodDetailViewModel(
                    userDataManager = scope.get(),
                    sharedPreferenceManager = scope.get(),
                    vodRepository = scope.get()
            )
}
