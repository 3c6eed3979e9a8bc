/*
 * Koin definition that creates AccountViewModel from UserPrefs, the AccountRepository singleton
 * and PreferenceStore, each looked up by type with scope.get, so a missing definition fails only
 * when the view model is first requested.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.network.UserPrefs
import tv.cybenex.mobile.repository2.AccountRepository
import tv.cybenex.mobile.viewmodel.AccountViewModel

val AccountViewModelDefinition: Function2<Scope, ParametersHolder, AccountViewModel> = { scope, parameters ->
    AccountViewModel(scope.get<UserPrefs>(), scope.get<AccountRepository>(), scope.get<PreferenceStore>())
}
