/*
 * Creates the ChatApi Retrofit client. It reuses the scope's OkHttpClient and takes its base URL
 * from a value stored in PreferenceStore, read through NetworkModule. Responses are converted with
 * Gson and adapted by ResourceCallAdapterFactory, so ChatApi's methods must declare types that
 * those two can handle.
 */
package tv.cybenex.mobile.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.cybenex.mobile.api.ChatApi
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.utils.ResourceCallAdapterFactory

internal object ChatApiDefinition : (Scope, ParametersHolder) -> ChatApi {
    override fun invoke(scope: Scope, p: ParametersHolder): ChatApi {
        val httpClient = scope.get<OkHttpClient>()
        val pref = scope.get<PreferenceStore>()
        // The chat domain is read once, when this single is created; a later change in the
        // preferences does not reach it. It must end in "/".
        val serviceUrl = NetworkModule.readSessionToken(pref)
        // Retrofit's baseUrl rejects a value it cannot parse as an HTTP URL with
        // IllegalArgumentException, so a bad stored value makes creating this definition fail.
        return Retrofit.Builder()
            .baseUrl(serviceUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ResourceCallAdapterFactory())
            .build().create(ChatApi::class.java)
    }
}
