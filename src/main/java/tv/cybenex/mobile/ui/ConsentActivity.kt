/*
 * Shows a consent screen whose title and subtitle text carry tappable links, and stores consent in
 * the injected PreferenceStore when the button is pressed. The "uri" extra read in onCreate
 * decides where the button leads, either the main screen or the pending link, and the activity
 * finishes in both cases.
 */
package tv.cybenex.mobile.ui

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.databinding.DataBindingUtil
import org.koin.android.ext.android.inject
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.BaseActivity
import tv.cybenex.mobile.databinding.PromoBinding
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.utils.PushUtils

class ConsentActivity : BaseActivity() {

    private lateinit var binding: PromoBinding
    private val viewModel: PreferenceStore by inject()
    /**
     * Stays empty unless the launching intent carries a non-empty "uri" string, so an empty extra
     * also leads to the main screen.
     */
    private var uri = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_consent)
        // LinkMovementMethod is what makes links in this text respond to taps.
        binding.title.movementMethod = LinkMovementMethod.getInstance()
        binding.subtitle.movementMethod = LinkMovementMethod.getInstance()
        intent.extras?.getString("uri")?.run {
            if (isNotEmpty()) uri = this
        }
        binding.button.setOnClickListener {
            // Consent is saved before either branch runs, so both destinations see it already set.
            viewModel.isConsent = true
            // Without a pending link the main screen opens, otherwise the link is routed
            if (uri.isEmpty()) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                PushUtils.routeUrl(this, uri, true)
                finish()
            }
        }
    }
}
