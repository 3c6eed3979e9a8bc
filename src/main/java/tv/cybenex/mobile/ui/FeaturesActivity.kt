/*
 * Shows the features screen: a header carrying the app version and a title message, above a
 * vertical list whose entries come from FeaturesViewModel. onCreate wires the binding, the adapter
 * and three LiveData observers once. onStart asks the view model to refresh, and the observers
 * push each result into the adapter or the header. A tapped item reaches openFeature, which picks
 * its action by comparing the item title with string resources. A hidden area flips the debug flag
 * after six taps, and onClickMember opens the login screen only for signed-out users.
 */
package tv.cybenex.mobile.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.ToolbarBaseActivity
import tv.cybenex.mobile.data.model.FeaturesItem
import tv.cybenex.mobile.links.SiteUrls
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.databinding.HeaderBinding
import tv.cybenex.mobile.extras.browse
import tv.cybenex.mobile.extras.toast
import tv.cybenex.mobile.ui.adapter.FeaturesAdapter
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.viewmodel.FeaturesViewModel

class FeaturesActivity : ToolbarBaseActivity() {
    /**
     * Resolved lazily through Koin's viewModel delegate, so the instance is scoped to this
     * activity.
     */
    private val viewModel by viewModel<FeaturesViewModel>()

    private lateinit var binding: HeaderBinding
    private lateinit var adapter: FeaturesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The header setters and the recyclerView used below all come from this binding, so it
        // must be assigned before anything else touches it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_features)

        makeStatusBarTransparent()
        initCameraButton()
        adjustToolbarForStatusBar()
        setupSettingsAction(this)

        AnalyticsTracker.instance.trackScreen(this, "features")

        val preferenceStorage = get<PreferenceStore>()

        // Prefixes the installed versionName, so a versionName of 1.4.2 gives the subtitle v1.4.2.
        val version = "v${packageManager.getPackageInfo(packageName, 0).versionName}"
        binding.setSubtitle(version)

        // The click lambda only forwards to openFeature, so all item dispatch stays in one place.
        adapter = FeaturesAdapter { item -> openFeature(item) }
        binding.recyclerView.also { listView: RecyclerView ->
            listView.layoutManager = LinearLayoutManager(this).also { layoutManager -> layoutManager.orientation = LinearLayoutManager.VERTICAL }
            listView.adapter = adapter
            // Lets RecyclerView skip relayout of itself when only the item contents change.
            listView.setHasFixedSize(true)
        }

        // Null emissions are ignored, so the adapter keeps its previous list until a non-null one
        // arrives.
        viewModel.featureList.observe(this, Observer { features ->
            features?.let { adapter.setFeatures(it) }
        })
        // The second list is handed to the adapter separately through setAlternateFeatures.
        viewModel.secondFeatureList.observe(this, Observer { features ->
            features?.let { adapter.setAlternateFeatures(it) }
        })
        // Each non-null message becomes the header title.
        viewModel.message.observe(this, Observer { message ->
            message?.let { binding.setTitle(it) }
        })

