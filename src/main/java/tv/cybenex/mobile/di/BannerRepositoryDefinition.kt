/*
 * Koin definition that constructs BannerRepository from an AppExecutors, newly made by its
 * factory, and the AppApi resolved from the same scope.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.api.AppApi
import tv.cybenex.mobile.repository2.BannerRepository
import tv.cybenex.mobile.utils.AppExecutors

val BannerRepositoryDefinition: Function2<Scope, ParametersHolder, BannerRepository> = { scope, parameters ->
    BannerRepository(scope.get<AppExecutors>(), scope.get<AppApi>())
}
