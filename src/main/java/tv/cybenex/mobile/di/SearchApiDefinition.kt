/*
 * Produces the Retrofit SearchApi service. The shared OkHttpClient and the server URL property are
 * read from the scope. A Retrofit instance with Gson conversion and ResourceCallAdapterFactory
 * then generates the interface implementation.
 */
package tv.cybenex.mobile.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.cybenex.mobile.api.SearchApi
import tv.cybenex.mobile.utils.ResourceCallAdapterFactory

internal object SearchApiDefinition : (Scope, ParametersHolder) -> SearchApi {
    override fun invoke(scope: Scope, p: ParametersHolder): SearchApi {
        val httpClient = scope.get<OkHttpClient>()
        // Read as a Koin property, so it must be set on the Koin application. Retrofit's baseUrl
        // also throws on a malformed URL.
        val serverUrl = scope.getProperty<String>(ConfigKeys.serviceServerUrlKey)
        // Retrofit rejects a base URL whose path does not end in "/", so the serviceServerUrlKey
        // property must keep its trailing slash.
        return Retrofit.Builder()
            .baseUrl(serverUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ResourceCallAdapterFactory())
            .build().create(SearchApi::class.java)
    }

}
