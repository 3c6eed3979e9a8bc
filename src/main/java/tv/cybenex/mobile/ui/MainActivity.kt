/*
 * Hosts the app's main screen: five tab fragments behind a bottom navigation bar, switched by
 * hiding and showing them in one content frame. An optional "EXTRA_KEY_PAGE" intent extra picks
 * the starting tab, and a stored news image opens a notice screen on top. Each resume may refresh
 * the program list into the Room DAO, at most once per GMT+8 day. WebView callbacks from
 * WebViewFragment move a full-screen custom view into the ad frame and switch the window to
 * immersive mode until that view is hidden.
 */
package tv.cybenex.mobile.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.BaseFragment
import tv.cybenex.mobile.base.ToolbarBaseActivity
import tv.cybenex.mobile.data.model.Banner
import tv.cybenex.mobile.data.room.dao.ProgramDao
import tv.cybenex.mobile.databinding.MainBinding
import tv.cybenex.mobile.ui.home.ChannelHomeFragment
import tv.cybenex.mobile.ui.home.HomeNewFragment
import tv.cybenex.mobile.ui.home.MemberFragment
import tv.cybenex.mobile.ui.home.VodClassicFragment
import tv.cybenex.mobile.ui.home.VodHomeFragment
import tv.cybenex.mobile.ui.home.WebViewFragment
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.Logger
import tv.cybenex.mobile.utils.NetworkChecker
import tv.cybenex.mobile.utils.PushUtils
import tv.cybenex.mobile.viewmodel.SplashViewModel2

