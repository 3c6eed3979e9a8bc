package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.api.ProgramApi
import tv.cybenex.mobile.repository2.ProgramRepository
import tv.cybenex.mobile.utils.AppExecutors

/**
 * Takes ProgramApi alone, unlike SplashRepository, which needs AppApi as well.
 */
val ProgramRepositoryDefinition: Function2<Scope, ParametersHolder, ProgramRepository> = { scope, parameters ->
    ProgramRepository(scope.get<AppExecutors>(), scope.get<ProgramApi>())
}
