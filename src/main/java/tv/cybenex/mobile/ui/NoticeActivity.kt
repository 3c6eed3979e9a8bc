/*
 * Shows an image loaded by Glide from a URL passed as an activity extra. Tapping the image opens
 * the linked URL, and the cancel button closes the screen. The binding is set in onCreate, and the
 * image view must not be used before that.
 */
package tv.cybenex.mobile.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.BaseActivity
import tv.cybenex.mobile.databinding.ThumbnailBinding
import tv.cybenex.mobile.extras.bindActivityExtra
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.PushUtils

class NoticeActivity : BaseActivity() {

    private lateinit var binding: ThumbnailBinding

    private val newsLink: String
        by bindActivityExtra("EXTRA_KEY_NEWS_LINK")

    private val newsImageUrl: String
        by bindActivityExtra("EXTRA_KEY_NEWS_IMAGE_URL")

    /**
     * Dispatched by view id. If the link is empty, tapping the image does nothing: no click is
     * tracked and no route is attempted.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.cancelBtn -> {
                finish()
            }
            R.id.newsImage -> {
                if (newsLink.isNotEmpty()) {
                    AnalyticsTracker.instance.trackWelcomeClick()
                    PushUtils.instance.routeUrl(this, newsLink, false)
                }
            }
        }
    }

    /**
     * Called only for configuration changes the activity handles itself, without being recreated.
     * It reloads the same image into the view and relies on the binding set in onCreate.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Glide.with(this)
            .load(newsImageUrl)
            .into(binding.image)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_notice)

        Glide.with(this)
            .load(newsImageUrl)
            .into(binding.image)
    }
}
