/*
 * Creates SubmitContentViewModel from UserPrefs and the AccountRepository singleton, so
 * submissions go through the same repository instance as the other account screens.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.network.UserPrefs
import tv.cybenex.mobile.repository2.AccountRepository
import tv.cybenex.mobile.viewmodel.SubmitContentViewModel

val SubmitContentViewModelDefinition: Function2<Scope, ParametersHolder, SubmitContentViewModel> = { scope, parameters ->
    SubmitContentViewModel(scope.get<UserPrefs>(), scope.get<AccountRepository>())
}
