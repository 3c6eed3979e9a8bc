/*
 * Runs the member sign-in screen: email and password login, Facebook and Google sign-in, and
 * linking a social ID to an existing account. A social sign-in produces a provider ID, which
 * loginWithId exchanges through requestLinkCode for a token. If no link exists, the user either
 * switches the form into link mode (loginType and linkedId set, flagOne shown) or goes to
 * registration. In link mode the login button logs in, calls linkAccount with the stored ID, then
 * continues. Every successful path ends in loginAccount, which fetches account info, saves it
 * through the view model, tags analytics and Crashlytics, registers push through updateToken and
 * finishes.
 */
package tv.cybenex.mobile.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.io.IOException
import java.net.URL
import java.util.UUID
import kotlin.LazyThreadSafetyMode
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.ToolbarBaseActivity
import tv.cybenex.mobile.databinding.AccountFormBinding
import tv.cybenex.mobile.extras.bindActivityExtra
import tv.cybenex.mobile.extras.toast
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.AppUtils
import tv.cybenex.mobile.utils.Logger
import tv.cybenex.mobile.viewmodel.LoginViewModel

class LoginActivity : ToolbarBaseActivity() {

    /**
     * Created in onCreate and given every activity result, so the Facebook SDK can deliver its
     * login outcome to facebookCallback.
     */
    private lateinit var callbackManager: CallbackManager
    /**
     * Assigned only when a Facebook login succeeds before any profile is loaded.
     */
    private lateinit var profileTracker: ProfileTracker
    /**
     * Inflated in onCreate. flagOne switches the form into account-link mode, and flagTwo mirrors
     * whether a request is loading.
     */
    private lateinit var binding: AccountFormBinding

    /**
     * Resolved through Koin on first use, without synchronization.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<LoginViewModel>() }

    /**
     * Provider the pending flow belongs to, where Normal means plain email login. loginWithId sets
     * it, and backButton or cancelling the link dialog resets it to Normal. The login button reads
     * it to decide whether to link before logging in.
     */
    private var loginType = LoginType.Normal
    /**
     * Provider ID waiting to be linked. It is kept only after the user agrees to link and is empty
     * in Normal mode.
     */
    private var linkedId = ""

    /**
     * Bound from the EXTRA_KEY_FROM_LIVE extra. When true, an account with an empty real name gets
     * a confirmation dialog before login completes.
     */
    private val isFromLive: Boolean by bindActivityExtra("EXTRA_KEY_FROM_LIVE")

    /**
     * Registered with LoginManager in onCreate. A success becomes loginWithId with the Facebook
     * profile ID.
     */
    private val facebookCallback = object : FacebookCallback<LoginResult> {

        // Reports the SDK message in a toast and leaves the form state unchanged.
        override fun onError(e: FacebookException?) {
            e?.printStackTrace()
            toast("Facebook 登入失敗 " + e?.message)

        }

        override fun onCancel() {

        }

        // The profile can still be null right after login. In that case a tracker waits for the
        // first profile change and logs in with that profile's ID; otherwise the current profile
        // is used at once.
        override fun onSuccess(loginResult: LoginResult) {
            if (Profile.getCurrentProfile() == null) {
                profileTracker = object : ProfileTracker() {
                    override fun onCurrentProfileChanged(oldProfile: Profile?, currentProfile: Profile?) {
                        // Stopping first makes the tracker one-shot, so a later profile change
                        // cannot start a second login.
                        profileTracker.stopTracking()
                        currentProfile?.let { loginWithId(it.id, LoginType.Facebook) }
                    }
                }
            } else {
                loginWithId(Profile.getCurrentProfile().id, LoginType.Facebook)
            }
        }

    }

