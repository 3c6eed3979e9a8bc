/*
 * Creates ResetPasswordViewModel from PreferenceStore and the AccountRepository singleton, the
 * same pair in the same order as AccountStatusViewModel.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.repository2.AccountRepository
import tv.cybenex.mobile.viewmodel.ResetPasswordViewModel

val ResetPasswordViewModelDefinition: Function2<Scope, ParametersHolder, ResetPasswordViewModel> = { scope, parameters ->
    ResetPasswordViewModel(scope.get<PreferenceStore>(), scope.get<AccountRepository>())
}
