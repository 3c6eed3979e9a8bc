/*
 * Registers a Koin module that opens the app's private SharedPreferences file and builds the
 * preference stores around it, each as a singleton. The module is created once along with the
 * object, so every getModule call returns the same instance.
 */
package tv.cybenex.mobile.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.network.UserPrefs

object DataModule {
    private val sharedPreferencesName = "cybenex"

    private val module = module {
        single { getSharedPreferences(androidContext()) }
        single { getEditor(get()) }
        // UserPrefs is resolved with the single SharedPreferences and the single Editor above, so
        // it shares that one Editor instance.
        single { createUserData(get(), get()) }
        single { PreferenceStore(get(), get()) }
    }

    fun getModule(): Module {
        return module
    }

    fun getSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)
    }

    fun getEditor(pref: SharedPreferences): SharedPreferences.Editor {
        return pref.edit()
    }

    fun createUserData(pref: SharedPreferences, editor: SharedPreferences.Editor): UserPrefs {
        return UserPrefs(pref, editor)
    }
}
