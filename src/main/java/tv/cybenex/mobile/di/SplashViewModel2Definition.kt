package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.repository2.SplashRepository
import tv.cybenex.mobile.viewmodel.SplashViewModel2

/**
 * Needs PreferenceStore and SplashRepository; parameters passed by the caller are discarded, so
 * they cannot override either.
 */
val SplashViewModel2Definition: Function2<Scope, ParametersHolder, SplashViewModel2> = { scope, parameters ->
    SplashViewModel2(scope.get<PreferenceStore>(), scope.get<SplashRepository>())
}
