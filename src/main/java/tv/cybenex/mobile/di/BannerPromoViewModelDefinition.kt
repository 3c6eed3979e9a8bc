/*
 * Builds a BannerPromoViewModel whenever Koin asks for one. The banner and VOD repositories are
 * taken from the calling scope by type, and injection parameters are not read.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.viewmodel.BannerPromoViewModel

/**
 * Same dependencies as CelebrityPromoViewModel's factory: banner and celebrity repositories,
 * resolved by type.
 */
internal object BannerPromoViewModelDefinition
    : Function2<Scope, ParametersHolder, BannerPromoViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
            BannerPromoViewModel(
                    bannerRepository = scope.get(),
                    vodRepository = scope.get()
            )
}