    /**
     * Turns a session token into a finished login. It fetches the account info and, on success,
     * stores the token and account fields and records type as the analytics login label. It then
     * registers for push and closes the screen.
     */
    private fun loginAccount(token: String, type: String) {
        val tracker = AnalyticsTracker

        // The LiveData can emit more than once, for example loading and then the result. Work
        // continues only when handleResource accepts the emission, the status is success and data
        // is present.
        viewModel.fetchAccountInfo(token).observe(this, Observer { resource ->
            binding.setFlagTwo(resource.status == Status.LOADING)
            val info = resource.data
            if (handleResource(resource) && resource.isSuccess && info != null) {

                // Reached only when the screen was opened from live and the account has no real
                // name. The dialog cannot be cancelled, so one of the two buttons must complete
                // the login.
                if (isFromLive && info.realName.isEmpty()) {
                    val confirmDialog = MaterialDialog(this)
                    confirmDialog.cancelable(false)

                    confirmDialog.title(R.string.tvb_hk_no_name_confirm)

                    confirmDialog.message(R.string.tvb_hk_link_account_no)

                    // Saves every field except the name and skips the success toast. It finishes
                    // this screen and then opens AccountInfoActivity.
                    confirmDialog.positiveButton(R.string.tvb_hk_link_account_ok) {
                        viewModel.saveAccountToken(token)
                        viewModel.saveAccount(info.userId)
                        viewModel.saveAccountId(info.accountId)
                        viewModel.saveAccountImage(info.image)
                        tracker.setUserId(viewModel.getAccountId())
                        tracker.trackLogin(type)

                        updateToken()

                        finish()
                        startActivity(Intent(this@LoginActivity, AccountInfoActivity::class.java))
                    }

                    // Saves the empty real name as well and simply closes, matching the regular
                    // path.
                    confirmDialog.negativeButton(R.string.tvb_hk_link_account_cancel) {

                        viewModel.saveAccountToken(token)
                        viewModel.saveAccount(info.userId)
                        viewModel.saveAccountId(info.accountId)
                        viewModel.saveAccountName(info.realName)
                        viewModel.saveAccountImage(info.image)

                        toast(getString(R.string.login_success))
                        tracker.setUserId(viewModel.getAccountId())
                        tracker.trackLogin(type)

                        updateToken()

                        finish()
                    }
                    confirmDialog.show()
                } else {
                    // Regular path: save every field including the name, confirm with a toast,
                    // record analytics, register push and close.
                    viewModel.saveAccountToken(token)
                    viewModel.saveAccount(info.userId)
                    viewModel.saveAccountId(info.accountId)
                    viewModel.saveAccountName(info.realName)
                    viewModel.saveAccountImage(info.image)

                    toast(getString(R.string.login_success))
                    tracker.setUserId(viewModel.getAccountId())
                    tracker.trackLogin(type)

                    updateToken()

                    finish()
                }

                // Runs on every successful fetch, even while the dialog is still open, so crash
                // reports carry the user and account IDs before any button is pressed.
                FirebaseCrashlytics.getInstance().run {
                    setUserId(info.userId)
                    setCustomKey("AccountId", info.accountId)
                }
            }
        })

    }

    /**
     * Registers this device for push with a GET request inside a launched coroutine, off the main
     * thread. The query uses the stored device UUID, the stored FCM token and the account name
     * saved so far, so callers save the account before calling this. The response is only logged,
     * and an IOException is logged as a warning without affecting the login.
     */
    private fun updateToken() {
        GlobalScope.launch {
            val preference = get<PreferenceStore>()
            // An empty value means no device ID exists yet. The new UUID is stored, so later calls
            // reuse it, and it is also set in Crashlytics as DeviceId.
            if (preference.uuid.isEmpty()) {
                val uuid = UUID.randomUUID().toString()
                preference.uuid = uuid
                FirebaseCrashlytics.getInstance().setCustomKey("DeviceId", preference.uuid)
            }

            // The base URL comes from the Koin property PUSH_DEVICE_URL, giving
            // base?DeviceID=<uuid>&Token=<fcm>&Platform=Android&Account=<name>&Desc=… .
            val url = "${getKoin().getProperty<String>("PUSH_DEVICE_URL")}?DeviceID=${preference.uuid}" +
                    "&Token=${preference.fcmToken}&Platform=Android&Account=${viewModel.getAccountName()}&Desc=2.3.11"

            Logger.logInfo(TAG, url)

            try {
                // readText performs a blocking GET and reads the whole body as text.
                val response = URL(url).readText()

                Logger.logInfo(TAG, response)
            } catch (e: IOException) {
                Log.w(TAG, "push registration failed", e)
            }
        }
    }

