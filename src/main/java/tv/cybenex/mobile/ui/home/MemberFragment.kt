/*
 * Shows the member screen: a data-bound layout whose buttons open account, plan, coupon, record
 * and QR-scan screens, plus a list of text items whose set depends on whether the user is logged
 * in. The binding is inflated in onCreateView, then wired to MemberViewModel and a single click
 * listener in onActivityCreated, so that order must hold. The list is rebuilt by buildList on
 * resume, after logout and after orientation changes; each row's title is also the key
 * onItemClicked matches against localized strings to choose a browser link, an in-app web page or
 * the logout dialog.
 */
package tv.cybenex.mobile.ui.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.MaterialDialog
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.BaseFragment
import tv.cybenex.mobile.databinding.ContentListBinding
import tv.cybenex.mobile.extras.browse
import tv.cybenex.mobile.extras.toast
import tv.cybenex.mobile.links.SiteUrls
import tv.cybenex.mobile.memberItem
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.ui.AccountInfoActivity
import tv.cybenex.mobile.ui.AvailablePlanActivity
import tv.cybenex.mobile.ui.ChangePasswordActivity
import tv.cybenex.mobile.ui.CouponActivity
import tv.cybenex.mobile.ui.ExpensesRecordActivity
import tv.cybenex.mobile.ui.LoginActivity
import tv.cybenex.mobile.ui.MainActivity
import tv.cybenex.mobile.ui.ScanActivity
import tv.cybenex.mobile.ui.VodRecordActivity
import tv.cybenex.mobile.ui.WebViewActivity
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.viewmodel.MemberViewModel

class MemberFragment : BaseFragment() {

    companion object {
        /**
         * Takes no arguments, so every instance starts with the same empty state.
         */
        fun newInstance() = MemberFragment()
    }

    /**
     * Assigned only in onCreateView; any method touching it before that point throws because the
     * lateinit is uninitialized.
     */
    private lateinit var binding : ContentListBinding

