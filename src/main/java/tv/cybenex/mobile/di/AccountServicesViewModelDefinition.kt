/*
 * Koin calls invoke when an AccountServicesViewModel is requested. Each of the three dependencies
 * is resolved from the calling scope by its constructor parameter's type, so each type needs a
 * registered definition.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.viewmodel.AccountServicesViewModel

/**
 * Builds an AccountServicesViewModel; ignores params, so any arguments passed at injection are
 * dropped.
 */
internal object AccountServicesViewModelDefinition
    : Function2<Scope, ParametersHolder, AccountServicesViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
            AccountServicesViewModel(
                    userDataManager = scope.get(),
                    sharedPreferenceManager = scope.get(),
                    accountRepository = scope.get()
            )
}
