/*
 * Creates SplashViewModel with four arguments resolved by type: userDataManager,
 * sharedPreferenceManager, splashRepository and accountRepository.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.viewmodel.SplashViewModel

/**
 * SplashViewModel pulls four dependencies, so any one missing from the graph fails its creation.
 */
internal object SplashViewModelDefinition
    : Function2<Scope, ParametersHolder, SplashViewModel> {
    // A new view model is constructed on each call, from whatever the scope resolves at that
    // moment.
    override fun invoke(scope: Scope, params: ParametersHolder) =
            SplashViewModel(
                    userDataManager = scope.get(),
                    sharedPreferenceManager = scope.get(),
                    splashRepository = scope.get(),
                    accountRepository = scope.get()
            )
}
