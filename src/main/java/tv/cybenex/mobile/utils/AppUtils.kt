/*
 * Stateless helpers for form checks, ad timing and sizing, dp/px conversion, keyboard and
 * immersive mode, URL probing, asset properties and video type labels. Each validator returns a
 * pass flag and can also set the field's error text. shouldShowAd and getVodTypeLabel cast their
 * Context to Activity to fetch PreferenceStore through Koin, so they must receive an Activity;
 * hideSystemUi makes the same cast. The only state shared between calls is what PreferenceStore
 * holds, which shouldShowAd reads and may reset.
 */
package tv.cybenex.mobile.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import org.koin.android.ext.android.get
import tv.cybenex.mobile.R
import tv.cybenex.mobile.extras.getWindowManager
import tv.cybenex.mobile.network.PreferenceStore
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Properties
import java.util.TimeZone
import java.util.regex.Pattern
import org.json.JSONObject

object AppUtils {
    /**
     * Matches the whole text against Android's email pattern; showError only decides whether the
     * error is set, not the result.
     */
    fun validateEmail(ctx: Context, et: EditText, showError: Boolean): Boolean {
        if (!Patterns.EMAIL_ADDRESS.matcher(et.text).matches()) {
            if (showError)
                et.error = ctx.resources.getString(R.string.wrong_email)
            return false
        }
        return true
    }

    fun validateNotEmpty(ctx: Context, vararg editText: EditText, showError: Boolean = true): Boolean {
        var pass = true
        // Every field is checked even after a failure, so each empty one gets its own error;
        // whitespace-only text counts as filled.
        for (et in editText) {
            if (et.text.toString().isEmpty()) {
                pass = false
                if (showError)
                    et.error = ctx.resources.getString(R.string.reminder_empty)
            }
        }
        return pass
    }

    fun validatePassword(ctx: Context, et: EditText, showError: Boolean = true): Boolean {
        // Accepts 8 to 16 characters that are all ASCII letters or digits: "abc12345" passes,
        // "abc-1234" and "abc1234" fail.
        if (!Pattern.compile("^(?!.*[^a-zA-Z0-9]).{8,16}\$").matcher(et.text).matches()) {
            if (showError)
                et.error = ctx.resources.getString(R.string.reminder_password)
            return false
        }
        return true
    }

    fun validatePhone(ctx: Context, et: EditText, showError: Boolean): Boolean {
        // Needs exactly ten digits whose first two are each 0 or 9: "0912345678" passes,
        // "0812345678" fails.
        if (!Pattern.compile("^[09]{2}[0-9]{8}\$").matcher(et.text).matches()) {
            if (showError)
                et.error = ctx.resources.getString(R.string.wrong_email)
            return false
        }
        return true
    }

