package tv.cybenex.mobile.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * factory hands out a new AppExecutors on every resolution, so consumers never share one.
 */
private val appModule = module {
    factory(definition = AppExecutorsDefinition)
}
/**
 * Each scope.get below throws at resolution unless one of these modules declares that type.
 */
val koinModules = listOf(appModule, NetworkModule.getModule(), DataModule.getModule(), databaseModule)

/** Repositories (one each) and the view models the screens obtain with viewModel(). */
private val viewModelModule = module {
    single(definition = AccountRepositoryDefinition)
    single(definition = AppContextHolderDefinition)
    single(definition = BannerRepositoryDefinition)
    single(definition = CelebrityRepositoryDefinition)
    single(definition = ChannelRepositoryDefinition)
    single(definition = SplashRepositoryDefinition)
    single(definition = ConfigDefinition)
    single(definition = CybenexRepositoryDefinition)
    single(definition = ProgramRepositoryDefinition)
    single(definition = PromoRepositoryDefinition)
    single(definition = SessionDefinition)
    viewModel(definition = AccountDefinition)
    viewModel(definition = AccountStatusViewModelDefinition)
    viewModel(definition = ResetPasswordViewModelDefinition)
    viewModel(definition = AccountViewModelDefinition)
    viewModel(definition = ApiCallDefinition)
    viewModel(definition = CatalogDefinition)
    viewModel(definition = ChannelDefinition)
    viewModel(definition = CouponViewModelDefinition)
    viewModel(definition = DetailDefinition)
    viewModel(definition = FavoriteDefinition)
    viewModel(definition = HistoryDefinition)
    viewModel(definition = HomeViewModelDefinition)
    viewModel(definition = IndexDefinition)
    viewModel(definition = ListDefinition)
    viewModel(definition = LoginDefinition)
    viewModel(definition = MemberViewModelDefinition)
    viewModel(definition = NotificationDefinition)
    viewModel(definition = PageRangeDefinition)
    viewModel(definition = PasscodeViewModelDefinition)
    viewModel(definition = PasswordViewModelDefinition)
    viewModel(definition = PlaybackDefinition)
    viewModel(definition = ProgramDefinition)
    viewModel(definition = ProfileDefinition)
    viewModel(definition = ProgramViewModelDefinition)
    viewModel(definition = RangeDefinition)
    viewModel(definition = RegisterViewModelDefinition)
    viewModel(definition = ScheduleDefinition)
    viewModel(definition = SearchDefinition)
    viewModel(definition = SearchViewModelDefinition)
    viewModel(definition = SettingsDefinition)
    viewModel(definition = SplashViewModel2Definition)
    viewModel(definition = SubmitContentViewModelDefinition)
    viewModel(definition = TokenDefinition)
    viewModel(definition = VodViewModel2Definition)
}

/** The list MainApplication starts. */
object AppModules {
    val modules = koinModules + viewModelModule
}