class MainActivity : ToolbarBaseActivity(),
        BottomNavigationView.OnNavigationItemSelectedListener,
        WebViewFragment.OnWebEventListener {
    companion object {
        private val TAG = MainActivity::class.java.simpleName
    }

    /**
     * Resolved lazily through Koin; it supplies the shared preference manager and the program
     * fetch used in checkProgramUpdate.
     */
    private val viewModel: SplashViewModel2 by viewModel()

    /**
     * Only builds the transaction; callers must commit it. A fragment not yet added is added under
     * its class name while the current one is hidden; an added one is just shown. The else branch
     * dereferences currentFragment with !!, so it needs a fragment already set by an earlier call.
     */
    private fun switchFragment(fragment: Fragment): FragmentTransaction {
        var trans = supportFragmentManager.beginTransaction()
        if (!fragment.isAdded) {
            currentFragment?.let { trans.hide(it) }
            trans.add(binding.contentFrame.id, fragment, fragment.javaClass.name)
        } else {
            trans.hide(currentFragment!!)
            trans.show(fragment)
        }
        currentFragment = fragment
        trans.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
        return trans
    }

    /**
     * Each tab fragment is created once per activity instance, so switching tabs reuses it with
     * its state instead of recreating it.
     */
    private val homeFragment = HomeNewFragment.newInstance()
    private val vodFragment = VodHomeFragment.newInstance()
    private val classicFragment = VodClassicFragment.newInstance()
    private val liveFragment = ChannelHomeFragment.newInstance()
    private val memberFragment = MemberFragment.newInstance()

    /**
     * Stays -1 when the intent carries no page; values 1 to 4 select the vod, classic, live and
     * member tabs in onCreate.
     */
    private var pendingPage = -1

    private fun readPageFromIntent() {
        pendingPage = intent?.getIntExtra("EXTRA_KEY_PAGE", -1) ?: -1
    }

    /**
     * Routes a banner's URL only when shouldAllowClick returns true and NetworkChecker reports a
     * connection; otherwise the click does nothing.
     */
    var bannerCallback = { banner: Banner ->
        if (shouldAllowClick() && NetworkChecker.isConnected(this)) {
            PushUtils.routeUrl(this, banner.url, false)
        }
    }

    private var newsImageUrl = ""
    private var newsLink = ""

    /**
     * Null until onCreate commits the first tab; switchFragment updates it before the transaction
     * is committed.
     */
    private var currentFragment: Fragment? = null
    private lateinit var binding: MainBinding
    private lateinit var bottomNavigationView: BottomNavigationView

    var customViewVisible = false
    var fullscreenActive = false

    /**
     * Tab position 0 to 4 in menu order; it starts at 0 because the else branch of onCreate shows
     * home without setting it.
     */
    private var currentNavIndex = 0
    /**
     * Holds the decor view flags read at the last enable call, so disabling restores the look from
     * before fullscreen.
     */
    private var savedSystemUiFlags = 0

    /**
     * Toggles the app bar, bottom bar and divider together with the system UI flags, and is driven
     * by onShowCustomView and onHideCustomView.
     */
    fun setFullscreenMode(enabled: Boolean) {
        if (enabled) {
            binding.appBar.visibility = View.GONE
            binding.bottomNav.visibility = View.GONE
            binding.divider.visibility = View.GONE

            savedSystemUiFlags = window.decorView.systemUiVisibility
            // API 19 and above also get LOW_PROFILE and IMMERSIVE_STICKY, so swiped-in system bars
            // hide again by themselves.
            val immersiveFlags = if (Build.VERSION.SDK_INT >= 19) {
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LOW_PROFILE or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            } else {
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN
            }
            window.decorView.systemUiVisibility = immersiveFlags
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            binding.divider.visibility = View.VISIBLE
            binding.appBar.visibility = View.VISIBLE
            binding.bottomNav.visibility = View.VISIBLE

            window.decorView.systemUiVisibility = savedSystemUiFlags
            window.clearFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    // 隱藏或顯示底部導覽列與分隔線
    fun setBottomChromeHidden(hidden: Boolean) {
        if (hidden) {
            binding.divider.visibility = View.GONE
            binding.bottomNav.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
            binding.bottomNav.visibility = View.VISIBLE
        }
    }

    /**
     * Fetches programs only when the program feature is active and the stored update day is older
     * than today. The day is stored after the DAO write finishes, so a failed or empty fetch
     * retries on the next resume.
     */
    private fun checkProgramUpdate() {
        Logger.logInfo(TAG, "checkProgram")
        if (viewModel.getSharedPreferenceManager().isProgramActive) {
            val lastDay = viewModel.getSharedPreferenceManager().programUpdateTime
            var sdf = SimpleDateFormat("yyyyMMdd", Locale.TAIWAN)
            sdf.timeZone = TimeZone.getTimeZone("GMT+8")
            // "yyyyMMdd" puts year before month before day, so the digits read as a number grow
            // with each calendar day and compare with < directly.
            val today = sdf.format(Date()).toLong()
            val dao = get<ProgramDao>()
            // not updated yet today
            if (lastDay == 0L || lastDay < today) {
                Logger.logInfo(TAG, "checkProgram Start Update")
                viewModel.getPrograms().observe(this, Observer { programs ->
                    if (isResultSuccess(programs, true)) {
                        val list = programs?.data
                        if (list != null && list.isNotEmpty()) {
                            Logger.logInfo("Lin", list.size.toString())
                            // GlobalScope.launch runs on Dispatchers.Default, keeping the database
                            // write off the main thread; the job is not tied to this activity's
                            // lifecycle.
                            GlobalScope.launch {
                                // 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in Int before
                                // being subtracted from the Long time.
                                val oneDayAgoInMills: Long = Date().time - 24 * 60 * 60 * 1000
                                dao.update(oneDayAgoInMills, list)
                                Logger.logInfo(TAG, "Update Program End. Count:" + dao.getCount())
                                // update date in sp
                                viewModel.getSharedPreferenceManager().programUpdateTime = today
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * The intent is read before the tabs are set up so pendingPage can choose the first fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        readPageFromIntent()

        bottomNavigationView = binding.bottomNav
        bottomNavigationView.setOnNavigationItemSelectedListener(this)

        setupSettingsAction(this)
        newsImageUrl = viewModel.getSharedPreferenceManager().newsImage
        newsLink = viewModel.getSharedPreferenceManager().newsLink

        // Each case commits the fragment, syncs currentNavIndex and checks the matching menu item
        // so the bar agrees with the shown tab; any other value, including -1, shows home.
        when (pendingPage) {
            1 -> {
                switchFragment(vodFragment).commit()
                currentNavIndex = 1
                bottomNavigationView.menu.findItem(R.id.action_vod).isChecked = true
            }
            2 -> {
                switchFragment(classicFragment).commit()
                currentNavIndex = 2
                bottomNavigationView.menu.findItem(R.id.action_classic).isChecked = true
            }
            3 -> {
                switchFragment(liveFragment).commit()
                currentNavIndex = 3
                bottomNavigationView.menu.findItem(R.id.action_live).isChecked = true
            }
            4 -> {
                switchFragment(memberFragment).commit()
                currentNavIndex = 4
                bottomNavigationView.menu.findItem(R.id.action_member).isChecked = true
            }
            else -> {
                switchFragment(homeFragment).commit()
            }
        }

        // A non-empty stored news image opens NoticeActivity over the main screen with both stored
        // values.
        if (newsImageUrl.isNotEmpty()) {
            startActivity(Intent(this, NoticeActivity::class.java).apply {
                putExtra("EXTRA_KEY_NEWS_LINK", newsLink)
                putExtra("EXTRA_KEY_NEWS_IMAGE_URL", newsImageUrl)
            })
        }
    }

    /**
     * Back first returns the home pager to its first page, then lets a WebView tab consume it, and
     * only then asks to exit.
     */
    override fun onBackPressed() {
        // 首頁：優先回到第一頁
        if (currentFragment is HomeNewFragment) {
            val homeFrag = currentFragment as HomeNewFragment
            if (homeFrag.getPagerAdapter() != null && homeFrag.getCurrentPage() != 0) {
                homeFrag.resetToFirstPage()
                return
            }
        }
        // WebView 頁面：handleBackPress 回傳 false 時不顯示離開對話框
        if (currentFragment is WebViewFragment) {
            // A false result from handleBackPress returns here without showing the exit dialog.
            if (!(currentFragment as WebViewFragment).handleBackPress()) return
        }
        MaterialDialog(this).show {
            title(R.string.exit_app_title)
            message(R.string.exit_app_message)
            // super here is the activity's onBackPressed, which finishes the activity once the
            // user confirms.
            positiveButton(R.string.exit_app_positive) { super.onBackPressed() }
            negativeButton(R.string.exit_app_nagative) { dismiss() }
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.logInfo("LifeCycle", "MainActivity onResume")
        checkProgramUpdate()
    }

    /**
     * The empty body never calls super, so nothing is written to outState on save.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Maps the tapped item to its fragment, analytics name and tab index. A tap on a different tab
     * switches with commitAllowingStateLoss; tapping home again while on home (index 0 to 0)
     * resets its pager instead.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        var fragment: BaseFragment? = null
        var featureType = ""
        var targetIndex = -1
        when (item.itemId) {
            R.id.action_home -> {
                fragment = homeFragment
                featureType = fragment.category
                targetIndex = 0
            }
            R.id.action_vod -> {
                fragment = vodFragment
                featureType = fragment.featureType
                targetIndex = 1
            }
            R.id.action_classic -> {
                fragment = classicFragment
                featureType = fragment.featureType
                targetIndex = 2
            }
            R.id.action_live -> {
                fragment = liveFragment
                featureType = "channel"
                targetIndex = 3
            }
            R.id.action_member -> {
                fragment = memberFragment
                featureType = "member"
                targetIndex = 4
            }
        }
        if (currentNavIndex != targetIndex && fragment != null) {
            AnalyticsTracker.trackScreen(this, featureType)
            currentNavIndex = targetIndex
            // State loss is allowed so a tap arriving after state was saved does not throw on
            // commit.
            switchFragment(fragment).commitAllowingStateLoss()
        } else if (currentNavIndex == 0) {
            (fragment as HomeNewFragment).resetToFirstPage()
        }
        // Returning true lets the bar show the tapped item as selected.
        return true
    }

    fun onLogoClick(v: View) {
    }

    /**
     *  For WebViewFragment callback
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        Logger.logInfo("Lin", "onPageStarted:$url")
    }

    override fun onProgressChanged(view: WebView?, progress: Int) {
        Logger.logInfo("Lin", "onProgressChanged")
    }

    /**
     * Leaves fullscreen, then hides the ad frame and removes the custom view that onShowCustomView
     * added.
     */
    override fun onHideCustomView() {
        Logger.logInfo("Lin", "onHideCustomView")
        setFullscreenMode(false)
        binding.adFrame.visibility = View.GONE
        binding.adFrame.removeAllViews()
    }

    override fun onReceivedError(view: WebView?, errorCode: Int?, description: String?, failingUrl: String?) {
        Logger.logInfo("Lin", "onReceivedError:$errorCode,$description,$failingUrl")
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        Logger.logInfo("Lin", "onPageFinished")
    }

    /**
     * The WebView's full-screen view is placed in the ad frame before the chrome is hidden, so it
     * is attached when immersive mode starts.
     */
    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        Logger.logInfo("Lin", "onShowCustomView")
        binding.adFrame.visibility = View.VISIBLE
        binding.adFrame.addView(view)
        setFullscreenMode(true)
    }

}
