/*
 * Creates VodViewModel2 from PreferenceStore and the CelebrityRepository singleton, the repository
 * that is also built with the EpisodeDao.
 */
package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.repository2.CelebrityRepository
import tv.cybenex.mobile.viewmodel.VodViewModel2

val VodViewModel2Definition: Function2<Scope, ParametersHolder, VodViewModel2> = { scope, parameters ->
    VodViewModel2(scope.get<PreferenceStore>(), scope.get<CelebrityRepository>())
}
