/*
 * Koin definition that creates CouponViewModel from UserPrefs, PreferenceStore and the
 * AccountRepository singleton; PasscodeViewModel and PasswordViewModel are built from the same
 * three, in the same order.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.network.UserPrefs
import tv.cybenex.mobile.repository2.AccountRepository
import tv.cybenex.mobile.viewmodel.CouponViewModel

val CouponViewModelDefinition: Function2<Scope, ParametersHolder, CouponViewModel> = { scope, parameters ->
    CouponViewModel(scope.get<UserPrefs>(), scope.get<PreferenceStore>(), scope.get<AccountRepository>())
}
