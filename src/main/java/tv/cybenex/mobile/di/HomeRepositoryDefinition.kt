/*
 * Builds a HomeRepository for Koin, fetching appExecutors and cybenexService from the invoking
 * scope by their declared types.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.repository2.HomeRepository

/**
 * HomeRepository needs only executors and the app API; it takes no runtime parameters.
 */
internal object HomeRepositoryDefinition
    : Function2<Scope, ParametersHolder, HomeRepository> {
    // A new repository is created per call, holding whatever instances the scope returns.
    override fun invoke(scope: Scope, params: ParametersHolder) =
            HomeRepository(
                    appExecutors = scope.get(),
                    cybenexService = scope.get()
            )
}
