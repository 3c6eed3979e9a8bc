/*
 * Builds a SessionViewModel from userDataManager and accountRepository, both taken from the
 * invoking scope.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.viewmodel.SessionViewModel

/**
 * SessionViewModel gets user preferences and the account repository; passed parameters are
 * ignored.
 */
internal object SessionViewModelDefinition
    : Function2<Scope, ParametersHolder, SessionViewModel> {
    // A missing definition for either type makes get() throw before the view model exists.
    override fun invoke(scope: Scope, params: ParametersHolder) =
            SessionViewModel(
                    userDataManager = scope.get(),
                    accountRepository = scope.get()
            )
}
