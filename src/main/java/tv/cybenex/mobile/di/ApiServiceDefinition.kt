/*
 * Builds the AppApi Retrofit service for Koin from the shared OkHttpClient and the server URL
 * property, with Gson bodies and ResourceCallAdapterFactory wrapping each call.
 */
package tv.cybenex.mobile.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.cybenex.mobile.api.AppApi
import tv.cybenex.mobile.utils.ResourceCallAdapterFactory

internal object ApiServiceDefinition : (Scope, ParametersHolder) -> AppApi {
    override fun invoke(scope: Scope, p: ParametersHolder): AppApi {
        val httpClient = scope.get<OkHttpClient>()
        // Retrofit rejects a base URL whose path lacks a trailing slash, so this property must end
        // in '/'.
        val serviceUrl = scope.getProperty<String>(ConfigKeys.serverUrlKey)
        return Retrofit.Builder()
            .baseUrl(serviceUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ResourceCallAdapterFactory())
            .build().create(AppApi::class.java)
    }

}
