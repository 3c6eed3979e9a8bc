/*
 * Applies the result of a channel URL request to LiveNewActivity. When the result carries data, it
 * clears the error state, titles the player with the channel number and name, and stores the
 * UrlResult. Then, depending on allowTime and AppUtils.shouldShowAd, it either starts routing with
 * an optional interstitial or sets up the controls without ads. When the resource reports failure
 * with a message, it pauses the player, shows the error state and handles the message code using
 * the saved account JSON: a purchase check, a login prompt, an image, or an error report with a
 * one-shot retry.
 */
package tv.cybenex.mobile.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import org.json.JSONException
import org.json.JSONObject
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.UrlResult
import tv.cybenex.mobile.data.room.entity.ChannelEntity
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.AppUtils
import tv.cybenex.mobile.utils.Logger
import java.util.Date

class UrlObserver(
    private val channel: ChannelEntity,
    val activity: LiveNewActivity
) : Observer<Resource<UrlResult>> {

    override fun onChanged(resource: Resource<UrlResult>?) {
        onUrlResource(resource)
    }

    private fun onUrlResource(resource: Resource<UrlResult>?) {
        // Both paths below run only when isResultSuccess accepts the resource, and a null resource
        // throws at the !!. The two ifs are independent, so a resource that has data and has
        // success set to false runs both.
        if (activity.isResultSuccess(resource!!)) {
            resource.data?.let { result ->
                activity.needRefresh = true
                activity.liveManager.apply {
                    showError = false
                }
                // Hides titleTwo, which the 01 failure branch makes visible.
                activity.binding.tabBar.titleTwo.visibility = View.GONE
                activity.liveManager.apply {
                    title = "${channel.no} ${channel.name}"
                }
                activity.urlResult = result
                Logger.logInfo("Lin", "getUrl")
                // An allowTime of -1 skips the ad deadline and the session check, and the
                // interstitial still follows isPlayAd.
                if (result.allowTime != -1) {
                    if (AppUtils.shouldShowAd(activity)) {
                        // The deadline is set only while the stored value is 0, so later results
                        // don't move it: with the clock at 1,000,000 s and an allowTime of 600, it
                        // becomes 1,000,600.
                        if (activity.liveViewModel.getAdTimestamp() == 0L) {
                            val timestamp = Date().time /1000
                            activity.liveViewModel.setAdTimestamp(timestamp + activity.urlResult!!.allowTime)
                        }
                        if (result.isPlayAd) {
                            activity.showInterstitialAd()
                        }
                        // The interstitial is requested before checkUrlRouter, and
                        // scheduleSessionCheck runs only on this ad path.
                        activity.checkUrlRouter()
                        activity.scheduleSessionCheck()
                    } else {
                        // This local shadows the observed channel, so the analytics use the
                        // activity's current channel, which must be non-null.
                        val channel = activity.channel!!
                        AnalyticsTracker.trackContentScreen(
                            activity,
                            channel.name,
                            channel.assetId,
                            channel.vendor,
                            "adv=N;Msg=01"
                        )
                        activity.setupChannelControls()
                    }
                } else {
                    if (result.isPlayAd) {
                        activity.showInterstitialAd()
                    }
                    activity.checkUrlRouter()
                }
            }
            // Failure handling needs a message, so a failed resource with no message changes
            // nothing here.
            if (!resource.success) {
                resource.message?.let { message ->
                    val channel = activity.channel!!
                    AnalyticsTracker.trackContentScreen(
                        activity,
                        channel.name,
                        channel.assetId,
                        channel.vendor,
                        "adv=N;Msg=$message"
                    )
                    // json stays null when the saved account is not valid JSON, so every code
                    // below has to cope with a missing object.
                    var json: JSONObject? = null
                    val player = activity.player
                    // Playback pauses before the error state shows, and nothing is paused while
                    // there is no player.
                    player?.pause()

                    activity.liveManager.showError = true
                    // this.channel is written out because the local channel above shadows the
                    // observed one.
                    activity.liveManager.title = "${this.channel.no} ${this.channel.name}"
                    activity.liveManager.showLoading = false
                    // This handler only closes the channel list, and the default branch replaces
                    // it with a retry handler.
                    activity.binding.tabBar.iconPause.setOnClickListener {
                        if (activity.liveManager.showChannelList) {
                            activity.liveManager.showChannelList = false
                        }
                    }
                    try {
                        json = JSONObject(activity.liveViewModel.getSavedAccount())
                    } catch (e: JSONException) {
                    }

                    // For codes 01, 02 and any unrecognised code, the image URL is looked up using
                    // the code itself as the key.
                    when (message) {
                        "03" -> {
                            // Code 03 passes the saved account and this observer to
                            // PurchaseResourceObserver for the init-data result.
                            activity.liveViewModel.fetchInitData().observe(
                                activity,
                                PurchaseResourceObserver(json, this)
                            )
                        }
                        "01" -> {
                            // optString returns the null fallback when the key is absent, so url
                            // is null whenever json is null or has no 01 entry.
                            val url = json?.optString(message, null)
                            val options = RequestOptions()
                                .error(2131231183)
                            // Glide.with rejects a destroyed activity, so the load is skipped in
                            // that case.
                            if (!AppUtils.isActivityDead(activity)) {
                                Glide.with(activity)
                                    .load(url)
                                    .apply(options)
                                    .into(activity.binding.tabBar.iconPause)
                            }
                            activity.binding.tabBar.titleTwo.text =
                                activity.resources.getString(2131886595)
                            activity.binding.tabBar.titleTwo.visibility = View.VISIBLE
                            activity.binding.tabBar.titleTwo.setOnClickListener {
                                AnalyticsTracker.trackPlayerButtonClick("login", "channel")
                                val intent = Intent(activity, LoginActivity::class.java)
                                intent.putExtra("EXTRA_KEY_FROM_LIVE", true)
                                activity.startActivity(intent)
                            }
                        }
                        "02" -> {
                            val url = json?.optString(message, null)
                            val options = RequestOptions()
                                .error(2131231187)
                            if (!AppUtils.isActivityDead(activity)) {
                                Glide.with(activity)
                                    .load(url)
                                    .apply(options)
                                    .into(activity.binding.tabBar.iconPause)
                            }
                        }
                        else -> {
                            // has() guards getString, which throws for a missing key, and without
                            // a URL the local error mask is shown directly.
                            if (json != null && json.has(message)) {
                                val url = json.getString(message)
                                val options = RequestOptions()
                                    .error(R.drawable.img_player_error_mask)
                                if (!AppUtils.isActivityDead(activity)) {
                                    Glide.with(activity)
                                        .load(url)
                                        .apply(options)
                                        .into(activity.binding.tabBar.iconPause)
                                }
                            } else {
                                activity.binding.tabBar.iconPause.setImageResource(R.drawable.img_player_error_mask)
                            }
                            activity.liveManager.showLoading = false
                            // Only codes other than 01, 02 and 03 are reported through
                            // reportChannelError.
                            activity.liveViewModel
                                .reportChannelError(message, channel)
                                .observe(activity, StringEventObserver)
                            // The retry handler clears sendStats, retries through
                            // hideChatAndRetry, and then removes itself, so one tap triggers one
                            // retry.
                            activity.binding.tabBar.iconPause.setOnClickListener {
                                AnalyticsTracker.trackPlayerButtonClick("error", "channel")
                                if (activity.liveManager.showChannelList) {
                                    activity.liveManager.showChannelList = false
                                }
                                activity.sendStats = false
                                activity.hideChatAndRetry()
                                activity.binding.tabBar.iconPause.setOnClickListener(null)
                            }
                        }
                    }
                }
            }
        }
    }
}
