/*
 * Creates PurchaseViewModel, taking user data, preferences and accountRepository from the invoking
 * scope each time it runs.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.viewmodel.PurchaseViewModel

/**
 * Builds a PurchaseViewModel from three scope lookups; named arguments make their order here
 * irrelevant.
 */
internal object PurchaseViewModelDefinition
    : Function2<Scope, ParametersHolder, PurchaseViewModel> {
    // Nothing is cached here, so every invocation creates a separate view model.
    override fun invoke(scope: Scope, params: ParametersHolder) =
            PurchaseViewModel(
                    userDataManager = scope.get(),
                    sharedPreferenceManager = scope.get(),
                    accountRepository = scope.get()
            )
}