    /**
     * Shared entry point for both social providers. It records the provider in loginType and
     * requests a token linked to id, sending "02" for Facebook and "03" otherwise. A success with
     * data goes straight to loginAccount with the provider's label. Any other accepted result
     * opens a dialog offering to link an existing account or to register.
     */
    fun loginWithId(id: String, loginType: LoginType) {
        this.loginType = loginType

        Logger.logInfo(TAG, id)

        val thirdParty = if (this.loginType == LoginType.Facebook) {
            "02"
        } else {
            "03"
        }

        viewModel.requestLinkCode(thirdParty, id).observe(this, Observer { resource ->
            binding.setFlagTwo(resource.status == Status.LOADING)
            if (handleResource(resource)) {

                // A non-success here is treated as "no linked account yet" rather than shown as an
                // error.
                if (resource.isSuccess) {
                    val data = resource.data
                    if (data != null) {
                        if (this.loginType == LoginType.Facebook) {
                            loginAccount(data, "fb")
                        } else {
                            loginAccount(data, "google")
                        }
                    }
                } else {
                    val linkDialog = MaterialDialog(this@LoginActivity)
                    linkDialog.title(R.string.tvb_hk_link_account_confirm_title)
                    linkDialog.message(R.string.tvb_hk_link_account_message)
                    // Link choice: keep id for the login button, show the link form and a
                    // provider-specific prompt. The actual link happens after the user logs in.
                    linkDialog.positiveButton(R.string.tvb_hk_link_account_confirm_confirm) {
                        this@LoginActivity.linkedId = id
                        binding.setFlagOne(true)
                        if (this@LoginActivity.loginType == LoginType.Facebook) {
                            binding.setTitle("您已經使用Facebook帳號登入，\n立即登入StreamCo帳號，享有快速登入的服務。")
                        } else {
                            binding.setTitle("您已經使用Google帳號登入，\n立即登入StreamCo帳號，享有快速登入的服務。")
                        }
                    }
                    // Register choice: the registration screen receives the provider ID and
                    // provider code, and this screen stays open unchanged.
                    linkDialog.negativeButton(R.string.tvb_hk_link_account_confirm_cancel) {
                        val intent = Intent(this@LoginActivity, RegisterActivity::class.java)
                        intent.putExtra("EXTRA_KEY_LINKED_ID", id)
                        intent.putExtra("EXTRA_KEY_TYPE", thirdParty)
                        startActivity(intent)
                    }
                    // Dismissing without choosing returns to plain email login, so a later login
                    // does not try to link.
                    linkDialog.setOnCancelListener {
                        this@LoginActivity.loginType = LoginType.Normal
                        this@LoginActivity.linkedId = ""
                    }
                    linkDialog.show()
                }
            }
        })
    }