    /**
     * Counts logo taps toward the debug toggle; it lives only in this instance, so a new fragment
     * starts again at zero.
     */
    private var clickCount = 0
    private val viewModel : MemberViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Gives the layout the view model so its bindings read login state, and the lifecycle
        // owner below lets bound observables update the views while this fragment is active.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        binding.setClickListener {
            when (it.id) {
                // Both ids open the login screen only when the user is logged out; while logged in
                // a tap does nothing.
                R.id.back_button_2 , R.id.login_button -> {
                    if (!viewModel.isLoggedIn()) {
                        activity?.let { currentActivity ->
                            val intent = Intent(currentActivity, LoginActivity::class.java)
                            // Passes false under this key to the login screen.
                            intent.putExtra("EXTRA_KEY_FROM_LIVE", false)
                            startActivity(intent)
                        }
                    }
                }
                R.id.qrcode_upgrade_button -> {
                    AnalyticsTracker.instance.trackFeaturesClick("QRCODE")
                    activity?.let { currentActivity ->
                        val intent = Intent(currentActivity, ScanActivity::class.java)
                        startActivity(intent)
                    }
                }
                R.id.account_info_button -> {
                    AnalyticsTracker.instance.trackFeaturesClick(getString(R.string.feature_info))
                    activity?.let { currentActivity ->
                        val intent = Intent(currentActivity, AccountInfoActivity::class.java)
                        startActivity(intent)
                    }
                }
                R.id.change_password_button -> {
                    AnalyticsTracker.instance.trackFeaturesClick(getString(R.string.feature_change))
                    activity?.let { currentActivity ->
                        val intent = Intent(currentActivity, ChangePasswordActivity::class.java)
                        startActivity(intent)
                    }
                }
                R.id.coupon_button -> {
                    AnalyticsTracker.instance.trackFeaturesClick(getString(R.string.feature_coupon))
                    activity?.let { currentActivity ->
                        val intent = Intent(currentActivity, CouponActivity::class.java)
                        startActivity(intent)
                    }
                }
                R.id.my_plan_button -> {
                    AnalyticsTracker.instance.trackFeaturesClick(getString(R.string.feature_plan_enable))
                    activity?.let { currentActivity ->
                        val intent = Intent(currentActivity, AvailablePlanActivity::class.java)
                        startActivity(intent)
                    }
                }
                R.id.expenses_record_button -> {
                    AnalyticsTracker.instance.trackFeaturesClick(getString(R.string.feature_pay_record))
                    activity?.let { currentActivity ->
                        val intent = Intent(currentActivity, ExpensesRecordActivity::class.java)
                        startActivity(intent)
                    }
                }
                R.id.vod_record_button -> {
                    AnalyticsTracker.instance.trackFeaturesClick(getString(R.string.feature_record))
                    activity?.let { currentActivity ->
                        val intent = Intent(currentActivity, VodRecordActivity::class.java)
                        startActivity(intent)
                    }
                }
                // Taps one to five only increase the counter; the sixth flips the stored flag,
                // shows a toast naming the new state and resets to zero, so taps seven to twelve
                // start the next cycle.
                R.id.logo -> {
                    // Tapping the logo six times toggles debug mode
                    clickCount += 1
                    if (clickCount == 6) {
                        val main = activity as MainActivity
                        // Resolves PreferenceStore through Koin from the host activity; the debug
                        // flag is read back right after the write to pick the message.
                        val pref: PreferenceStore = main.get()

                        pref.isDebugMode = !pref.isDebugMode
                        val msg = if (pref.isDebugMode) {
                            "開啟Debug模式"
                        } else {
                            "關閉Debug模式"
                        }
                        val currentActivity = activity

                        if (currentActivity != null) {
                            currentActivity.toast(msg)
                        }

                        clickCount = 0
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks this fragment as contributing to the options menu.
        setHasOptionsMenu(true)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_member, container, false)

        return binding.root
    }

    /**
     * When the fragment becomes visible again its login status is refreshed, but the list is not
     * rebuilt here; that happens in onResume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (hidden.not()) {
            viewModel.refreshLoginStatus()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes before building so buildList's isLoggedIn check chooses between the logged-in
        // and guest item lists using current state.
        viewModel.refreshLoginStatus()
        buildList()
    }

    /**
     * Dispatches on the displayed title compared with localized strings, so titles from the view
     * model must match these resources exactly; a name that matches none is only recorded by the
     * tracker.
     */
    fun onItemClicked(name: String) {
        AnalyticsTracker.instance.trackFeaturesClick(name)

        val isInShowVersion = name == getString(R.string.member_version_info)
        if (isInShowVersion) {
            // Tries the store app link first; if browse throws ActivityNotFoundException, the same
            // package id is opened as a Play Store web page instead.
            try {
                activity?.browse("market://details?id=" + requireActivity().packageName)
            } catch (anfe: ActivityNotFoundException) {
                activity?.browse("http://play.google.com/store/apps/details?id=" + requireActivity().packageName)
            }
        } else if (name == getString(R.string.member_plan_intro)) {
            activity?.browse(SiteUrls.planIntroUrl)
        } else if (name == getString(R.string.member_buy_telecom_2g)) {
            activity?.browse(SiteUrls.purchaseUrl)
        } else if (name == getString(R.string.member_law_term)) {
            // This branch and the next two differ only in the URL passed; each opens the in-app
            // web view with the row title as page title and false for the background flag.
            activity?.let { currentActivity ->
                val intent = Intent(currentActivity, WebViewActivity::class.java)
                intent.putExtra("EXTRA_KEY_FROM_BACKGROUND", false)
                intent.putExtra("EXTRA_KEY_TITLE", name)
                intent.putExtra("EXTRA_KEY_PAGE_URL", SiteUrls.legalAgreementUrl)

                startActivity(intent)
            }
        } else if (name == getString(R.string.member_privacy_policy)) {
            activity?.let { currentActivity ->
                val intent = Intent(currentActivity, WebViewActivity::class.java)
                intent.putExtra("EXTRA_KEY_FROM_BACKGROUND", false)
                intent.putExtra("EXTRA_KEY_TITLE", name)
                intent.putExtra("EXTRA_KEY_PAGE_URL", SiteUrls.privacyPolicyUrl)

                startActivity(intent)
            }
        }  else if (name == getString(R.string.member_about_us)) {
            activity?.let { currentActivity ->
                val intent = Intent(currentActivity, WebViewActivity::class.java)
                intent.putExtra("EXTRA_KEY_FROM_BACKGROUND", false)
                intent.putExtra("EXTRA_KEY_TITLE", name)
                intent.putExtra("EXTRA_KEY_PAGE_URL", SiteUrls.aboutUrl)

                startActivity(intent)
            }
        } else if (name == getString(R.string.member_log_out)) {
            activity?.let { currentActivity ->
                val dialog = MaterialDialog(currentActivity).apply {
                    cancelable(false)
                    title(R.string.dialog_title_default)
                    message(R.string.member_ask_logout)
                    positiveButton(R.string.dialog_ok, null) {
                        viewModel.logout()
                        buildList()
                    }
                    negativeButton(R.string.dialog_cancel, null) { it.dismiss() }
                }
                dialog.show()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val orientation = newConfig.orientation
        // Any other orientation value skips the re-attach but still reaches buildList below.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Re-attach the fragment so its layout is rebuilt for the new orientation
            try {
                val transaction = parentFragmentManager.beginTransaction()
                // setReorderingAllowed is only called on API 26 and above; older versions skip it.
                if (Build.VERSION.SDK_INT >= 26) {
                    transaction.setReorderingAllowed(false)
                }
                // Detaching then attaching in one transaction makes the fragment manager destroy
                // and recreate this fragment's view, so onCreateView inflates the layout again.
                transaction.detach(this)
                transaction.attach(this)
                transaction.commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs right after commit, which only schedules the transaction, so this rebuild targets
        // the binding that exists at this moment.
        buildList()
    }

    private fun buildList() {
        // Clears the existing models before withModels builds a fresh set, so no rows from the
        // previous list remain.
        binding.recyclerView.clear()
        // Read once per rebuild and passed to every row, so rows pick up a new orientation only
        // when buildList runs again.
        val landscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        binding.recyclerView.withModels {
            // The choice between lists is made inside the model-building callback, so it uses
            // login state at the time models are built.
            val memberList = if (viewModel.isLoggedIn()) {
                viewModel.getMemberLoginList()
            } else {
                viewModel.getMemberList()
            }

            memberList.forEachIndexed { index, name ->
                memberItem {
                    // Ids are "list" plus the position, so the first row is ("list", 0); the same
                    // position keeps the same id across rebuilds even when its title changes.
                    setIdWithTitle("list", index.toLong())
                    setTitle(name)
                    setIsLandscape(landscape)
                    setClickListener {
                        // Looks the title up by index in the list captured for this build, so a
                        // click always matches the row as it was shown.
                        onItemClicked(memberList[index])
                    }
                }
            }
        }
    }
}
