/*
 * Registers the shared OkHttpClient and the Retrofit services as Koin singletons, and builds that
 * client. createHttpClient chains logging and two app interceptors, then applyLegacyTls adds a TLS
 * socket factory on API 19 and below, built from getDefaultTrustManager and
 * createTlsSocketFactory. sha512Base64 and readSessionToken are standalone helpers.
 */
package tv.cybenex.mobile.di

import android.os.Build
import android.util.Base64
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.network.UserPrefs
import tv.cybenex.mobile.utils.Logger
import tv.cybenex.mobile.utils.TlsSocketFactory
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Koin module for the shared [OkHttpClient] and the four Retrofit
 * services built on it.
 */
internal object NetworkModule {

    /**
     * Koin builds each single lazily, once; ApiServiceDefinition and WebServiceDefinition ask the
     * scope for OkHttpClient, so they share the one client ClientDefinition creates.
     */
    private val networkModule = module {
        single(
            definition = ClientDefinition
        )
        single(
            definition = ApiServiceDefinition
        )
        single(
            definition = WebServiceDefinition
        )
        single(
            definition = SearchApiDefinition
        )
        single(
            definition = ChatApiDefinition
        )
    }

    fun getModule() = networkModule

    fun createHttpClient(
        sharedPreferenceManager: PreferenceStore,
        userDataManager: UserPrefs,
        key: String,
        iv: String
    ): OkHttpClient {
        val httpLoggingInterceptor = HttpLoggingInterceptor(HttpLogger)

        // BODY logs headers and full bodies of each request and response.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        val timeout = 60
        return applyLegacyTls(
            OkHttpClient.Builder()
                .apply {
                    retryOnConnectionFailure(true)
                    // Application interceptors run in the order added, so the logger sees each
                    // request before the two later interceptors and each response only after they
                    // return.
                    addInterceptor(httpLoggingInterceptor)
                    // With timeout at 60 this allows 60 seconds to connect and 60 between reads;
                    // the write timeout stays at OkHttp's default.
                    connectTimeout((timeout).toLong(), TimeUnit.SECONDS)
                    readTimeout((timeout).toLong(), TimeUnit.SECONDS)
                    addInterceptor(ResponseDecryptInterceptor())
                    addInterceptor(AuthHeaderInterceptor(sharedPreferenceManager, userDataManager, key, iv))
                }
        )
            .build()
    }

    /** Base URL of the chat service, as stored in the preferences. */
    fun readSessionToken(sharedPreferenceManager: PreferenceStore): String =
        sharedPreferenceManager.apiChatDomain

    /** SHA-512 digest of [str], Base64 encoded without line wraps; empty on failure. */
    fun sha512Base64(str: String): String =
        try {
            val md = MessageDigest.getInstance("SHA-512")
            // The 64 digest bytes become 88 Base64 characters ending in '=='; toByteArray encodes
            // the string as UTF-8.
            Base64.encodeToString(md.digest(str.toByteArray()), Base64.NO_WRAP)
        } catch (e: Exception) {
            ""
        }

    /**
     * On API 19 and below, installs a [TlsSocketFactory] built on the
     * platform's default trust manager. Failures are logged and the
     * builder is returned unchanged.
     */
    fun applyLegacyTls(client: OkHttpClient.Builder): OkHttpClient.Builder =
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // Only Exception subclasses are caught: an IllegalStateException from the check in
            // getDefaultTrustManager is logged and skipped, but the AssertionError both helpers
            // throw propagates.
            try {
                val trustManager = getDefaultTrustManager()
                client.sslSocketFactory(createTlsSocketFactory(trustManager), trustManager)
            } catch (exc: Exception) {
                Logger.instance.logDebug("OkHttpClient", "Error while setting TLS compact $exc")
                client
            }
        } else {
            client
        }

    fun getDefaultTrustManager(): X509TrustManager {
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            // Anything other than exactly one X509TrustManager throws IllegalStateException, which
            // the GeneralSecurityException catch below does not handle.
            check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
                "Unexpected default trust managers:" + trustManagers.contentToString()
            }
            return trustManagers[0] as X509TrustManager
        } catch (e: GeneralSecurityException) {
            throw AssertionError()
        }
    }

    fun createTlsSocketFactory(trustManager: X509TrustManager): SSLSocketFactory {
        try {
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
            return TlsSocketFactory(sslContext.getSocketFactory())
        } catch (e: GeneralSecurityException) {
            throw AssertionError()
        }
    }
}
