package tv.cybenex.mobile.di

import org.koin.dsl.module
import tv.cybenex.mobile.utils.AppExecutors

/**
 * factory hands out a new AppExecutors on every resolution, so consumers never share one.
 */
private val appModule = module {
    factory { AppExecutors() }
}
/**
 * Each scope.get below throws at resolution unless one of these modules declares that type.
 */
val koinModules = listOf(appModule, NetworkModule.module, DataModule.module, DatabaseModule.databaseModule)
