package tv.cybenex.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.repository2.BannerRepository
import tv.cybenex.mobile.repository2.ChannelRepository
import tv.cybenex.mobile.repository2.PromoRepository
import tv.cybenex.mobile.viewmodel.HomeViewModel

/**
 * Uses the DAO-backed ChannelRepository, not SplashRepository; banners and promos come from
 * their own repositories.
 */
val HomeViewModelDefinition: Function2<Scope, ParametersHolder, HomeViewModel> = { scope, parameters ->
    HomeViewModel(scope.get<ChannelRepository>(), scope.get<BannerRepository>(), scope.get<PromoRepository>())
}
