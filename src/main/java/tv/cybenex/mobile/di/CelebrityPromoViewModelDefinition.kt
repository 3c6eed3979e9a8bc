/*
 * Builds a CelebrityPromoViewModel from the banner and VOD repositories, each resolved from the
 * calling scope by its parameter type. A new instance is made on every call to invoke.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.viewmodel.CelebrityPromoViewModel

/**
 * Needs only the banner and celebrity repositories; injection parameters are accepted but never
 * read.
 */
internal object CelebrityPromoViewModelDefinition
    : Function2<Scope, ParametersHolder, CelebrityPromoViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
            CelebrityPromoViewModel(
                    bannerRepository = scope.get(),
                    vodRepository = scope.get()
            )
}
