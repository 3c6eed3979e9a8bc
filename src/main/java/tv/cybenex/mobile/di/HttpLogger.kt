package tv.cybenex.mobile.di

import okhttp3.logging.HttpLoggingInterceptor
import tv.cybenex.mobile.utils.Logger2

internal object HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        // Every line is written at error level under the tag "OkHttpClient", including headers and
        // bodies.
        Logger2.instance.logError("OkHttpClient", message)
    }
}
