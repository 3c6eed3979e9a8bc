/*
 * Creates SearchViewModel from the SearchRepository singleton and PreferenceStore; here the
 * repository is the first constructor argument and the store the second.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.repository2.SearchRepository
import tv.cybenex.mobile.viewmodel.SearchViewModel

val SearchViewModelDefinition: Function2<Scope, ParametersHolder, SearchViewModel> = { scope, parameters ->
    SearchViewModel(scope.get<SearchRepository>(), scope.get<PreferenceStore>())
}
