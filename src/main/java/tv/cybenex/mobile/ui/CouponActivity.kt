/*
 * Redeems a coupon code that is guarded by an image captcha. The captcha is loaded from the site
 * into binding.clearIcon on each onStart, when the fetch button is pressed, and after a failed
 * redemption. The redeem button sends the entered code and captcha to CouponViewModel and watches
 * the returned LiveData through CouponObserver. On success a dialog shows the purchase name and
 * expiry time, and closing it finishes the activity. On failure a dialog shows the error message
 * and a new captcha is loaded.
 */
package tv.cybenex.mobile.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.ToolbarBaseActivity
import tv.cybenex.mobile.data.model.CouponData
import tv.cybenex.mobile.databinding.ActivitySearchBinding
import tv.cybenex.mobile.links.SiteUrls
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.viewmodel.CouponViewModel
import java.util.Date

class CouponActivity : ToolbarBaseActivity() {

    private val viewModel: CouponViewModel by viewModel()
    private lateinit var binding: ActivitySearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon)
        navigateBack()
        AnalyticsTracker.trackScreen(this, "member-coupon")
    }

    override fun onStart() {
        super.onStart()
        // Because this runs in onStart rather than onCreate, returning to the screen also fetches
        // a new captcha image.
        loadCaptcha()
    }

    /**
     * Kept private but still reachable from CouponObserver, since a nested class may call private
     * members of its outer class.
     */
    private fun loadCaptcha() {
        // The timestamp keeps each captcha request from being served from cache
        Glide.with(this)
            .load("${SiteUrls.siteHome}/ValidateCode.aspx?t=${Date().time}")
            .into(binding.clearIcon)
    }

    fun onClick(view: View) {
        when (view.id) {
            // The captcha reloads only when shouldAllowClick() returns true.
            R.id.fetchBtn -> if (shouldAllowClick()) loadCaptcha()
            R.id.redeemCode -> {
                val code = binding.usernameInput.text.toString()
                val captcha = binding.passwordInput.text.toString()
                // Each tap calls redeemCoupon again and attaches a new observer to the LiveData it
                // returns, bound to this activity's lifecycle.
                viewModel.redeemCoupon(code, captcha).observe(this, CouponObserver(this))
            }
        }
    }

    /**
     * Declared as a nested class rather than an inner one, so it reaches the activity only through
     * the reference passed in.
     */
    private class CouponObserver(private val activity: CouponActivity) : Observer<Resource<CouponData>> {
        override fun onChanged(resource: Resource<CouponData>) {
            // When handleResource returns false, nothing below runs for this update.
            if (!activity.handleResource(resource)) return
            if (resource.isSuccess) {
                // A success whose data is null shows no dialog, and the activity stays open.
                resource.data?.run {
                    // Since the dialog cannot be cancelled, its positive button is the only way to
                    // close it, and that button finishes the activity.
                    MaterialDialog(activity)
                        .cancelable(false)
                        .title(R.string.coupon_redeem_success_title)
                        .message(null, activity.getString(R.string.coupon_redeem_success, purchaseName, expireTime), null)
                        .positiveButton { activity.finish() }
                        .show()
                }
            } else {
                MaterialDialog(activity)
                    .title(R.string.coupon_redeem_failure_title)
                    .message(null, resource.message, null)
                    .positiveButton { }
                    .show()
                // After a failure a fresh image is loaded, so the next attempt is made against a
                // new captcha.
                activity.loadCaptcha()
            }
        }
    }
}
