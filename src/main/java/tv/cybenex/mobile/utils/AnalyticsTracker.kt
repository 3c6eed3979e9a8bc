/*
 * Forwards user actions in the app to Firebase Analytics from a single shared object. Each public
 * track method picks an event name, either a Firebase constant or a fixed string, and fills its
 * parameters in a builder lambda. Every track method then passes through the private sendEvent,
 * which turns that builder into a Bundle, logs it with Firebase and writes a local log line. init
 * must run before any other call, because every path reaches mFirebase and reading it unset throws
 * UninitializedPropertyAccessException. Most events share the item_name and from parameter pair.
 */
package tv.cybenex.mobile.utils

import android.app.Activity
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import tv.cybenex.player.AnalyticData

object AnalyticsTracker {
    /**
     * Returns the object itself, so callers can write AnalyticsTracker.instance and get the same
     * singleton.
     */
    val instance get() = this

    /**
     * Only init assigns this here, and every track method and setUserId read it. Before init runs,
     * any of them throws UninitializedPropertyAccessException.
     */
    lateinit var mFirebase: FirebaseAnalytics

    fun init(context: Context) {
        // Uses the application context so this long-lived singleton holds no reference to a
        // short-lived Activity passed in by a caller.
        mFirebase = FirebaseAnalytics.getInstance(context.applicationContext)
    }

    fun setUserId(id: String) {
        // Sets the user id on the Firebase instance, so it is tied to events logged after this
        // call.
        mFirebase.setUserId(id)
    }

