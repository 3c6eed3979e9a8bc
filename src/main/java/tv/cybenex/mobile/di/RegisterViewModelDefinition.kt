/*
 * Creates RegisterViewModel from the AccountRepository singleton only; unlike the other account
 * view models, it gets neither UserPrefs nor PreferenceStore.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.repository2.AccountRepository
import tv.cybenex.mobile.viewmodel.RegisterViewModel

val RegisterViewModelDefinition: Function2<Scope, ParametersHolder, RegisterViewModel> = { scope, parameters ->
    RegisterViewModel(scope.get<AccountRepository>())
}
