/*
 * Decrypts successful HTTP responses that are marked by a SECURITY header of "0". It lets the rest
 * of the chain run first and then reads the whole body as text. For marked responses, it swaps the
 * body for the AES/CBC-decrypted text. The AES key and IV are read from app properties through the
 * Koin context on every call. Unmarked bodies are rewrapped unchanged, and unsuccessful responses
 * pass through untouched.
 */
package tv.cybenex.mobile.di

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import android.content.Context
import org.koin.core.context.GlobalContext
import tv.cybenex.mobile.utils.AppUtils
import tv.cybenex.mobile.utils.CryptoUtils
import tv.cybenex.mobile.utils.Logger
import java.io.IOException
import java.nio.charset.Charset

class ResponseDecryptInterceptor: Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        if (response.isSuccessful) {
            val responseBody = response.body()!!
            val contentType = responseBody.contentType()
            // Falls back to the platform default charset when the body has no content type or the
            // content type names no charset.
            val charset: Charset = contentType?.charset() ?: Charset.defaultCharset()
            val source = responseBody.source()
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer
            // Reading from a clone leaves the bytes in the original source's buffer unconsumed.
            val body = buffer.clone().readString(charset)

            // A SECURITY header of "0" marks an encrypted body
            response = if (response.header("SECURITY", "-1") == "0") {
                val decryptBody = decrypt(body)
                response.newBuilder().body(ResponseBody.create(contentType, decryptBody)).build()
            } else {
                // A missing SECURITY header defaults to "-1", so such responses take this branch
                // with their text rewrapped as a new body.
                response.newBuilder().body(ResponseBody.create(contentType, body)).build()
            }
        }
        return response
    }

    private fun decrypt(encrypted: String): String {
        // Interim until MainApplication is in the build: reads MainApplication.context then. Koin's
        // androidContext is that same application.
        val context = GlobalContext.get().get<Context>()
        val iv = AppUtils.readProperty("AES_IV", context)
        val key = AppUtils.readProperty("AES_KEY", context)

        // If decryption throws, the exception is logged and the encrypted text is returned
        // unchanged.
        var result = encrypted
        try {
            val baos = CryptoUtils.decryptBase64(encrypted.toByteArray(), key.toByteArray(), "AES/CBC/PKCS5Padding", iv.toByteArray())
            result = String(baos, Charset.forName("UTF-8"))
            Logger.logInfo("Avery", "decrypt:$result")
        } catch (e: Exception) {
            Logger.logInfo("Avery", "exception:$e")
        }
        return result
    }
}
