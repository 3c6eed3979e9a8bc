/*
 * Builds the OkHttpClient for Koin by taking both preference stores from the scope and the AES key
 * and IV from Koin properties, then delegating to NetworkModule.createHttpClient.
 */
package tv.cybenex.mobile.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.network.UserPrefs

internal object ClientDefinition : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(scope: Scope, p: ParametersHolder): OkHttpClient {
        val sharedPreferenceManager = scope.get<PreferenceStore>()
        val userDataManager = scope.get<UserPrefs>()
        // Both properties must be set before the client is first resolved.
        val aesKey = scope.getProperty<String>(ConfigKeys.aesKeyName)
        val aesIv = scope.getProperty<String>(ConfigKeys.aesIvName)
        return NetworkModule.createHttpClient(sharedPreferenceManager, userDataManager, aesKey, aesIv)
    }
}
