/*
 * Creates an AppExecutors with no dependencies; because it is registered as a factory, each lookup
 * gets a new instance.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.utils.AppExecutors

val AppExecutorsDefinition: Function2<Scope, ParametersHolder, AppExecutors> = { scope, parameters ->
    AppExecutors()
}
