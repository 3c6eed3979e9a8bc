/*
 * Builds a BillingViewModel from one dependency, resolved from the scope by the type of its
 * repository parameter. Injection parameters are not read.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.viewmodel.BillingViewModel

/**
 * BillingViewModel depends only on AppContextHolder, which must itself be registered in Koin.
 */
internal object BillingViewModelDefinition
    : Function2<Scope, ParametersHolder, BillingViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
            BillingViewModel(
                    repository = scope.get()
            )
}
