/*
 * execute reads four container values by key and parses each value's string form with Gson as a
 * list of AdTag. It passes the four lists to the AdPriority constructor, writes the result as JSON
 * under PREF_KEY_AD_PRIORITY, then logs it. An exception in any step is caught inside execute and
 * does not reach the caller.
 */
package tv.cybenex.mobile.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.tagmanager.CustomTagProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tv.cybenex.mobile.MainApplication
import tv.cybenex.mobile.data.model.AdPriority
import tv.cybenex.mobile.data.model.AdTag

/**
 * Tag Manager custom tag that turns four ad-tag lists from the container into one AdPriority and
 * stores it as JSON in the "cybenex" preferences.
 */
class GtmAdPriority : CustomTagProvider {
    override fun execute(value: Map<String, Any>?) {
        try {
            // A null map or a missing key leaves that list null rather than empty; the value's
            // toString() must be JSON text for an AdTag array, or Gson throws and the catch below
            // ends the call.
            val premiumVideoTags: ArrayList<AdTag>? = value?.get("banner300x250")?.let {
                Gson().fromJson<ArrayList<AdTag>>(
                        it.toString(),
                        object : TypeToken<ArrayList<AdTag>>() {}.type
                )
            }

            val freeVideoTags: ArrayList<AdTag>? = value?.get("pauseBanner")?.let {
                Gson().fromJson<ArrayList<AdTag>>(
                        it.toString(),
                        object : TypeToken<ArrayList<AdTag>>() {}.type
                )
            }

            val liveBannerAdTags: ArrayList<AdTag>? = value?.get("bottomBanner")?.let {
                Gson().fromJson<ArrayList<AdTag>>(
                        it.toString(),
                        object : TypeToken<ArrayList<AdTag>>() {}.type
                )
            }

            val vodAdTags: ArrayList<AdTag>? = value?.get("interstitial")?.let {
                Gson().fromJson<ArrayList<AdTag>>(
                        it.toString(),
                        object : TypeToken<ArrayList<AdTag>>() {}.type
                )
            }

            // The arguments are positional, so the lists go in the order pauseBanner,
            // banner300x250, interstitial, bottomBanner, not the order in which they were read.
            val adPriority = AdPriority(
                    freeVideoTags,
                    premiumVideoTags,
                    vodAdTags,
                    liveBannerAdTags
            )

            val sharedPrefs: SharedPreferences = MainApplication.context
                    .getSharedPreferences("cybenex", Context.MODE_PRIVATE)

            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the log below may run before the disk write; the JSON text is built a
            // second time for the log.
            sharedPrefs.edit().putString("PREF_KEY_AD_PRIORITY", Gson().toJson(adPriority)).apply()

            Logger.instance.logInfo(
                    "GtmAdPriority",
                    "Saved ${Gson().toJson(adPriority)}"
            )
        } catch (e: Exception) {

        }
    }
}
