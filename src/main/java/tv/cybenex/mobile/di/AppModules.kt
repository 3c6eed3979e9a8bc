/*
 * Assembles the Koin modules the app loads: a module giving AppExecutors, the network, data and
 * database modules built elsewhere, and a module of repositories and view models. Each definition
 * is a function from a Koin scope to an instance. Its scope.get calls resolve dependencies from
 * whichever loaded module defines that type, and fail at resolution time if none does.
 */
package tv.cybenex.mobile.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

private val appModule = module {
    // A factory builds a new AppExecutors on every get, so each repository singleton below
    // receives its own instance rather than a shared one.
    factory(definition = AppExecutorsDefinition)
}
/**
 * Leaves out viewModelModule, which only AppModules.modules adds, so code that loads koinModules
 * alone cannot resolve the repositories or view models.
 */
val koinModules = listOf(appModule, NetworkModule.getModule(), DataModule.getModule(), databaseModule)

/** Repositories (one each) and the view models the screens obtain with viewModel(). */
private val viewModelModule = module {
    // Each single is built once, on its first request, and that same instance is handed to every
    // view model that asks for it.
    single(definition = AccountRepositoryDefinition)
    single(definition = AppContextHolderDefinition)
    single(definition = BannerRepositoryDefinition)
    single(definition = CelebrityRepositoryDefinition)
    single(definition = ChannelRepositoryDefinition)
    single(definition = SplashRepositoryDefinition)
    single(definition = HomeRepositoryDefinition)
    single(definition = CybenexRepositoryDefinition)
    single(definition = ProgramRepositoryDefinition)
    single(definition = PromoRepositoryDefinition)
    single(definition = SearchRepositoryDefinition)
    // Definitions made with Koin's viewModel are held in the owning ViewModel store, so their
    // lifetime follows that screen rather than the whole app.
    viewModel(definition = BannerPromoViewModelDefinition)
    viewModel(definition = AccountStatusViewModelDefinition)
    viewModel(definition = ResetPasswordViewModelDefinition)
    viewModel(definition = AccountViewModelDefinition)
    viewModel(definition = VodListViewModelDefinition)
    viewModel(definition = BillingViewModelDefinition)
    viewModel(definition = ChannelProgramViewModelDefinition)
    viewModel(definition = CouponViewModelDefinition)
    viewModel(definition = AccountServicesViewModelDefinition)
    viewModel(definition = SplashViewModelDefinition)
    viewModel(definition = LoginViewModelDefinition)
    viewModel(definition = HomeViewModelDefinition)
    viewModel(definition = ChannelTwoProgramViewModelDefinition)
    viewModel(definition = PurchaseViewModelDefinition)
    viewModel(definition = SessionViewModelDefinition)
    viewModel(definition = MemberViewModelDefinition)
    viewModel(definition = HomeBannerViewModelDefinition)
    viewModel(definition = NewsListViewModelDefinition)
    viewModel(definition = PasscodeViewModelDefinition)
    viewModel(definition = PasswordViewModelDefinition)
    viewModel(definition = VodDetailViewModelDefinition)
    viewModel(definition = VodViewModelDefinition)
    viewModel(definition = PlayerViewModelDefinition)
    viewModel(definition = ProgramViewModelDefinition)
    viewModel(definition = ArticleListViewModelDefinition)
    viewModel(definition = RegisterViewModelDefinition)
    viewModel(definition = ClientVarViewModelDefinition)
    viewModel(definition = NewsHomeViewModelDefinition)
    viewModel(definition = SearchViewModelDefinition)
    viewModel(definition = FeaturesViewModelDefinition)
    viewModel(definition = SplashViewModel2Definition)
    viewModel(definition = SubmitContentViewModelDefinition)
    viewModel(definition = CelebrityPromoViewModelDefinition)
    viewModel(definition = VodViewModel2Definition)
}

/** The list MainApplication starts. */
object AppModules {
    val modules = koinModules + viewModelModule
}
