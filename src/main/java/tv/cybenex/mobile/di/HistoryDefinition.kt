package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.viewmodel.AccountViewModel2

/**
 * Builds an AccountViewModel2 from user prefs, app prefs and the account repository; params
 * unused.
 */
internal object HistoryDefinition
    : Function2<Scope, ParametersHolder, AccountViewModel2> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
            AccountViewModel2(
                    userDataManager = scope.get(),
                    sharedPreferenceManager = scope.get(),
                    accountRepository = scope.get()
            )
}
