/*
 * Creates ProgramViewModel from the ProgramRepository singleton alone, and that repository is
 * built with ProgramApi rather than AppApi.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.repository2.ProgramRepository
import tv.cybenex.mobile.viewmodel.ProgramViewModel

val ProgramViewModelDefinition: Function2<Scope, ParametersHolder, ProgramViewModel> = { scope, parameters ->
    ProgramViewModel(scope.get<ProgramRepository>())
}
