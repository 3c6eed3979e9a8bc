/*
 * Builds a ChannelTwoProgramViewModel from one Int injection parameter and the channel repository,
 * which is resolved from the scope.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.viewmodel.ChannelTwoProgramViewModel

internal object ChannelTwoProgramViewModelDefinition
    : Function2<Scope, ParametersHolder, ChannelTwoProgramViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ChannelTwoProgramViewModel {
        // Single-element destructuring: the first parameter must be an Int channel-set id (-1 =
        // favourites); extra parameters are ignored.
        val (channelSetId: Int) = params
        // The id is handed on as dayOffset, so the view model receives the channel-set value under
        // that name.
        return ChannelTwoProgramViewModel(
                channelRepository = scope.get(),
                dayOffset = channelSetId
        )
    }
}
