package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.repository2.AccountRepository
import tv.cybenex.mobile.viewmodel.AccountViewModel3

/**
 * PreferenceStore comes before AccountRepository, and swapping them fails to compile because the
 * types differ.
 */
val AccountViewModel3Definition: Function2<Scope, ParametersHolder, AccountViewModel3> = { scope, parameters ->
    AccountViewModel3(scope.get<PreferenceStore>(), scope.get<AccountRepository>())
}