        // Tapping the debug area six times toggles debug mode
        findViewById<LinearLayout>(R.id.ll_debug).setOnClickListener { view ->
            debugTapCount++
            if (debugTapCount == 6) {
                // Runs on the sixth tap. The counter is never reset on a timer, so the taps need
                // not be quick.
                val preferenceStore: PreferenceStore = get()
                preferenceStore.isDebugMode = !preferenceStore.isDebugMode
                // The toast reflects the flag's new state, read back after the flip.
                val message = if (preferenceStore.isDebugMode) "開啟Debug模式" else "關閉Debug模式"
                toast(message)
                // Resetting the count means another six taps flip the flag back.
                debugTapCount = 0
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every onStart, so coming back from a launched screen such as login reloads the
        // lists.
        viewModel.refreshFeatures()
    }
    /**
     * Lives only as long as this activity instance; recreation starts the count at zero again.
     */
    private var debugTapCount = 0
    private fun openFeature(item: FeaturesItem) {
        // The title is used both for analytics and for dispatch. Matching is done on the displayed
        // text, so a title that equals none of these resources falls to the else branch and does
        // nothing.
        item.title.let { title ->
            AnalyticsTracker.instance.trackFeaturesClick(title)

            when (title) {
                getString(R.string.text_features_login) -> {
                    // The login entry opens no screen; it only tells the adapter to toggle its
                    // features.
                    adapter.toggleFeatures()
                }
                getString(R.string.text_features_account_info) -> {
                    startActivity(Intent(this, AccountInfoActivity::class.java))
                }
                getString(R.string.text_features_change_password) -> {
                    startActivity(Intent(this, ChangePasswordActivity::class.java))
                }
                getString(R.string.text_vod_record) -> {
                    startActivity(Intent(this, VodRecordActivity::class.java))
                }
                getString(R.string.text_features_query_plan) -> {
                    startActivity(Intent(this, AvailablePlanActivity::class.java))
                }
                getString(R.string.text_expenses_record) -> {
                    startActivity(Intent(this, ExpensesRecordActivity::class.java))
                }
                getString(R.string.text_features_update) -> {
                    val uri = "market://details?id=$packageName"
                    // Tries the store app's market URI first. If that throws
                    // ActivityNotFoundException, the same listing is opened through the web URL
                    // instead.
                    try {
                        browse(uri)
                    } catch (anf: ActivityNotFoundException) {
                        browse("http://play.google.com/store/apps/details?id=$packageName")
                    }
                }
                getString(R.string.text_features_coupon) -> {
                    startActivity(Intent(this, CouponActivity::class.java))
                }
                getString(R.string.text_features_plan_intro) -> {
                    browse(SiteUrls.planIntroUrl)
                }
                getString(R.string.text_features_purchase) -> {
                    browse(SiteUrls.purchaseUtmUrl)
                }
                getString(R.string.text_titleRights) -> {
                    // WebViewActivity receives the item title, the page URL and a from-background
                    // flag of false; the next two branches differ only in the URL.
                    startActivity(Intent(this, WebViewActivity::class.java).apply {
                        putExtra("EXTRA_KEY_FROM_BACKGROUND", false)
                        putExtra("EXTRA_KEY_TITLE", item.title)
                        putExtra("EXTRA_KEY_PAGE_URL", SiteUrls.legalAgreementUrl)
                    })
                }
                getString(R.string.text_titlePrivacy) -> {
                    startActivity(Intent(this, WebViewActivity::class.java).apply {
                        putExtra("EXTRA_KEY_FROM_BACKGROUND", false)
                        putExtra("EXTRA_KEY_TITLE", item.title)
                        putExtra("EXTRA_KEY_PAGE_URL", SiteUrls.privacyPolicyUrl)
                    })
                }
                getString(R.string.text_features_about_us) -> {
                    startActivity(Intent(this, WebViewActivity::class.java).apply {
                        putExtra("EXTRA_KEY_FROM_BACKGROUND", false)
                        putExtra("EXTRA_KEY_TITLE", item.title)
                        putExtra("EXTRA_KEY_PAGE_URL", SiteUrls.aboutUrl)
                    })
                }
                getString(R.string.text_features_logout) -> {
                    MaterialDialog(this).show {
                        // The dialog cannot be dismissed by tapping outside it, so the user must
                        // choose OK or Cancel.
                        cancelable(false)
                        title(R.string.dialog_title_logout)
                        message(R.string.dialog_msg_logout)

                        positiveButton(R.string.text_button_OK) {
                            // Logout is done by the view model; this screen only asks for
                            // confirmation.
                            viewModel.logout()
                        }
                        negativeButton(R.string.text_button_cancel) { dialog ->
                            dialog.dismiss()
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    fun onClickMember(v: View) {
        // A signed-in user gets no action; only a signed-out user is sent to LoginActivity, with
        // EXTRA_KEY_FROM_LIVE set to false.
        when (viewModel.isLoggedIn) {
            true -> Unit
            false -> {
                startActivity(Intent(this, LoginActivity::class.java).apply {
                    putExtra("EXTRA_KEY_FROM_LIVE", false)
                })
            }
        }
    }

}
