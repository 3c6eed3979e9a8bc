/*
 * Creates PasswordViewModel from UserPrefs, PreferenceStore and the AccountRepository singleton,
 * so it works through the same repository instance as the other account view models.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.network.UserPrefs
import tv.cybenex.mobile.repository2.AccountRepository
import tv.cybenex.mobile.viewmodel.PasswordViewModel

val PasswordViewModelDefinition: Function2<Scope, ParametersHolder, PasswordViewModel> = { scope, parameters ->
    PasswordViewModel(scope.get<UserPrefs>(), scope.get<PreferenceStore>(), scope.get<AccountRepository>())
}
