/*
 * Lets a member submit a passcode or request a passcode reset, and reports the outcome in a dialog
 * or toast. Each button tap observes a LiveData from PasscodeViewModel, with this activity as the
 * lifecycle owner. Every emitted state toggles the binding's loading flag. Only states for which
 * handleResource returns true go on to the success or failure branches. The email field is filled
 * once from the stored account.
 */
package tv.cybenex.mobile.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.MaterialDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.ToolbarBaseActivity
import tv.cybenex.mobile.databinding.LoginBinding
import tv.cybenex.mobile.extras.toastResource
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.AppUtils
import tv.cybenex.mobile.viewmodel.PasscodeViewModel

class PasscodeActivity : ToolbarBaseActivity() {

    private lateinit var binding: LoginBinding

    private val viewModel: PasscodeViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_passcode)

        navigateBack()
        adjustToolbarForStatusBar()
        makeStatusBarTransparent()

        AnalyticsTracker.instance.trackScreen(this, "member-passcode")

        // set initial value
        binding.emailInput.setText(viewModel.getUserAccount())
    }

    /**
     * Every call adds another observer to the LiveData returned by registerPasscode. On success a
     * confirmation dialog is shown, and on failure the dialog shows the state's message text.
     */
    private fun observeStatus() {
        viewModel.registerPasscode().observe(this, { state ->
            binding.setLoading(state.status == Status.LOADING)
            // Loading states have already updated the loading flag above, but only accepted states
            // lead to a dialog.
            if (handleResource(state)) {
                if (state.isSuccess) {
                    MaterialDialog(this).apply {
                        title(R.string.notification)
                        message(R.string.alert_reset_passcode)
                        positiveButton(R.string.button_confirm) {
                            it.dismiss()
                        }
                        show()
                    }
                } else {
                    MaterialDialog(this).apply {
                        title(R.string.error)
                        message(text = state.message)
                        positiveButton {
                            it.dismiss()
                        }
                        show()
                    }
                }
            }
        })
    }

    /**
     * The sign-up button starts the reset request. The login button submits the passcode only if
     * the field passes validateNotEmpty.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.signupBtn -> {
                observeStatus()
            }
            R.id.loginBtn -> {
                val result = AppUtils.validateNotEmpty(this, binding.passwordInput)
                if (result) {
                    val passcode = binding.passwordInput.text.toString()
                    // The passcode is trimmed before it is sent, so " 1234 " is submitted as
                    // "1234". On success a toast is shown and the screen closes.
                    viewModel.verifyPasscode(passcode.trim()).observe(this, { state ->
                        binding.setLoading(state.status == Status.LOADING)
                        if (handleResource(state)) {
                            if (state.isSuccess) {
                                toastResource(R.string.alert_set_passcode)
                                finish()
                            } else {
                                // clear input
                                binding.passwordInput.setText("")

                                // The field is cleared before the alert appears, so the user
                                // retypes the whole code after dismissing it.
                                MaterialDialog(this).apply {
                                    title(R.string.alert)
                                    message(R.string.error_fail_verify_code)
                                    positiveButton(R.string.try_again) {
                                        it.dismiss()
                                    }
                                    show()
                                }
                            }
                        }
                    })
                }
            }
        }
    }
}
