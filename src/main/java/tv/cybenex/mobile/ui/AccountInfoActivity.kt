/*
 * Shows the member's account profile, lets the user edit and save it, and verifies identity
 * through Facebook, Google or an SMS passcode. The profile is fetched through AccountViewModel on
 * every start, and the latest copy is kept in accountInfo for the edit, reset and verification
 * paths. Facebook results reach facebookCallback because onActivityResult forwards them to
 * callbackManager. Google results come back under request code 11. Both sign-in routes end in
 * validateAccount. Each LiveData observer first updates the binding's enabled flag from the
 * loading status, then reads data only when handleResource returns true.
 */
package tv.cybenex.mobile.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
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
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.ToolbarBaseActivity
import tv.cybenex.mobile.data.model.AccountInfo
import tv.cybenex.mobile.databinding.AccountSettingsBinding
import tv.cybenex.mobile.extras.toast
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.Logger
import tv.cybenex.mobile.viewmodel.AccountViewModel

class AccountInfoActivity : ToolbarBaseActivity() {

    companion object {
        private val TAG = AccountInfoActivity::class.java.simpleName
    }

    /**
     * Resolved lazily through Koin on first access, so it is only touched once onCreate or a later
     * callback runs.
     */
    private val viewModel: AccountViewModel by viewModel()
    private lateinit var binding: AccountSettingsBinding

    private lateinit var profileTracker: ProfileTracker

