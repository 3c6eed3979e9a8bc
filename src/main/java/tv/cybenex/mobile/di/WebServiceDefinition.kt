/*
 * Builds the ProgramApi Retrofit service for Koin like ApiServiceDefinition does, but from the
 * WEB_URL property, so both services go through the same OkHttpClient and its interceptors.
 */
package tv.cybenex.mobile.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.cybenex.mobile.api.ProgramApi
import tv.cybenex.mobile.utils.ResourceCallAdapterFactory

internal object WebServiceDefinition : (Scope, ParametersHolder) -> ProgramApi {
    override fun invoke(scope: Scope, p: ParametersHolder): ProgramApi {
        val httpClient = scope.get<OkHttpClient>()
        // As with any Retrofit base URL, this value must end in '/'.
        val serviceUrl = scope.getProperty<String>("WEB_URL")
        return Retrofit.Builder()
            .baseUrl(serviceUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ResourceCallAdapterFactory())
            .build().create(ProgramApi::class.java)
    }

}
