/*
 * Koin definition that builds CelebrityRepository from a new AppExecutors, the AppApi and an
 * EpisodeDao, so this repository is given both an API and a DAO.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.api.AppApi
import tv.cybenex.mobile.data.room.dao.EpisodeDao
import tv.cybenex.mobile.repository2.CelebrityRepository
import tv.cybenex.mobile.utils.AppExecutors

val CelebrityRepositoryDefinition: Function2<Scope, ParametersHolder, CelebrityRepository> = { scope, parameters ->
    CelebrityRepository(scope.get<AppExecutors>(), scope.get<AppApi>(), scope.get<EpisodeDao>())
}
