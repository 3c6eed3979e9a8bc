/*
 * Builds PlayerViewModel from three type-based lookups: userDataManager, sharedPreferenceManager
 * and liveRepository.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.viewmodel.PlayerViewModel

/**
 * Builds a PlayerViewModel; cybenexRepository is resolved by its type, not by this parameter name.
 */
internal object PlayerViewModelDefinition
    : Function2<Scope, ParametersHolder, PlayerViewModel> {
    // liveRepository receives whatever the scope holds for that constructor parameter's type, and
    // a missing definition throws.
    override fun invoke(scope: Scope, params: ParametersHolder) =
            PlayerViewModel(
                    userDataManager = scope.get(),
                    sharedPreferenceManager = scope.get(),
                    liveRepository = scope.get()
            )
}
