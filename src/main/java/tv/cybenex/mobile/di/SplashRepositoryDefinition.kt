/*
 * Builds SplashRepository from a new AppExecutors plus both AppApi and ProgramApi, so it is the
 * repository definition here given both of those APIs.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.api.AppApi
import tv.cybenex.mobile.api.ProgramApi
import tv.cybenex.mobile.repository2.SplashRepository
import tv.cybenex.mobile.utils.AppExecutors

val SplashRepositoryDefinition: Function2<Scope, ParametersHolder, SplashRepository> = { scope, parameters ->
    SplashRepository(scope.get<AppExecutors>(), scope.get<AppApi>(), scope.get<ProgramApi>())
}
