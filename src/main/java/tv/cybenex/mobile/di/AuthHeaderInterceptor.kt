/*
 * Stamps every outgoing request with a JSON content type, device and version headers, the stored
 * UUID, the user token and a per-day auth value. For each request, the stored header key is
 * AES/CBC-decrypted with the injected key and IV. The decrypted key is prefixed with the GMT date,
 * passed through sha512Base64, and sent as 4GTV_AUTH. The request keeps its original method and
 * body.
 */
package tv.cybenex.mobile.di

import okhttp3.Interceptor
import okhttp3.Response
import tv.cybenex.mobile.di.NetworkModule.sha512Base64
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.network.UserPrefs
import tv.cybenex.mobile.utils.CryptoUtils
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AuthHeaderInterceptor(private val sp: PreferenceStore, private val userDataManager: UserPrefs, private val key: String, private val iv: String): Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // Formatting in GMT makes the 8-digit day stamp the same on every device at a given
        // instant, whatever its local time zone.
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
        val currentTimeStamp = simpleDateFormat.format(Date())

        val headerKey = sp.headerKey
        // If decryption throws, the key becomes an empty string instead of aborting the request,
        // so the headers are still sent.
        val decryptKey: String = try {
            val baos = CryptoUtils.decryptBase64(headerKey.toByteArray(Charsets.UTF_8),
                key.toByteArray(Charsets.UTF_8),
                "AES/CBC/PKCS5Padding", iv.toByteArray(Charsets.UTF_8))
            String(baos, Charsets.UTF_8)
        } catch (e: Exception) {
            ""
        }
        // Auth value is derived from the GMT date and the decrypted header key
        val authKeyStr = currentTimeStamp + decryptKey
        val authKey = sha512Base64(authKeyStr)
        // header() replaces any existing value with that name rather than adding a second one.
        val requestBuilder = original.newBuilder()
            .header("Content-Type", "application/json; charset=UTF-8")
            .header("4GTV_AUTH", authKey)
            .header("fsDEVICE", "Android")
            .header("fsVERSION", "2.3.11")
            .header("fsENC_KEY", sp.uuid)
            .header("fsVALUE", userDataManager.token)
            .method(original.method(), original.body())
        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
