/*
 * Turns a link string into an Intent by its scheme, path segments and query parameters, then
 * starts it. routeUrl hands app links to routeApp and web links to routeSite; both build intents
 * through main, live, article and vod, so each screen's extras are set in one place. A link that
 * yields no intent is dropped unless it is user-initiated.
 */
package tv.cybenex.mobile.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import org.koin.core.context.GlobalContext
import tv.cybenex.mobile.links.SiteUrls
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.ui.ArticleActivity
import tv.cybenex.mobile.ui.CelebrityActivity
import tv.cybenex.mobile.ui.CelebrityPlayerActivity
import tv.cybenex.mobile.ui.LiveNewActivity
import tv.cybenex.mobile.ui.MainActivity
import tv.cybenex.mobile.ui.VodInnerActivity
import tv.cybenex.mobile.ui.WebViewActivity

/**
 * Deep-link router: opens the screen that shows a link (push messages, banners, notice image,
 * QR codes, pages in web views). Link shapes (UrlTestActivity lists examples):
 * cybenex://channel/live/{assetId}, cybenex://article/{id}, cybenex://vod/{type}[/{vodNo}[/{seq}]],
 * and site pages by path: /article/{id}, /channel, /channel_sub.html?channelSet_id&asset_id&channel_id,
 * /{vodType}[/{vodNo}[/{seq}]], /featured, /classicfeatured, /celebrity.html,
 * /celebrity_sub.html?fsVOD_NO&SEQ, /celebrity_personal.html?fsVOD_NO. Any other web address opens
 * in WebViewActivity. isUserInitiated marks a link that arrives from outside the running screens
 * (push, consent): the opened screen then returns to MainActivity on back (EXTRA_KEY_FROM_BACKGROUND),
 * and such a link that is none of these opens MainActivity.
 */
object PushUtils {
    val instance get() = this

    /** VOD type names in links, by the type codes AppUtils.getVodTypeName gives. */
    private val vodTypeCodes = mapOf("drama" to "01", "show" to "02", "education" to "04", "movie" to "05",
        "celebrity" to "06", "anime" to "07", "shop" to "09")

