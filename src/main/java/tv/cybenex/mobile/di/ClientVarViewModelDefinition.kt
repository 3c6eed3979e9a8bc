/*
 * Supplies Koin with a constructor call for ClientVarViewModel, filling userDataManager,
 * sharedPreferenceManager and vodRepository by type from the scope that runs it.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.viewmodel.ClientVarViewModel

/**
 * Builds a ClientVarViewModel from user and app preferences plus the celebrity repository;
 * parameters are unused.
 */
internal object ClientVarViewModelDefinition
    : Function2<Scope, ParametersHolder, ClientVarViewModel> {
    // Each invocation builds a fresh view model, and a lookup with no matching definition throws
    // before construction.
    override fun invoke(scope: Scope, params: ParametersHolder) =
            ClientVarViewModel(
                    userDataManager = scope.get(),
                    sharedPreferenceManager = scope.get(),
                    vodRepository = scope.get()
            )
}
