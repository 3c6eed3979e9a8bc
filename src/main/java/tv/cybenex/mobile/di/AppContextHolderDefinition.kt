/*
 * Supplies Koin with an AppContextHolder, resolving its application argument from the current
 * scope.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.repository2.AppContextHolder

internal object AppContextHolderDefinition
    : Function2<Scope, ParametersHolder, AppContextHolder> {
    // Params are ignored; resolution fails unless the scope can resolve the application.
    override fun invoke(scope: Scope, params: ParametersHolder) =
            AppContextHolder(application = scope.get())
}
