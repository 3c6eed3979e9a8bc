/*
 * Builds a ChannelProgramViewModel from three dependencies taken from the calling scope by type:
 * the shared preference manager, the channel repository and the banner repository. Injection
 * parameters are not read.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.viewmodel.ChannelProgramViewModel

/**
 * Builds a ChannelProgramViewModel; a missing channel or banner repository definition makes this
 * lookup throw at creation.
 */
internal object ChannelProgramViewModelDefinition
    : Function2<Scope, ParametersHolder, ChannelProgramViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
            ChannelProgramViewModel(
                    sharedPreferenceManager = scope.get(),
                    channelRepository = scope.get(),
                    bannerRepository = scope.get()
            )
}
