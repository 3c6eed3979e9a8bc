/*
 * Gives Koin the recipe for FeaturesViewModel: both constructor arguments are resolved by type
 * from the scope this function is invoked with.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.viewmodel.FeaturesViewModel

/**
 * Takes the application straight from Koin, so it must be registered before this factory runs.
 */
internal object FeaturesViewModelDefinition
    : Function2<Scope, ParametersHolder, FeaturesViewModel> {
    // No injection parameters are read, so any values passed at injection are dropped.
    override fun invoke(scope: Scope, params: ParametersHolder) =
            FeaturesViewModel(
                    application = scope.get(),
                    userDataManager = scope.get()
            )
}
