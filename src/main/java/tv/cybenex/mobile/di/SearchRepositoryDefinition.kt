/*
 * Assembles SearchRepository, passing appExecutors, cybenexService and cybenexSearchService
 * obtained from the scope.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.repository2.SearchRepository

/**
 * Koin factory for SearchRepository; each dependency is resolved by type from the calling scope.
 */
internal object SearchRepositoryDefinition
    : Function2<Scope, ParametersHolder, SearchRepository> {
    // Makes three lookups per call; the first that fails aborts creation of the repository.
    override fun invoke(scope: Scope, params: ParametersHolder) =
            SearchRepository(
                    appExecutors = scope.get(),
                    cybenexService = scope.get(),
                    cybenexSearchService = scope.get()
            )
}