    private lateinit var callbackManager: CallbackManager
    /**
     * Registered with callbackManager in onCreate. If the SDK has no current Profile yet on
     * success, a ProfileTracker waits for the first profile change before validating. Otherwise
     * the existing profile's id is validated at once.
     */
    private val facebookCallback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult?) {
            if (Profile.getCurrentProfile() == null) {
                profileTracker = object : ProfileTracker() {
                    override fun onCurrentProfileChanged(oldProfile: Profile?, currentProfile: Profile?) {
                        // Tracking stops on the first change, so later profile updates never
                        // trigger a second validation.
                        profileTracker.stopTracking()

                        currentProfile?.run {
                            // "02" is the Facebook login type
                            validateAccount(id, "02")
                        }
                    }
                }
            } else {
                val profile = Profile.getCurrentProfile()
                profile.run {
                    validateAccount(id, "02")
                }
            }
        }

        override fun onCancel() {}

        override fun onError(error: FacebookException?) {
            error?.printStackTrace()

            toast("Facebook 登入失敗 ${error?.message}")
        }
    }

    /**
     * Null until the first successful fetch. It supplies the register type for the verification
     * options, the userId for the SMS request, and the snapshot that reset rebinds.
     */
    private var accountInfo: AccountInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_info)

        navigateBack()
        adjustToolbarForStatusBar()
        makeStatusBarTransparent()

        // This must exist before any Facebook login starts, because onActivityResult dereferences
        // it for every result, including Google's.
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback)

        AnalyticsTracker.instance.trackScreen(this, "member-profile")
    }

    override fun onStart() {
        super.onStart()

        // Runs on every onStart, so returning from another screen such as PasscodeActivity fetches
        // the profile again and observes a new LiveData.
        loadAccountInfo()
    }

    private fun loadAccountInfo() {
        viewModel.fetchAccountInfo().observe(this, Observer {
            // The flag passed is true while the request is loading and false once it settles,
            // whether it succeeded or failed.
            binding.setEnabled(it.status == Status.LOADING)

            // Data is bound and cached only when handleResource accepts the resource. A failed or
            // still-loading emission leaves the previous accountInfo in place.
            if (handleResource(it)) {
                it.data?.also { accountInfo ->
                    binding.setAccountInfo(accountInfo)
                    this.accountInfo = accountInfo
                }
            }
        })
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.verification_button -> {
                MaterialDialog(this).show {
                    title(R.string.dialog_select_order_type)

                    // The option list comes from the view model and depends on the register type.
                    // The picked text is matched against string resources, and text that matches
                    // no branch does nothing.
                    listItems(items = viewModel.getSexOptions(this@AccountInfoActivity, accountInfo?.registerType)) { _, _, text ->
                        when (text) {
                            getString(R.string.text_facebook) -> {
                                LoginManager.getInstance().logInWithReadPermissions(this@AccountInfoActivity, listOf("public_profile"))
                            }
                            getString(R.string.text_google) -> {
                                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                    .requestEmail()
                                    .build()

                                val mGoogleSignInClient = GoogleSignIn.getClient(this@AccountInfoActivity, gso)

                                val signInIntent = mGoogleSignInClient.signInIntent
                                // Request code 11 is the value onActivityResult checks to route
                                // the result to Google handling.
                                startActivityForResult(signInIntent, 11)
                            }
                            getString(R.string.text_mobile_number) -> {
                                // The !! requires accountInfo to be loaded. Choosing this option
                                // before the first fetch succeeds throws a NullPointerException.
                                accountInfo!!.run {
                                    viewModel.requestVerificationCode(userId).observe(this@AccountInfoActivity, Observer {
                                        binding.setEnabled(it.status == Status.LOADING)

                                        if (handleResource(it)) {
                                            if (it.success) {
                                                // The timestamp is saved only when the code request
                                                // succeeds, and it is saved before the prompt
                                                // appears.
                                                viewModel.saveTimestamp(Date().time)

                                                MaterialDialog(this@AccountInfoActivity).show {
                                                    title(R.string.title_hint)

                                                    message(R.string.enter_passcode_sent_from_sms)

                                                    positiveButton(R.string.next_step) {
                                                        startActivity(Intent(this@AccountInfoActivity, PasscodeActivity::class.java))
                                                    }
                                                }
                                            } else {
                                                // On failure the server message is shown, but its
                                                // button still opens PasscodeActivity and then
                                                // dismisses the dialog.
                                                MaterialDialog(this@AccountInfoActivity).show {
                                                    message(text = it.message)

                                                    positiveButton { _ ->
                                                        startActivity(Intent(this@AccountInfoActivity, PasscodeActivity::class.java))

                                                        dismiss()
                                                    }
                                                }
                                            }
                                        }
                                    })
                                }
                            }
                        }
                    }
                }
            }
            R.id.birthday_input -> {
                MaterialDialog(this).show {
                    title(R.string.input_birthday)

                    // The chosen year text is written into emailInput, which the save branch later
                    // parses with toInt.
                    listItems(items = viewModel.getBirthYearOptions()) { _, _, text ->
                        binding.emailInput.setText(text)
                    }
                }
            }
            R.id.save_button -> {
                // A checked femaleRadio yields "male". Any other state, including neither button
                // checked, yields "female".
                val sex = if (binding.femaleRadio.isChecked) {
                    "male"
                } else {
                    "female"
                }

                // Arguments go in this order: birthdayInput text, emailInput parsed as an Int,
                // sex, address, password, phone. toInt throws NumberFormatException on empty or
                // non-numeric text, for example "", before any request is made.
                viewModel.updateProfile(binding.birthdayInput.text.toString().trim(), binding.emailInput.text.toString().trim().toInt(),
                    sex, binding.addressInput.text.toString().trim(),
                    binding.passwordInput.text.toString().trim(), binding.phoneInput.text.toString().trim()).observe(this, Observer {
                    binding.setEnabled(it.status == Status.LOADING)

                    if (handleResource(it)) {
                        if (it.success) {
                            // After a successful save, the birthdayInput text is stored as the
                            // user name.
                            viewModel.saveUserName(binding.birthdayInput.text.toString().trim())

                            toast("儲存成功")
                        }
                    }
                })
            }
            R.id.reset_button -> {
                // Rebinding the cached snapshot discards unsaved edits in the fields. It binds
                // null if nothing has loaded yet.
                binding.setAccountInfo(accountInfo)
            }
        }
    }

    /**
     * Shared by the Facebook and Google paths. The id is the provider's account id, and loginType
     * selects the provider.
     */
    fun validateAccount(id: String, loginType: String) {
        Logger.instance.logInfo(TAG, id)

        viewModel.validateIdentity(loginType, id).observe(this, Observer {
            binding.setEnabled(it.status == Status.LOADING)

            if (handleResource(it)) {
                if (it.success) {
                    it.data?.run {
                        // Only the cached copy's validate flag changes, and the screen is rebound
                        // from it. No refetch happens, so other fields keep their last loaded
                        // values.
                        accountInfo?.run {
                            validate = true
                        }

                        binding.setAccountInfo(accountInfo)

                        toast("驗證成功")
                    }
                } else {
                    // When the server rejects validation, its message is shown in a dialog that
                    // only dismisses.
                    MaterialDialog(this).show {
                        message(text = it.message)

                        positiveButton { dialog ->
                            dialog.dismiss()
                        }
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The Facebook SDK sees every result first. Non-Facebook request codes fall through to the
        // Google check below.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled Google sign-in returns a non-OK result and is ignored without any message.
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            // The Task returned from this call is always completed, no need to attach a listener.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = task.getResult(ApiException::class.java)

                account?.run {
                    // A null account or null id skips validation silently.
                    account.id?.run {
                        // "03" is the Google login type
                        validateAccount(this, "03")
                    }
                }
            } catch (e: ApiException) {
                // The ApiException status code indicates the detailed failure reason.
                // Please refer to the GoogleSignInStatusCodes class reference for more information.
                Log.w(TAG, "signInResult:failed code=${e.statusCode}")

                // The status code from the exception is shown to the user as well as logged.
                toast("Google 登入失敗 ${e.statusCode}")
            }
        }
    }

}
