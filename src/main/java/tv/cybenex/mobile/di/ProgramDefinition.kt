package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.viewmodel.VodViewModel

/**
 * VodViewModel's constructor uses underscore-prefixed parameter names; the named arguments must
 * match them exactly.
 */
internal object ProgramDefinition
    : Function2<Scope, ParametersHolder, VodViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
            VodViewModel(
                    _userPrefs = scope.get(),
                    _prefs = scope.get(),
                    _celebrityRepository = scope.get()
            )
}