    /**
     * Facebook's callback manager sees every result first. After that, only an OK result with
     * request code 11, the code used for the Google sign-in intent in onClick, is handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)

        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                // result of the Google sign-in intent
                11 -> {
                    try {
                        // getResult throws ApiException on failure. A null account or ID ends the
                        // flow without a message.
                        val account = GoogleSignIn
                                .getSignedInAccountFromIntent(data)
                                .getResult(ApiException::class.java)

                        account?.id?.let { loginWithId(it, LoginType.Google) }
                    } catch (e: ApiException) {
                        Log.w(TAG, "signInResult:failed code=" + e.statusCode)
                        toast("Google 登入失敗 " + e.statusCode)
                    }
                }
            }
        }
    }

    /**
     * Dispatches on the clicked view's id.
     */
    fun onClick(view: View) {
        val sdk = Build.VERSION.SDK_INT
        when (view.id) {
            R.id.registerButton -> {
                val intent = Intent(this, RegisterActivity::class.java)
                startActivity(intent)
            }

            R.id.forgetButton -> {
                val intent = Intent(this, ForgetPasswordActivity::class.java)
                startActivity(intent)
            }

            R.id.fbButton -> {
                // The outcome arrives through onActivityResult, then callbackManager, then
                // facebookCallback.
                LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile"))
            }

            R.id.button_2 -> {
                // Google sign-in with the email scope. Its result returns under request code 11 to
                // onActivityResult.
                val gso = GoogleSignInOptions
                        .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .build()

                val mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
                val signInIntent = mGoogleSignInClient.signInIntent
                startActivityForResult(signInIntent, 11)
            }

            // Leaves link mode: hides the link form and clears the pending provider and ID.
            R.id.backButton -> {
                binding.setFlagOne(false)

                this.loginType = LoginType.Normal
                this.linkedId = ""
            }

            R.id.showPassButton -> {
                // Compares against the shared PasswordTransformationMethod instance to tell
                // whether the password is hidden, then flips it and swaps the eye icon to match.
                // API 21 and later load the icon with the theme; older versions use the deprecated
                // overload.
                if (binding.passwordField.transformationMethod == PasswordTransformationMethod.getInstance()) {
                    binding.passwordField.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
                        binding.logoImage.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_visibility_on, theme))
                    } else {
                        @Suppress("DEPRECATION")
                        binding.logoImage.setImageDrawable(resources.getDrawable(R.drawable.ic_visibility_on))
                    }
                } else {
                    binding.passwordField.transformationMethod = PasswordTransformationMethod.getInstance()
                    if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
                        binding.logoImage.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_visibility_off, theme))
                    } else {
                        @Suppress("DEPRECATION")
                        binding.logoImage.setImageDrawable(resources.getDrawable(R.drawable.ic_visibility_off))
                    }
                }
            }

            // Checks that both fields are filled, then that the password has a valid format, and
            // shows a non-cancelable dialog for either failure. The trimmed values go to
            // viewModel.login. In Normal mode the token goes straight to loginAccount. In link
            // mode the token first links linkedId under the provider code.
            R.id.loginButton -> {
                val fields = arrayOf(binding.emailField, binding.passwordField)
                if (AppUtils.validateNotEmpty(this, *fields, showError = false)) {
                    // check if the password is in the right form
                    if (!AppUtils.validatePassword(this, binding.passwordField, false)) {
                        val confirmDialog = MaterialDialog(this)
                        confirmDialog.cancelable(false)

                        confirmDialog.message(R.string.tvb_hk_login_invalid_password)

                        confirmDialog.positiveButton {
                            it.dismiss()
                        }

                        confirmDialog.show()
                        // Returns so that no login request is sent with an invalid password.
                        return
                    }

                    val email = binding.emailField.text.toString().trim()
                    val password = binding.passwordField.text.toString().trim()

                    viewModel.login(email, password).observe(this, Observer { resource ->
                        binding.setFlagTwo(resource.status == Status.LOADING)
                        if (handleResource(resource)) {

                            if (resource.isSuccess) {
                                if (loginType == LoginType.Normal) {
                                    val token = resource.data
                                    if (token != null) {
                                        loginAccount(token, "streamco")
                                    }
                                } else {
                                    val token = resource.data
                                    if (token != null) {
                                        val thirdParty = if (loginType == LoginType.Facebook) {
                                            "02"
                                        } else {
                                            "03"
                                        }

                                        // Once the link emission is accepted, login continues with
                                        // the token from the email login, not with linkResource
                                        // data, and uses the provider's analytics label.
                                        viewModel.linkAccount(thirdParty, linkedId, token).observe(this, Observer { linkResource ->
                                            binding.setFlagTwo(linkResource.status == Status.LOADING)
                                            if (handleResource(linkResource)) {

                                                if (loginType == LoginType.Facebook) {
                                                    loginAccount(token, "fb")
                                                } else {
                                                    loginAccount(token, "google")
                                                }
                                            }
                                        })
                                    }

                                }

                            } else {
                                // Shows the server message in a non-cancelable dialog whose empty
                                // positive action only closes it.
                                val errorDialog = MaterialDialog(this@LoginActivity)
                                errorDialog.cancelable(false)

                                errorDialog.message(text = resource.message)

                                errorDialog.positiveButton {

                                }

                                errorDialog.show()
                            }
                        }
                    })

                } else {
                    // A field is empty. Because showError is false, this dialog is the only
                    // feedback.
                    val confirmDialog = MaterialDialog(this)
                    confirmDialog.cancelable(false)

                    confirmDialog.message(R.string.tvb_hk_login_input_error)

                    confirmDialog.positiveButton {
                        it.dismiss()
                    }

                    confirmDialog.show()
                }
            }
        }
    }

    /**
     * The binding must exist before anything uses it, and callbackManager must exist before any
     * activity result arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)

        navigateBack()
        adjustToolbarForStatusBar()
        makeStatusBarTransparent()

        AnalyticsTracker.trackScreen(this, "member-login")

        val googleDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_app_text_4)
        val facebookDrawable =  AppCompatResources.getDrawable(this, R.drawable.ic_app_text_5)
        // Puts each provider drawable above its label text.
        binding.labelTwo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, googleDrawable, null, null)
        binding.labelThree.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, facebookDrawable, null, null)

        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback)

    }

    /**
     * Provider of the current flow. Wherever a provider code or label is chosen, anything other
     * than Facebook maps to "03" and the google label.
     */
    enum class LoginType {
        Normal,
        Google,
        Facebook
    }

    companion object {
        private val TAG = LoginActivity::class.java.simpleName
    }
}
