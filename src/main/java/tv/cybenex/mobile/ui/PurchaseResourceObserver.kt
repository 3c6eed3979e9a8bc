/*
 * Reacts to a purchase-status result by filling the tab bar's pause icon and second title with
 * either a purchase prompt or a trial prompt. The image URL is read from the optional JSON passed
 * in. The activity and every view are reached through urlObserver.activity. In the trial branch, a
 * tap on the title depends on t.success. On success it opens a confirmation dialog that checks the
 * app version before routing the URL. Otherwise it opens a dialog that sends the user to account
 * verification.
 */
package tv.cybenex.mobile.ui

import android.content.Intent
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import org.json.JSONObject
import tv.cybenex.mobile.R
import tv.cybenex.mobile.extras.browse
import tv.cybenex.mobile.links.SiteUrls
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.AppUtils

internal class PurchaseResourceObserver(private val json: JSONObject?, private val urlObserver: UrlObserver) : Observer<Resource<String>> {
    override fun onChanged(t: Resource<String>) {
        onResource(t)
    }

    fun onResource(t: Resource<String>) {
        // Nothing in the tab bar changes unless the activity's isResultSuccess accepts the result.
        if (!urlObserver.activity.isResultSuccess(t)) return
        val data = t.data
        val url: String?
        val text: String
        // Only the exact string "false" picks the purchase branch. Null data or any other value,
        // for example "true", falls through to the trial branch.
        if (data != null && data == "false") {
            // getString throws JSONException when the key is absent, which ends this method before
            // any view is touched; a null json leaves url null.
            url = json?.getString("032")
            val option = RequestOptions().placeholder(R.drawable.player_purchase_mask_nobtn)
            // The mask image loads only while the activity is alive; the button is set up either
            // way.
            if (!AppUtils.isActivityDead(urlObserver.activity)) {
                Glide.with(urlObserver.activity).load(url).apply(option).into(urlObserver.activity.binding.tabBar.iconPause)
            }
            text = urlObserver.activity.getResources().getString(R.string.plmknow)
            urlObserver.activity.binding.tabBar.titleTwo.setText(text)
            urlObserver.activity.binding.tabBar.titleTwo.setVisibility(0)
            // setOnClickListener replaces any earlier listener on titleTwo, so the latest accepted
            // result decides what a tap does.
            urlObserver.activity.binding.tabBar.titleTwo.setOnClickListener {
                AnalyticsTracker.trackPlayerButtonClick("purchase", "channel")
                urlObserver.activity.browse(SiteUrls.purchaseUrl)
            }
        } else {
            // Uses the same views as the purchase branch but a different mask and text; only the
            // click handling differs.
            url = json?.getString("031")
            val option = RequestOptions().placeholder(R.drawable.channel_trial_mask_nobtn)
            if (!AppUtils.isActivityDead(urlObserver.activity)) {
                Glide.with(urlObserver.activity).load(url).apply(option).into(urlObserver.activity.binding.tabBar.iconPause)
            }
            text = urlObserver.activity.getResources().getString(R.string.pinqc)
            urlObserver.activity.binding.tabBar.titleTwo.setText(text)
            urlObserver.activity.binding.tabBar.titleTwo.setVisibility(0)
            urlObserver.activity.binding.tabBar.titleTwo.setOnClickListener {
                // t is captured by the listener, so success comes from the result that installed
                // this listener, not from a later one.
                if (t.success) {
                    AnalyticsTracker.trackPlayerButtonClick("experience", "channel")
                    val dialog = MaterialDialog(urlObserver.activity).apply {
                        cancelable(false)
                        title(R.string.confirm_dialog)
                        message(R.string.check_authority)
                        positiveButton(R.string.text_ok) {
                            // Each OK press starts checkAppVersion and observes its LiveData with
                            // the activity as lifecycle owner. The observer is therefore removed
                            // once the activity is destroyed.
                            urlObserver.activity.liveViewModel.checkAppVersion().observe(urlObserver.activity, object : Observer<Resource<String>> {
                                override fun onChanged(resource: Resource<String>) {
                                    if (!urlObserver.activity.isResultSuccess(resource)) return
                                    // A passing version check hands control to the activity's
                                    // checkUrlRouter. A failing one shows the server's message in
                                    // a dialog that cannot be cancelled.
                                    if (resource.success) {
                                        urlObserver.activity.checkUrlRouter()
                                    } else {
                                        val newDialog = MaterialDialog(urlObserver.activity).apply {
                                            cancelable(false)
                                            title(R.string.confirm_dialog)
                                            message(text = resource.message)
                                            positiveButton(R.string.text_ok, click = IgnoreDialogOne)
                                            show()
                                        }
                                    }
                                }
                            })
                        }
                        negativeButton(R.string.text_cancel, click = IgnoreDialogTwo)
                        show()
                    }
                } else {
                    // When the result was not a success, the user is offered account verification,
                    // which opens AccountInfoActivity. The Later button is handled by
                    // IgnoreDialogThree.
                    val dialog = MaterialDialog(urlObserver.activity).apply {
                        cancelable(false)
                        title(R.string.no_auth_dialog)
                        message(R.string.verified_account_info)
                        positiveButton(R.string.go_verified_auth) {
                            AnalyticsTracker.trackPlayerButtonClick("verify", "channel")
                            urlObserver.activity.startActivity(Intent(urlObserver.activity, AccountInfoActivity::class.java))
                        }
                        negativeButton(R.string.text_later, click = IgnoreDialogThree)
                        show()
                    }
                }
            }
        }
    }
}