    fun trackScreen(activity: Activity, name: String) {
        sendEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            // The screen class comes from the runtime class of the Activity, not from the name
            // argument. Two screens in one Activity therefore share a class value and differ only
            // by name.
            param(FirebaseAnalytics.Param.SCREEN_CLASS, activity.javaClass.simpleName)
            param(FirebaseAnalytics.Param.SCREEN_NAME, name)
        }
    }

    fun trackContentScreen(
        activity: Activity, name: String, contentId: String,
        contentVendor: String, memo: String
    ) {
        sendEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_CLASS, activity.javaClass.simpleName)
            param(FirebaseAnalytics.Param.SCREEN_NAME, name)
            param("ContentID", contentId)
            // Category is fixed to "channel" here, while trackEpisodeScreen takes it from the
            // caller.
            param("Category", "channel")
            param("ContentVendor", contentVendor)
            param("Memo", memo)
        }
    }

    fun trackEpisodeScreen(
        activity: Activity, name: String, contentId: String, episode: String,
        category: String, type: String, contentVendor: String, memo: String
    ) {
        sendEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_CLASS, activity.javaClass.simpleName)
            param(FirebaseAnalytics.Param.SCREEN_NAME, name)
            param("ContentID", contentId)
            param("Episode", episode)
            param("Category", category)
            param("Type", type)
            param("ContentVendor", contentVendor)
            param("Memo", memo)
        }
    }

    fun trackPlayerButtonClick(name: String, from: String) {
        // Same parameters as trackPlayerFuncClick; only the event name tells the two apart.
        sendEvent("player_button_click") {
            param("item_name", name)
            param("from", from)
        }
    }

    fun trackPlayerFuncClick(name: String, from: String) {
        sendEvent("player_func_click") {
            param("item_name", name)
            param("from", from)
        }
    }

    fun trackSessionAlive() {
        // Passes no block, so the default empty lambda runs and Firebase receives an empty
        // parameter bundle.
        sendEvent("session_alive")
    }

    fun trackPurchaseClick() {
        sendEvent("purchase_click")
    }

    fun trackOpenNotify() {
        sendEvent("openNotify")
    }

    fun trackQrcodeLogin() {
        sendEvent("qrcode_login")
    }

    fun trackQrcodeOpen() {
        sendEvent("qrcode_open")
    }

    fun trackSignUp(method: String) {
        sendEvent(FirebaseAnalytics.Event.SIGN_UP) {
            param(FirebaseAnalytics.Param.METHOD, method)
        }
    }

    fun trackSignUpLeave() {
        sendEvent("sign_up_leave")
    }

    fun trackSearchClick(title: String, type: String, from: String) {
        sendEvent("search_click") {
            param("item_name", title)
            param("type", type)
            param("from", from)
        }
    }

    fun trackSearchKeywordClick(keyword: String) {
        sendEvent("search_keyword_click") {
            param("item_name", keyword)
        }
    }

    fun trackSearchMore(keyword: String, from: String) {
        sendEvent("search_more") {
            param("item_name", keyword)
            param("from", from)
        }
    }

    fun trackSearchFilter(keyword: String, type: String) {
        sendEvent("search_filter") {
            param("item_name", keyword)
            param("type", type)
        }
    }

    fun trackSearchResult(keyword: String) {
        sendEvent("search_result") {
            param("item_name", keyword)
        }
    }

    fun trackBanner(url: String) {
        sendEvent("banner") {
            param("item_name", url)
        }
    }

    fun trackVodContentMore(vodName: String, from: String) {
        sendEvent("vod_contentmore_click") {
            param("item_name", vodName)
            param("from", from)
        }
    }

    fun trackVodEpisodeClick(vodName: String, from: String) {
        sendEvent("vod_episode_click") {
            param("item_name", vodName)
            param("from", from)
        }
    }

    fun trackVodFilterClick(typeName: String, category: String) {
        sendEvent("vod_filter_click") {
            // The type name goes into item_name and the category into from, so reports read from
            // as the category.
            param("item_name", typeName)
            param("from", category)
        }
    }

    fun trackVodClick(vodName: String, category: String) {
        sendEvent("vod_click") {
            param("item_name", vodName)
            param("from", category)
        }
    }

    fun trackVodMoreClick(typeName: String, category: String) {
        sendEvent("vod_more_click") {
            param("item_name", typeName)
            param("from", category)
        }
    }

    fun trackVodRecommendClick(vodName: String) {
        sendEvent("vod_recommend_click") {
            param("item_name", vodName)
        }
    }

    fun trackWelcomeClick() {
        sendEvent("welcome_click")
    }

    fun trackCelebrityVodClick(vodName: String) {
        // Uses the same vod_click event name as trackVodClick, with from fixed to "Celebrity".
        // Both calls land under one event and differ only by that value.
        sendEvent("vod_click") {
            param("item_name", vodName)
            param("from", "Celebrity")
        }
    }

    fun trackVodHomeClick(vodName: String, unitName: String) {
        sendEvent("vod_home_click") {
            param("item_name", vodName)
            // from is always "Celebrity" here, whatever screen calls this.
            param("from", "Celebrity")
            param("unit_name", unitName)
        }
    }

    fun trackCelebrityPromoClick(promoTitle: String, vodName: String, unitName: String) {
        // The event name is built from the promo title. For example, promoTitle "Top" gives
        // "Celebrity_Top_click", so each title becomes a separate event. item_name joins the two
        // names with one space: "Drama" and "EP1" give "Drama EP1".
        sendEvent("Celebrity_${promoTitle}_click") {
            param("item_name", "$vodName $unitName")
        }
    }

    fun trackShowRelated(vodName: String, unitName: String) {
        sendEvent("show_related") {
            param("item_name", vodName)
            param("from", "Celebrity")
            param("unit_name", unitName)
        }
    }

    fun trackChannelBanner(url: String) {
        sendEvent("channel_banner") {
            param("item_name", url)
        }
    }

    fun trackChannelButtonClick(name: String, from: String? = null) {
        sendEvent("channel_button_click") {
            param("item_name", name)
            // The from key is added only when a value is given. A null from leaves the key out of
            // the bundle rather than sending an empty value.
            from?.let { param("from", it) }
        }
    }

    fun trackChannelPlay(name: String, from: String) {
        sendEvent("channel_play") {
            param("item_name", name)
            param("from", from)
        }
    }

    fun trackChannelFavClick(name: String, from: String) {
        sendEvent("channel_fav_click") {
            param("item_name", name)
            param("from", from)
        }
    }

    fun trackChannelJump(title: String, from: String) {
        sendEvent("channel_jump") {
            param("item_name", title)
            param("from", from)
        }
    }

    fun trackChannelProgramClick(title: String, from: String) {
        sendEvent("channel_program_click") {
            param("item_name", title)
            param("from", from)
        }
    }

    fun trackCrownVodClick(from: String, itemName: String) {
        sendEvent("crown_vod_click") {
            param("item_name", itemName)
            param("from", from)
        }
    }

    fun trackCrownVodShow(from: String, itemName: String) {
        sendEvent("crown_vod_show") {
            param("item_name", itemName)
            param("from", from)
        }
    }

    fun trackFeaturesClick(itemName: String) {
        sendEvent("features_click") {
            param("item_name", itemName)
        }
    }

    fun trackHomeCategoriesClick(name: String) {
        sendEvent("home_categories_click") {
            param("item_name", name)
        }
    }

    fun trackHomeExpandClick() {
        sendEvent("home_expand_click")
    }

    fun trackHomeGlanceClick(title: String) {
        sendEvent("home_glance_click") {
            param("item_name", title)
        }
    }

    fun trackLaunch() {
        sendEvent("launch")
    }

    fun trackLogin(method: String) {
        sendEvent(FirebaseAnalytics.Event.LOGIN) {
            param(FirebaseAnalytics.Param.METHOD, method)
        }
    }

    fun trackOutsideLogin(from: String) {
        sendEvent("outside_login") {
            param("from", from)
        }
    }

    // The event name itself is supplied by the player data
    fun trackContentPlay(
        contentId: String, contentTitle: String, category: String,
        contentVendor: String, data: AnalyticData
    ) {
        // Unlike the other methods, the name comes from data, so one method can log several event
        // names.
        sendEvent(data.getEvent()) {
            param("ContentID", contentId)
            param("ContentTitle", contentTitle)
            // Seq is converted with toString, so Firebase receives it as a string parameter, not a
            // number.
            param("Seq", data.getSeq().toString())
            param("Category", category)
            param("ContentVendor", contentVendor)
            param("Type", data.getType())
            param("Tag", data.getTagId())
            param("AdVendor", data.getVendor())
            // Memo takes the project value from the player data. In the screen methods, the caller
            // passes memo directly.
            param("Memo", data.getProject())
        }
    }

    fun trackArticleClick(title: String, from: String) {
        sendEvent("article_click") {
            param("item_name", title)
            param("from", from)
        }
    }

    fun trackArticleListMore(title: String) {
        sendEvent("article_list_more_click") {
            // The title is stored under from, not item_name, which differs from trackArticleMore.
            param("from", title)
        }
    }

    fun trackArticleMore(title: String) {
        sendEvent("article_more_click") {
            param("item_name", title)
        }
    }

    /**
     * Shared by every track method. block defaults to an empty lambda, so events without
     * parameters can omit it.
     */
    private fun sendEvent(action: String, block: ParametersBuilder.() -> Unit = {}) {
        // A new builder is made on each call, so parameters never carry over from one event to the
        // next. apply runs the caller's lambda on it before the bundle is read.
        val builder = ParametersBuilder().apply(block)
        val data = builder.bundle
        // The action string goes to Firebase exactly as passed in, with no check on length or
        // characters.
        mFirebase.logEvent(action, data)

        // Only the event name goes to the local log, not its parameters. The dashed line after it
        // separates entries in the output.
        Logger.logVerbose("Analytics", "event: $action")
        Logger.logInfo("Analytics", "------------------------------------------------")
    }
}