    /**
     * allowTime and now are epoch seconds, each formatted as a yyyyMMdd day in GMT+8, so string
     * order equals day order. Example: a stored 20:00 today gives true at 15:00 and false at
     * 21:00. Any later day resets the stored time to 0 and gives true. A stored time on a day
     * after today gives false.
     */
    fun shouldShowAd(ctx: Context): Boolean {
        val preference = (ctx as Activity).get<PreferenceStore>()
        val allowTime = preference.allowTime
        val now = Date().time / 1000
        Logger.logInfo("Lin", "now:" + now + ", time:" + allowTime)
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.TAIWAN)
        val sdf1 = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.TAIWAN)
        sdf.timeZone = TimeZone.getTimeZone("GMT+8")
        val allowDate = sdf.format(allowTime * 1000)
        val nowDate = sdf.format(now * 1000)
        Logger.logInfo("Lin", "now:" + nowDate + ", time:" + allowDate)

        // no stored time
        if (allowTime == 0.toLong())
            return true
        // stored time still ahead, on the same day
        if (allowTime > now && nowDate == allowDate) {
            return true
        }
        // a later day: reset the stored time
        if (nowDate.compareTo(allowDate) > 0) {
            preference.allowTime = 0
            return true
        }
        return false
    }

    /**
     * Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     * System metrics are used, not a context's.
     */
    fun dpToPx(dp: Float): Int {
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    fun pxToDp(px: Float): Float {
        return px / Resources.getSystem().displayMetrics.density
    }

    fun showKeyboard(activity: Activity, editText: EditText) {
        val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
    }

    fun hideKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // With nothing focused, a fresh unattached View supplies the window token.
        inputMethodManager.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
    }

    @Suppress("DEPRECATION")
    fun hideSystemUi(ctx: Context) {
        // Immersive sticky mode needs API 19; older versions get a raw visibility value instead.
        // ctx must be an Activity.
        if (Build.VERSION.SDK_INT >= 19) {
            (ctx as Activity).window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    )
        } else {
            (ctx as Activity).window.decorView.systemUiVisibility = 8
        }
    }

    /**
     * Performs a blocking GET, so call it off the main thread. Only status 200 counts, and any
     * exception, such as a malformed URL or a failed connection, yields false.
     */
    fun isUrlReachable(url: String): Boolean {
        var code: Int = 0
        try {
            with(URL(url).openConnection() as HttpURLConnection) {
                requestMethod = "GET"
                connect()
                code = responseCode
            }
        } catch (e: Exception) {
            code = 400
            e.printStackTrace()
        }
        return code == 200
    }

    /**
     * delayTime is in minutes and preTime in epoch milliseconds, so delayTime 5 gives true once
     * now passes preTime + 300000. The minute product uses Int arithmetic and fits only up to
     * 35791 minutes.
     */
    fun isDelayTimeOut(delayTime: Int, preTime: Long): Boolean {
        Logger.logInfo("Lin", "DelayTime:$delayTime, preTime:$preTime")
        val now = Date().time
        Logger.logInfo("Lin", "isAdDelayTimeOut:${(now > (preTime + delayTime * 1000 * 60))}")
        return (now > (preTime + delayTime * 1000 * 60))
    }

    /**
     * Reloads the asset file on every call. A missing file throws, and so does a missing key,
     * because the null from getProperty cannot be returned as String.
     */
    fun readProperty(key: String, ctx: Context): String {
        val properties = Properties()
        val assetManager = ctx.assets
        val inputStream: InputStream = assetManager.open("cybenex.properties")
        properties.load(inputStream)
        return properties.getProperty(key)
    }

    /**
     * A null activity counts as dead, so a nullable reference can be passed straight in.
     */
    fun isActivityDead(act: Activity?): Boolean {
        return act == null || act.isFinishing || act.isDestroyed
    }

    @Suppress("DEPRECATION")
    fun getAdSize(ctx: Context, adContainer: ViewGroup?): com.google.android.gms.ads.AdSize {
        // Screen metrics, used for the ad width when the container has none.
        val display: Display?
        val outMetrics = DisplayMetrics()

        // On API 30+, the context's display gives real full-screen metrics; older versions read
        // the WindowManager's default display.
        if (Build.VERSION.SDK_INT >= 30) {
            display = ctx.display
            display?.getRealMetrics(outMetrics)
        } else {
            val windowManager = ctx.getWindowManager()
            display = windowManager?.defaultDisplay
            display?.getMetrics(outMetrics)
        }

        // A container width of 0, as before layout, falls back to the screen width. A null
        // container leaves widthPixels null, so adWidth becomes 0.
        val widthPixels = if (adContainer?.width?.toFloat() == 0f) {
            outMetrics.widthPixels.toFloat()
        } else {
            adContainer?.width?.toFloat()
        }

        val density = outMetrics.density
        // Pixels to dp, truncated: 1080 px at density 2.75 gives 392.
        val adWidth = (widthPixels?.div(density))?.toInt() ?: 0
        // return ad size
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ctx, adWidth)
    }

    fun getVodTypeName(typeCode: String): String {
        // Any code not listed, such as "03" or "08", gives an empty string.
        return when (typeCode) {
            "01" -> {
                "drama"
            }
            "07" -> {
                "anime"
            }
            "06" -> {
                "celebrity"
            }
            "02" -> {
                "show"
            }
            "04" -> {
                "education"
            }
            "05" -> {
                "movie"
            }
            "09" -> {
                "shop"
            }
            else -> {
                ""
            }
        }
    }

    fun getVodTypeLabel(ctx: Context, typeCode: String): String {
        // preference.typeCode is parsed as a JSON object keyed by type code; bad JSON or a missing
        // key gives an empty string.
        val preference = (ctx as Activity).get<PreferenceStore>()
        return try {
            JSONObject(preference.typeCode).getString(typeCode)
        } catch (e: Exception) {
            ""
        }
    }
}
