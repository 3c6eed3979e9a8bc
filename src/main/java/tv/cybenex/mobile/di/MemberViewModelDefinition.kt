/*
 * Creates MemberViewModel from the Android Application and UserPrefs; some loaded module must
 * provide the Application for scope.get to resolve it.
 */
package tv.cybenex.mobile.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.network.UserPrefs
import tv.cybenex.mobile.viewmodel.MemberViewModel

val MemberViewModelDefinition: Function2<Scope, ParametersHolder, MemberViewModel> = { scope, parameters ->
    MemberViewModel(scope.get<Application>(), scope.get<UserPrefs>())
}
