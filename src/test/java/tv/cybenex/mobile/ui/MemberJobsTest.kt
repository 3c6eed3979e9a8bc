/*
 * Runs the Member tab's account screens against a BackendServer that each test starts itself. Koin
 * is started afresh with every URL property pointed at that server, and both are stopped again
 * after the test. Setup also fetches the app config and stores its header key before any screen
 * opens. A test opens each screen directly, fills its fields through the screen's data binding,
 * clicks, and then waits on what the app produced: the latest dialog's text, an intent the screen
 * started, UserPrefs, or what the server recorded, such as an issued passcode, the last captcha or
 * a QR session.
 */
package tv.cybenex.mobile.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.BackendServer
import tv.cybenex.mobile.R
import tv.cybenex.mobile.await
import tv.cybenex.mobile.databinding.*
import tv.cybenex.mobile.di.AppModules
import tv.cybenex.mobile.idleUntil
import tv.cybenex.mobile.links.SiteUrls
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.network.UserPrefs
import tv.cybenex.mobile.repository2.CelebrityRepository
import tv.cybenex.mobile.ui.home.MemberFragment
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.viewmodel.SplashViewModel
import java.io.File

/**
 * Zero for the first server. The port that server reports is kept here and passed to every later
 * server in the process, so all tests share one base URL.
 */
private var port = 0

/** The Member tab's account jobs, screen by screen, against the stand-in backend (stubs/server). */
@RunWith(RobolectricTestRunner::class)
class MemberJobsTest {
    private lateinit var server: BackendServer
    /**
     * Read from GlobalContext on each use, since Koin is started anew for each test.
     */
    private val koin get() = GlobalContext.get()
    private val user = "viewer@example.com"

