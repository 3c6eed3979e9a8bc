/*
 * Constructs a HomeBannerViewModel whenever Koin invokes it, resolving both repositories by the
 * constructor's parameter types.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.viewmodel.HomeBannerViewModel

/**
 * Builds a HomeBannerViewModel from the banner and promo repositories; injection parameters are
 * ignored.
 */
internal object HomeBannerViewModelDefinition
    : Function2<Scope, ParametersHolder, HomeBannerViewModel> {
    // If either repository type has no definition, get() throws and no view model is created.
    override fun invoke(scope: Scope, params: ParametersHolder) =
            HomeBannerViewModel(
                    bannerRepository = scope.get(),
                    promoRepository = scope.get()
            )
}
