package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.api.AppApi
import tv.cybenex.mobile.api.ProgramApi
import tv.cybenex.mobile.repository2.ChannelRepository2
import tv.cybenex.mobile.utils.AppExecutors

/**
 * AppExecutors, AppApi and ProgramApi must all resolve, or creating this repository throws.
 */
val ChannelRepository2Definition: Function2<Scope, ParametersHolder, ChannelRepository2> = { scope, parameters ->
    ChannelRepository2(scope.get<AppExecutors>(), scope.get<AppApi>(), scope.get<ProgramApi>())
}
