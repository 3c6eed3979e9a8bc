/*
 * Builds CybenexRepository from a new AppExecutors, the AppApi and a ChatApi; no other repository
 * definition in this package takes ChatApi.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.api.AppApi
import tv.cybenex.mobile.api.ChatApi
import tv.cybenex.mobile.repository2.CybenexRepository
import tv.cybenex.mobile.utils.AppExecutors

val CybenexRepositoryDefinition: Function2<Scope, ParametersHolder, CybenexRepository> = { scope, parameters ->
    CybenexRepository(scope.get<AppExecutors>(), scope.get<AppApi>(), scope.get<ChatApi>())
}
