/*
 * Koin definition that creates AccountStatusViewModel from PreferenceStore and the
 * AccountRepository singleton, so it shares one repository instance with every other view model
 * that takes AccountRepository.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.repository2.AccountRepository
import tv.cybenex.mobile.viewmodel.AccountStatusViewModel

val AccountStatusViewModelDefinition: Function2<Scope, ParametersHolder, AccountStatusViewModel> = { scope, parameters ->
    AccountStatusViewModel(scope.get<PreferenceStore>(), scope.get<AccountRepository>())
}
