/*
 * Constructs NewsHomeViewModel for Koin, with newsRepository and sharedPreferenceManager resolved
 * by type from the scope.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.viewmodel.NewsHomeViewModel

/**
 * Builds a NewsHomeViewModel from the home repository and preference store; parameters are unused.
 */
internal object NewsHomeViewModelDefinition
    : Function2<Scope, ParametersHolder, NewsHomeViewModel> {
    // Resolution happens on every call, so the view model gets whatever those types resolve to in
    // this scope at that moment.
    override fun invoke(scope: Scope, params: ParametersHolder) =
            NewsHomeViewModel(
                    newsRepository = scope.get(),
                    sharedPreferenceManager = scope.get()
            )
}
