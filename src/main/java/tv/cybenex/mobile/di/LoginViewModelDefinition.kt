/*
 * Creates LoginViewModel on demand; its three constructor arguments come from get() calls on the
 * invoking scope, each matched by type.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.viewmodel.LoginViewModel

/**
 * Builds a LoginViewModel from user prefs, app prefs and the account repository; params
 * unused.
 */
internal object LoginViewModelDefinition
    : Function2<Scope, ParametersHolder, LoginViewModel> {
    // If any of the three types lacks a definition, get() throws and construction never happens.
    override fun invoke(scope: Scope, params: ParametersHolder) =
            LoginViewModel(
                    userDataManager = scope.get(),
                    sharedPreferenceManager = scope.get(),
                    accountRepository = scope.get()
            )
}
