/*
 * Builds VodViewModel from three scope lookups: userDataManager, sharedPreferenceManager and
 * vodRepository.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.viewmodel.VodViewModel

/**
 * The named arguments must match VodViewModel's constructor parameter names exactly.
 */
internal object VodViewModelDefinition
    : Function2<Scope, ParametersHolder, VodViewModel> {
    // Injection parameters are ignored, and each invocation returns a new instance.
    override fun invoke(scope: Scope, params: ParametersHolder) =
            VodViewModel(
                    userDataManager = scope.get(),
                    sharedPreferenceManager = scope.get(),
                    vodRepository = scope.get()
            )
}
