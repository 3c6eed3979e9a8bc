/*
 * Builds ChannelRepository from the ChannelSetDao and ChannelDao alone; unlike the other
 * repository definitions here, it takes neither AppExecutors nor any API.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.data.room.dao.ChannelDao
import tv.cybenex.mobile.data.room.dao.ChannelSetDao
import tv.cybenex.mobile.repository2.ChannelRepository

val ChannelRepositoryDefinition: Function2<Scope, ParametersHolder, ChannelRepository> = { scope, parameters ->
    ChannelRepository(scope.get<ChannelSetDao>(), scope.get<ChannelDao>())
}