    @JvmStatic
    @JvmOverloads
    fun routeUrl(context: Context?, url: String?, isUserInitiated: Boolean = false) {
        if (context == null || url.isNullOrBlank()) return
        val uri = Uri.parse(url.trim())
        // Empty segments are filtered out so the indexes below count only named parts.
        val segments = uri.pathSegments.filter { it.isNotEmpty() }
        // The scheme is compared in lower case; any scheme other than cybenex, http or https gives
        // null. A null here or from routeSite means a silent return for in-app links and main page
        // 0 for user-initiated ones.
        val intent = when (uri.scheme?.lowercase()) {
            "cybenex" -> routeApp(context, uri.host ?: "", segments)
            "http", "https" -> routeSite(context, uri, segments)
            else -> null
        } ?: if (isUserInitiated) main(context, 0) else return
        // MainActivity never gets the from-background flag; every other screen gets it, false when
        // the link came from inside the app.
        if (intent.component?.className != MainActivity::class.java.name) {
            intent.putExtra("EXTRA_KEY_FROM_BACKGROUND", isUserInitiated)
        }
        // Starting an activity from a non-activity context, such as a receiver or the application,
        // needs a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Links that a web page hands to the app (channel_sub.html, celebrity_sub.html ...). */
    @JvmStatic
    fun openUrl(activity: Activity, url: String) = routeUrl(activity, url, false)

    private fun routeApp(context: Context, host: String, segments: List<String>): Intent? = when (host) {
        "channel" -> if (segments.size >= 2 && segments[0] == "live") live(context, segments[1], -1, -1) else main(context, 3)
        "article" -> segments.firstOrNull()?.let { article(context, it) } ?: main(context, 0)
        "vod" -> vod(context, segments)
        else -> main(context, 0)
    }

    private fun routeSite(context: Context, uri: Uri, segments: List<String>): Intent? {
        // A site address with no path, such as the bare home page, opens main page 0.
        val first = segments.firstOrNull()?.lowercase() ?: return main(context, 0)
        return when {
            first == "article" && segments.size >= 2 -> article(context, segments[1])
            first == "channel" -> main(context, 3)
            // A missing asset_id becomes an empty string and a missing or non-numeric id becomes
            // -1.
            first == "channel_sub.html" -> live(context, uri.getQueryParameter("asset_id") ?: "",
                uri.getQueryParameter("channelSet_id")?.toIntOrNull() ?: -1,
                uri.getQueryParameter("channel_id")?.toIntOrNull() ?: -1)
            // celebrity.html loses its suffix to become the type celebrity; with a single segment
            // vod opens the VOD tab on that category.
            first == "featured" || first == "celebrity.html" -> vod(context, listOf(first.removeSuffix(".html")))
            first == "classicfeatured" -> vod(context, listOf(first))
            // Without fsVOD_NO these two pages yield null, which routeUrl treats like an unknown
            // scheme.
            first == "celebrity_sub.html" -> uri.getQueryParameter("fsVOD_NO")?.let {
                Intent(context, CelebrityPlayerActivity::class.java).putExtra("EXTRA_KEY_VOD_NO", it)
                    .putExtra("EXTRA_KEY_SEQ", uri.getQueryParameter("SEQ")?.toIntOrNull() ?: -1)
            }
            first == "celebrity_personal.html" -> uri.getQueryParameter("fsVOD_NO")?.let {
                Intent(context, CelebrityActivity::class.java).putExtra("EXTRA_KEY_VOD_NO", it)
            }
            // A path whose first part is a known VOD type name is routed like an app vod link,
            // e.g. /drama/123/4.
            vodTypeCodes.containsKey(first) -> vod(context, segments)
            else -> Intent(context, WebViewActivity::class.java).putExtra("EXTRA_KEY_PAGE_URL", uri.toString())
                .putExtra("EXTRA_KEY_TITLE", "")
        }
    }

    /**
     * CLEAR_TOP brings back an existing MainActivity by closing the screens above it; the page
     * index selects its tab.
     */
    private fun main(context: Context, page: Int) =
        Intent(context, MainActivity::class.java).putExtra("EXTRA_KEY_PAGE", page)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

    private fun live(context: Context, assetId: String, setId: Int, channelId: Int) =
        Intent(context, LiveNewActivity::class.java).putExtra("EXTRA_KEY_ASSET_ID", assetId)
            .putExtra("EXTRA_KEY_SET_ID", setId).putExtra("EXTRA_KEY_CHANNEL_ID", channelId)

    /** The article page is the site's base URL, the stored article path and the id, as the news lists build it. */
    private fun article(context: Context, id: String): Intent {
        // When Koin has not started or has no PreferenceStore, the path falls back to empty and
        // the URL is the base plus the id.
        val path = GlobalContext.getOrNull()?.get<PreferenceStore>()?.articlePath ?: ""
        return Intent(context, ArticleActivity::class.java).putExtra("EXTRA_KEY_ARTICLE_ID", id)
            .putExtra("EXTRA_KEY_PAGE_URL", SiteUrls.baseUrl + path + id)
    }

    /**
     * {type} alone opens the VOD tab (classic* the classic tab) on the category named {type}
     * (EXTRA_KEY_VOD_TYPE, read by VodHomeFragment/VodClassicFragment); with {vodNo} the VOD itself.
     */
    private fun vod(context: Context, segments: List<String>): Intent {
        val type = segments.firstOrNull()?.lowercase() ?: ""
        // No second segment means no VOD: /classicfeatured opens main page 2, /drama opens page 1,
        // each with the lower-cased type.
        val vodNo = segments.getOrNull(1) ?: return main(context, if (type.startsWith("classic")) 2 else 1)
            .putExtra("EXTRA_KEY_VOD_TYPE", type)
        return Intent(context, VodInnerActivity::class.java).putExtra("EXTRA_KEY_VOD_NO", vodNo)
            .putExtra("EXTRA_KEY_VOD_TYPE", vodTypeCodes[type] ?: "01")
            .putExtra("EXTRA_KEY_SEQ", segments.getOrNull(2)?.toIntOrNull() ?: -1)
    }
}
