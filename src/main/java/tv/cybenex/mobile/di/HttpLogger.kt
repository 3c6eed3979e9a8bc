/*
 * Sends every OkHttp logging-interceptor line to the app Logger at error level, tagged
 * OkHttpClient.
 */
package tv.cybenex.mobile.di

import okhttp3.logging.HttpLoggingInterceptor
import tv.cybenex.mobile.utils.Logger

internal object HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Logger.instance.logError("OkHttpClient", message)
    }
}
