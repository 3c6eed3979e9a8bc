/*
 * Fills ad request URL templates by replacing bracketed placeholders with app, device and
 * ad-tracking values, and returns the result without sending anything. Construction starts a
 * background thread that reads the advertising id and the limit-tracking flag. If that read fails,
 * the thread falls back to an id kept in private shared preferences, or to a new random UUID that
 * it then stores. Both fill methods join that thread first, so they block until those fields are
 * final. They then read a user agent from a new WebView and substitute the values, URL-encoding
 * some of them several times.
 */
package tv.cybenex.player

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.util.Log
import android.webkit.WebView
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Date

class AdUrlBuilder(private val context: Context) {
    /**
     * Holds only the fallback advertising id, under the key "advertisingId", so a generated id
     * stays the same across launches.
     */
    private val preferences = context.getSharedPreferences("ApolloPlayer", android.content.Context.MODE_PRIVATE)

    var advertisingId: String =""
    /**
     * 1 when the ad library reports limited ad tracking, otherwise 0; written as a decimal digit
     * into [is-lat].
     */
    var limitAdTracking = 0

    /**
     * Number of encoding passes fillSsaiTemplate applies to the app name, user agent and title;
     * each pass re-encodes the previous output, so a space becomes %20, %2520, %252520 and then
     * %25252520 after four passes.
     */
    private var encodeRounds: Int = 0

    /**
     * Kept so both fill methods can join it before reading advertisingId and limitAdTracking.
     */
    internal var lookupThread: Thread? = null

    private val siteUrl         = "https://www.tvsite.example"
    private val storeUrlPrefix  = "https://play.google.com/store/apps/details?id="

    init {
        val t = Thread(object: Runnable{
            override fun run() {
                try{
                    var adInfo: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                    advertisingId = adInfo.id
                    limitAdTracking = if (adInfo.isLimitAdTrackingEnabled) 1 else 0
                }catch (e: Exception) {
                    // Fall back to a stored id, or a new random one
                    advertisingId = preferences.getString("advertisingId", "")!!
                    // Nothing stored yet, so a random UUID is created and saved; later failed
                    // lookups reuse it.
                    if (advertisingId.length == 0) {
                        advertisingId = java.util.UUID.randomUUID().toString()
                        preferences.edit().putString("advertisingId", advertisingId).apply()
                    }
                    // A failed lookup always reports tracking as not limited.
                    limitAdTracking = 0
                }
            }
        })
        t.start()
        lookupThread = t

        encodeRounds = 4
    }

    private fun urlEncode(s: String): String {
        return try {
            // URLEncoder writes spaces as "+", which is turned into %20 here; a literal plus was
            // already encoded as %2B, so it is unaffected: "a b+c" becomes "a+b%2Bc", then
            // "a%20b%2Bc".
            URLEncoder.encode(s,"utf-8").replace("+","%20")
        } catch (E: UnsupportedEncodingException) {
            s
        }
    }

    @SuppressLint("HardwareIds")
    public fun getAndroidId(context: Context): String {
        // Read from the secure settings provider on every call; nothing is cached.
        return android.provider.Settings.Secure.getString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID)
    }

    public fun fillAdTemplate(data: String, title: String, lat: String, lon: String): String {
        // Waits for the lookup thread to finish; once it has ended, join returns at once.
        lookupThread?.join()
        val appBundle      = context.packageName
        val appStoreUrl    = urlEncode(
            "${storeUrlPrefix}${appBundle}"
        )
        val ua = urlEncode(getUserAgent(context))

        // String.replace swaps every literal occurrence, and placeholders are case-sensitive, so
        // [IDFA] and [idfa] are different keys.
        var s = data.replace("[APP_BUNDLE]", appBundle)
            .replace("[APP_STOREURL]", appStoreUrl)
            .replace("[USERAGENT]", ua)

        // The timestamp is epoch milliseconds at call time, the title is encoded three times, lat
        // and lon go in as given, and [referrer_url] gets the raw package name.
        s = s.replace("[DEVICEID]", getAndroidId(context))
            .replace("[IDFA]", advertisingId)
            .replace("[timestamp]", Date().time.toString())
            .replace("[vtitle]", urlEncode(urlEncode(urlEncode(title))))
            .replace("[lat]", lat)
            .replace("[lon]", lon)
            .replace("[is-lat]", limitAdTracking.toString())
            .replace("[referrer_url]", appBundle)
            .replace("[description_url]", urlEncode(siteUrl))

        return s
    }

    public fun fillSsaiTemplate(data: String, vtitle: String, assetId: String, lat: String, lon: String): String {
        lookupThread?.join()
        var appName = context.packageName
        val packageManager = context.packageManager
        var applicationInfo: ApplicationInfo? = null
        try {
            // If the package lookup throws, applicationInfo stays null and the package name is
            // used instead of the app label.
            applicationInfo = packageManager.getApplicationInfo(appName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
        }
        appName =
            (if (applicationInfo != null) packageManager.getApplicationLabel(applicationInfo) else appName).toString()

        var userAgent = getUserAgent(context)

        var title = vtitle

        // Only these three values are encoded; the advertising id, assetId, lat and lon are
        // inserted unencoded.
        for (i in 0 until encodeRounds) {
            Log.i("SSAI", "Encode ${i}")
            appName = urlEncode(appName)
            userAgent = urlEncode(userAgent)
            title = urlEncode(title)
        }

        var s = data.replace("[appname]", appName)
            .replace("[adid]", advertisingId)
            .replace("[is-lat]", limitAdTracking.toString())
            .replace("[user-agent]", userAgent)
            .replace("[vtitle]", title)
            .replace("[assetid]", assetId)

        s = s.replace("[DEVICEID]", getAndroidId(context))
            .replace("[timestamp]", Date().time.toString())
            .replace("[lat]", lat)
            .replace("[lon]", lon)

        return s
    }

    public fun getUserAgent(context: Context): String {
        // Creates a new WebView on every call just to read its default user agent string.
        var wv = WebView(context)
        return wv.settings.userAgentString
    }
}
