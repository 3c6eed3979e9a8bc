/*
 * Creates PasscodeViewModel from UserPrefs, PreferenceStore and the AccountRepository singleton,
 * the same dependencies in the same order as CouponViewModel and PasswordViewModel.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.network.UserPrefs
import tv.cybenex.mobile.repository2.AccountRepository
import tv.cybenex.mobile.viewmodel.PasscodeViewModel

val PasscodeViewModelDefinition: Function2<Scope, ParametersHolder, PasscodeViewModel> = { scope, parameters ->
    PasscodeViewModel(scope.get<UserPrefs>(), scope.get<PreferenceStore>(), scope.get<AccountRepository>())
}
