/*
 * Creates VodListViewModel from two String injection parameters, in addition to bannerRepository
 * and vodRepository taken from the scope.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.viewmodel.VodListViewModel

internal object VodListViewModelDefinition
    : Function2<Scope, ParametersHolder, VodListViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): VodListViewModel {
        // Destructuring is positional: callers must pass the VOD type first, then the banner code.
        // A missing or mistyped value throws.
        val (vodStrType: String, bannerCode: String) = params
        // Both strings are passed through unchanged, empty values included.
        return VodListViewModel(
                bannerRepository = scope.get(),
                vodRepository = scope.get(),
                vodStrType = vodStrType,
                bannerCode = bannerCode
        )
    }
}