    @Before
    fun start() {
        // one port for the class: SiteUrls reads its settings once per process
        server = BackendServer(File("stubs/server/data.json"), File("src/main/assets/cybenex.properties"), port).start()
        port = server.port()
        val url = "http://127.0.0.1:$port/"
        AnalyticsTracker.init(RuntimeEnvironment.getApplication())
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // The properties map comes after androidFileProperties, so these values replace any
            // values with the same keys from the assets file.
            androidFileProperties()
            properties(mapOf("SERVER_URL" to url, "SERVICE_SERVER_URL" to url, "WEB_URL" to url, "PUSH_DEVICE_URL" to "${url}app/Data/PushDevice.ashx",
                "SITE_HOME" to url.trimEnd('/'), "SITE_BASE_URL" to url))
            modules(AppModules.modules)
        }
        // The header key from the fetched app config goes into PreferenceStore before any screen
        // opens; data!! throws if the answer carries no data.
        koin.get<PreferenceStore>().headerKey = await(koin.get<SplashViewModel>().fetchAppConfig()).data!!.headerKey
    }

    @After
    fun stop() {
        // Koin stops before the server, and both stop after every test, so the next @Before can
        // start them again.
        stopKoin()
        server.stop()
    }

    private fun texts(v: View): String = when (v) {
        is ViewGroup -> (0 until v.childCount).joinToString(" ") { texts(v.getChildAt(it)) }
        is TextView -> v.text.toString()
        else -> ""
    }

    /**
     * Only the most recent dialog is checked, and with no dialog shown yet the result is false.
     */
    private fun dialogShows(text: String) = ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).contains(text) } == true

    private fun <T : Activity> open(c: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(c, intent.setClass(RuntimeEnvironment.getApplication(), c)).setup().get()

    /**
     * Returns the binding of the content view's first child; !! throws when that layout is not
     * data-bound.
     */
    private fun <B : ViewDataBinding> Activity.binding(): B =
        DataBindingUtil.findBinding(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** LoginActivity with account and password; returns the screen after the answer. */
    private fun login(account: String, password: String): LoginActivity {
        val screen = open(LoginActivity::class.java, Intent().putExtra("EXTRA_KEY_FROM_LIVE", false))
        screen.binding<AccountFormBinding>().run { emailField.setText(account); passwordField.setText(password) }
        screen.click(R.id.loginButton)
        return screen
    }

    private fun loggedIn(account: String, password: String) {
        val screen = login(account, password)
        // The wait ends when the screen finishes, and UserPrefs must then hold the account.
        idleUntil { screen.isFinishing }
        assertEquals(account, koin.get<UserPrefs>().account)
    }

    @Test
    fun loginStoresTokenAndMemberTabShowsAccount() {
        login(user, "")
        // An empty password is refused at once, so the dialog is checked without waiting.
        assertTrue(dialogShows(RuntimeEnvironment.getApplication().getString(R.string.tvb_hk_login_input_error)))
        login(user, "wrongpass1")
        // The wrong password goes to the server, so its error dialog is awaited, and no token may
        // be stored.
        idleUntil { dialogShows("wrong account or password") }
        assertEquals("", koin.get<UserPrefs>().token)

        loggedIn(user, "secret123")
        assertTrue(koin.get<UserPrefs>().token.isNotEmpty())
        // A bare AppCompatActivity hosts MemberFragment, and commitNow adds the fragment before
        // the wait starts.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MemberFragment.newInstance()).commitNow()
        idleUntil { texts(host.window.decorView).contains(user) }

        tap(host.window.decorView, host.getString(R.string.member_log_out))
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // After the confirm button in the log-out dialog, the fragment shows the logged-out status
        // and the token is empty.
        idleUntil { texts(host.window.decorView).contains(host.getString(R.string.status_logged_out)) }
        assertEquals("", koin.get<UserPrefs>().token)
    }

    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    /** Lays out [root] and clicks the row showing [text]. */
    private fun tap(root: View, text: String) {
        // List rows exist only after layout, so the root is measured and laid out at 1000 by 5000
        // px before its texts are searched.
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1000, 5000)
        // Depth-first search for the first TextView whose text equals the target.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v = find(root)!!
        // Starts at the text view itself and climbs to the nearest view that has a click listener.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        // Idling the main looper lets whatever the click posted run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun profileSavesAndPhoneVerifiesWithIssuedPasscode() {
        loggedIn(user, "secret123")
        val info = open(AccountInfoActivity::class.java)
        info.binding<AccountSettingsBinding>().run {
            // The screen's fields are filled from the server's profile, and emailInput showing
            // 1990 marks that as done.
            idleUntil { emailInput.text.toString() == "1990" }
            birthdayInput.setText("Renamed")
        }
        info.click(R.id.save_button)
        // Saving counts as done once UserPrefs holds the name written into birthdayInput.
        idleUntil { koin.get<UserPrefs>().name == "Renamed" }
        info.click(R.id.verification_button)
        // The verification dialog lists its choices as rows, and the mobile number row is chosen.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, info.getString(R.string.text_mobile_number))
        idleUntil { dialogShows(info.getString(R.string.enter_passcode_sent_from_sms)) }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // The passcode screen is built from the intent that the profile screen started.
        val passcode = open(PasscodeActivity::class.java, shadowOf(info).nextStartedActivity)
        // The server hands out the passcode it issued for the account.
        passcode.binding<LoginBinding>().passwordInput.setText(server.passcode(user))
        passcode.click(R.id.loginBtn)
        idleUntil { passcode.isFinishing }
        // Once the passcode is verified it is gone from the server, so the lookup gives null.
        assertEquals(null, server.passcode(user))
    }

    @Test
    fun myPlansAndPurchaseRecordsShowTheAccounts() {
        loggedIn(user, "secret123")
        val plans = open(AvailablePlanActivity::class.java)
        // The test account has one plan and one purchase record.
        idleUntil { plans.binding<ToolbarRecyclerBinding>().recyclerView.adapter?.itemCount == 1 }
        val records = open(ExpensesRecordActivity::class.java)
        idleUntil { records.binding<LoadingListBinding2>().recyclerView.adapter?.itemCount == 1 }
        listOf(plans to "News pack", records to "Credit card").forEach { (screen, shown) ->
            screen.window.decorView.run { measure(exactly(1000), exactly(2000)); layout(0, 0, 1000, 2000) }
            // Rows exist only after layout, so texts is read after the screen is measured and laid
            // out at 1000 by 2000 px.
            assertTrue(texts(screen.window.decorView).contains(shown))
        }
    }

    /** RegisterActivity with [account] and [password]; returns once the account is made. */
    private fun registered(account: String, password: String) {
        val screen = open(RegisterActivity::class.java)
        // usernameInput gets the same value as passwordInput.
        screen.binding<AuthFormBinding>().run { emailInput.setText(account); passwordInput.setText(password); usernameInput.setText(password) }
        screen.click(R.id.submitButton)
        // Registration counts as done when the validation-email dialog shows.
        idleUntil { dialogShows(screen.getString(R.string.t_we_have_sent_a_validation_email_to_your_email)) }
    }

    @Test
    fun planAndRecordListsSpinOnlyWhileLoading() {
        registered("new@example.com", "newpass12")
        // A fresh account has no plans or records, so each list ends up empty.
        loggedIn("new@example.com", "newpass12")
        listOf<Pair<Class<out Activity>, (Activity) -> View>>(
            AvailablePlanActivity::class.java to { it.binding<ToolbarRecyclerBinding>().progressBar },
            ExpensesRecordActivity::class.java to { it.binding<LoadingListBinding2>().progressBar }).forEach { (c, progress) ->
            // started, the request is out; its answer waits for the main looper
            val screen = Robolectric.buildActivity(c).create().start()
            // Pending bindings run before the check, so the progress bar's visibility reflects the
            // state set while starting; the class name labels a failure.
            screen.get().binding<ViewDataBinding>().executePendingBindings()
            assertEquals(c.simpleName, View.VISIBLE, progress(screen.get()).visibility)
            // Resuming lets the answer arrive, after which the spinner must be hidden.
            screen.resume().visible()
            // the new account's list is empty
            idleUntil { progress(screen.get()).visibility == View.GONE }
        }
    }

    @Test
    fun feedbackReachesTheServer() {
        loggedIn(user, "secret123")
        val screen = open(FeedbackActivity::class.java)
        screen.binding<ProfileEditBinding>().input.setText("Great app")
        screen.click(R.id.confirm)
        // The feedback counts as received once the success dialog shows.
        idleUntil { dialogShows(screen.getString(R.string.feedback_success)) }
    }

    @Test
    fun webPageNoticeAndLinkListOpenTheirTargets() {
        val url = SiteUrls.privacyPolicyUrl
        val web = open(WebViewActivity::class.java, Intent().putExtra("EXTRA_KEY_PAGE_URL", url).putExtra("EXTRA_KEY_TITLE", "Privacy").putExtra("EXTRA_KEY_FROM_BACKGROUND", false))
        // The web view must be asked to load exactly the given URL.
        assertEquals(url, shadowOf(web.binding<FragmentWebBinding>().webView).lastLoadedUrl)
        val notice = open(NoticeActivity::class.java, Intent().putExtra("EXTRA_KEY_NEWS_LINK", "cybenex://channel/live/4gtv-news").putExtra("EXTRA_KEY_NEWS_IMAGE_URL", ""))
        // Clicking the notice image follows its link to the live player.
        notice.click(R.id.newsImage)
        assertEquals(LiveNewActivity::class.java.name, shadowOf(notice).nextStartedActivity.component!!.className)
        val links = open(UrlTestActivity::class.java)
        // UrlTestActivity lists links as rows. Tapping one routes it like an incoming link, so an
        // article link opens ArticleActivity with the id taken from its last segment.
        tap(links.window.decorView, "cybenex://article/2020092802000005")
        val article = shadowOf(links).nextStartedActivity
        assertEquals(ArticleActivity::class.java.name, article.component!!.className)
        assertEquals("2020092802000005", article.getStringExtra("EXTRA_KEY_ARTICLE_ID"))
    }

    @Test
    fun registerThenLogin() {
        val screen = open(RegisterActivity::class.java)
        screen.binding<AuthFormBinding>().run {
            emailInput.setText("new@example.com"); passwordInput.setText("newpass12"); usernameInput.setText("newpass12")
        }
        screen.click(R.id.submitButton)
        idleUntil { dialogShows(screen.getString(R.string.t_we_have_sent_a_validation_email_to_your_email)) }
        loggedIn("new@example.com", "newpass12")
    }

    @Test
    fun resetWithIssuedPasscodeThenLogin() {
        val forget = open(ForgetPasswordActivity::class.java)
        forget.binding<RadioGroupBinding>().editText.setText(user)
        forget.click(R.id.button_send)
        var next: Intent? = null
        // Sending the code moves on to ResetPasswordActivity. Each nextStartedActivity call
        // consumes the intent, so the one found is kept in next.
        idleUntil { next = shadowOf(forget).nextStartedActivity; next != null }
        val reset = open(ResetPasswordActivity::class.java, next!!)
        reset.binding<FormBinding>().run {
            // The issued passcode goes into passwordField, and the new password into nameField and
            // confirmField.
            passwordField.setText(server.passcode(user)); nameField.setText("resetpw99"); confirmField.setText("resetpw99")
        }
        reset.click(R.id.btnConfirm)
        idleUntil { dialogShows(reset.getString(R.string.message_reset_complete)) }
        // The new password must now log in.
        loggedIn(user, "resetpw99")
    }

    @Test
    fun forgotPasswordForASecondAccountSendsItsOwnCode() {
        registered("new@example.com", "newpass12")
        // Each account in turn must reach ResetPasswordActivity and have its own code on the
        // server.
        listOf(user, "new@example.com").forEach { account ->
            val forget = open(ForgetPasswordActivity::class.java)
            forget.binding<RadioGroupBinding>().editText.setText(account)
            forget.click(R.id.button_send)
            idleUntil { shadowOf(forget).nextStartedActivity?.component?.className == ResetPasswordActivity::class.java.name }
            assertTrue("no code sent to $account", server.passcode(account) != null)
        }
    }

    @Test
    fun changePasswordThenLoginWithNewOne() {
        loggedIn(user, "secret123")
        val screen = open(ChangePasswordActivity::class.java)
        screen.binding<AccountFormBinding3>().run {
            // emailInput takes the current password; passwordInput and confirmInput take the new
            // one.
            emailInput.setText("secret123"); passwordInput.setText("changed123"); confirmInput.setText("changed123")
        }
        screen.click(R.id.btnCommit)
        idleUntil { dialogShows(screen.getString(R.string.msg_password_pass)) }
        // UserPrefs is cleared, so the account check after the next login reflects that login
        // alone.
        koin.get<UserPrefs>().clear()
        loggedIn(user, "changed123")
    }

    @Test
    fun changePasswordWithWrongOldOneShowsFailure() {
        loggedIn(user, "secret123")
        val screen = open(ChangePasswordActivity::class.java)
        screen.binding<AccountFormBinding3>().run {
            emailInput.setText("notmine123"); passwordInput.setText("changed123"); confirmInput.setText("changed123")
        }
        screen.click(R.id.btnCommit)
        idleUntil { dialogShows("wrong password") }
        val shown = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        // The dialog must carry the failure message and not the success one; the shown text labels
        // a failed assertion.
        assertTrue(shown, shown.contains(screen.getString(R.string.msg_fail)) && !shown.contains(screen.getString(R.string.msg_success)))
    }

    @Test
    fun couponWithTheShownCaptchaRedeemsOnce() {
        loggedIn(user, "secret123")
        repeat(2) { attempt ->
            val shown = server.lastCaptcha()
            val screen = open(CouponActivity::class.java)
            idleUntil { server.lastCaptcha() != shown }
            // The latest captcha is the one this screen shows; it goes into passwordInput, with
            // the code in usernameInput.
            screen.binding<ActivitySearchBinding>().run { usernameInput.setText("WELCOME30"); passwordInput.setText(server.lastCaptcha()) }
            screen.click(R.id.redeemCode)
            // The first redemption names what the coupon grants; the same code on the second try
            // is refused as invalid.
            idleUntil { dialogShows(if (attempt == 0) "All channels" else "invalid coupon") }
        }
    }

    @Test
    fun historyOpensTitleAtSavedTime() {
        loggedIn(user, "secret123")
        val identity = JSONObject().put("fsVALUE", koin.get<UserPrefs>().token).put("fsENC_KEY", "uuid")
        // The history record is written through the repository and identified by the login token,
        // with 754 as its saved time.
        await(koin.get<CelebrityRepository>().setClientVar(JSONObject().put("fsTYPE", "drama").put("fsVOD_NO", "V1")
            .put("fnSEQ", 2).put("fnTIME", 754L).put("fsTITLE", "Saved").put("clsAPP_IDENTITY_VALIDATE_ARUS", identity)))
        val screen = open(VodRecordActivity::class.java)
        val list = screen.binding<DetailScreenBinding>().recyclerView
        idleUntil { list.adapter?.itemCount == 1 }
        // measure(0, 0) uses UNSPECIFIED specs, and laying out at 1000 by 1000 px creates the
        // first row so it can be clicked.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.getChildAt(0).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(VodInnerActivity::class.java.name, opened.component!!.className)
        // The saved time and title number reach VodInnerActivity as extras.
        assertEquals(754L, opened.getLongExtra("EXTRA_KEY_TIME", 0))
        assertEquals("V1", opened.getStringExtra("EXTRA_KEY_VOD_NO"))
    }

    @Test
    fun purchaseScreenOffersNothingPaid() {
        val screen = open(PurchaseActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        listOf(R.id.list, R.id.secondList).forEach { assertEquals(0, screen.findViewById<RecyclerView>(it).adapter!!.itemCount) }
    }

    @Test
    fun googleIdLinksOnceThenLogsStraightIn() {
        // Acts as Google's sign-in screen: answers the app's sign-in request with an account (the library's stored-account JSON form)
        val google = { screen: LoginActivity ->
            screen.click(R.id.button_2)
            val account = GoogleSignInAccount.zab("""{"id":"G1","expirationTime":"0","grantedScopes":[],"obfuscatedIdentifier":"G1"}""")
            shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        }
        val first = open(LoginActivity::class.java, Intent().putExtra("EXTRA_KEY_FROM_LIVE", false))
        google(first)
        // The first Google sign-in leads to the link-account dialog; after it is confirmed,
        // logging in with the password links the account.
        idleUntil { dialogShows(first.getString(R.string.tvb_hk_link_account_message)) }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        first.binding<AccountFormBinding>().run { emailField.setText(user); passwordField.setText("secret123") }
        first.click(R.id.loginButton)
        idleUntil { first.isFinishing }
        koin.get<UserPrefs>().clear()
        val again = open(LoginActivity::class.java, Intent().putExtra("EXTRA_KEY_FROM_LIVE", false))
        google(again)
        // With UserPrefs cleared, a second Google sign-in must finish the screen without a
        // password and store the linked account.
        idleUntil { again.isFinishing }
        assertEquals(user, koin.get<UserPrefs>().account)
    }

    /** ScanActivity with the camera's detector answering [code] as a scanned QR code. */
    private fun scan(code: String) = open(ScanActivity::class.java).also { screen ->
        val detector = ScanActivity::class.java.getDeclaredField("detector").apply { isAccessible = true }.get(screen)
        // Detector's processor is found by its field type rather than its name, and read by
        // reflection.
        @Suppress("UNCHECKED_CAST") val reader = Detector::class.java.declaredFields.first { it.type == Detector.Processor::class.java }
            .apply { isAccessible = true }.get(detector) as Detector.Processor<Barcode>
        val barcode = Barcode().apply { format = Barcode.QR_CODE; displayValue = code }
        // One QR barcode, under key 0 and with no frame metadata, is handed straight to the
        // processor as if the camera had seen it.
        reader.receiveDetections(Detector.Detections(SparseArray<Barcode>().apply { put(0, barcode) }, null, true))
        // Idling the main looper runs whatever the screen posted in answer.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun scannedQrSignsInOtherDeviceAndLinksAreRouted() {
        loggedIn(user, "secret123")
        val login = scan("http://127.0.0.1/login.html?sid=S1")
        // A login page link with session S1 signs that session in, and the server then records the
        // test account for S1.
        idleUntil { dialogShows(login.getString(R.string.dialog_msg_scan_page_to_other_page)) }
        assertEquals(user, server.qrSession("S1"))
        // A scanned live link instead opens LiveNewActivity with the link's asset id.
        val opened = shadowOf(scan("cybenex://channel/live/4gtv-1")).nextStartedActivity
        assertEquals(LiveNewActivity::class.java.name, opened.component!!.className)
        assertEquals("4gtv-1", opened.getStringExtra("EXTRA_KEY_ASSET_ID"))
    }
}
