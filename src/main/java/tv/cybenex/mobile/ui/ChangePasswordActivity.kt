/*
 * Lets the user change their password: onClick either clears the three input fields or, on commit,
 * checks that each trimmed entry has at least 8 characters and then observes the LiveData returned
 * by PasswordViewModel.changePassword. On success a dialog that cannot be cancelled appears, and
 * its button closes the screen. On failure a dialog shows the response message and the form stays
 * open.
 */
package tv.cybenex.mobile.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.MaterialDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.ToolbarBaseActivity
import tv.cybenex.mobile.databinding.AccountFormBinding3
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.viewmodel.PasswordViewModel

class ChangePasswordActivity : ToolbarBaseActivity() {
    private val viewModel by viewModel<PasswordViewModel>()
    private lateinit var binding: AccountFormBinding3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password)

        navigateBack()
        AnalyticsTracker.instance.trackScreen(this, "member-repassword")
    }

    /**
     * Dispatches on the view id; any id other than the two buttons does nothing.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.btnClear -> {
                binding.run {
                    emailInput.setText("")
                    passwordInput.setText("")
                    confirmInput.setText("")
                }
            }
            R.id.btnCommit -> {

                // The field bound as emailInput is read as the old password.
                val passwordOld = binding.emailInput.text.toString().trim()
                val password = binding.passwordInput.text.toString().trim()
                val passwordConfirm = binding.confirmInput.text.toString().trim()
                // Each value must be 8 or more characters after trimming; for example "  abc1234 "
                // trims to 7 characters, so the fail dialog appears and the view model is never
                // called.
                if (passwordOld.length < 8 || password.length < 8 || passwordConfirm.length < 8) {
                    MaterialDialog(this).show {
                        title(R.string.msg_fail)
                        message(R.string.msg_signup_input)
                        positiveButton(R.string.dialog_ok)
                    }
                    return
                }
                // A new observer is attached on every commit tap, and dialogs are shown only when
                // handleResource returns true for the emitted response.
                viewModel.changePassword(passwordOld, password, passwordConfirm).observe(this) { response ->
                    if (handleResource(response)) {
                        if (response.isSuccess) {
                            MaterialDialog(this).show {
                                // With cancelling disabled the only way out is the button, which
                                // finishes the activity.
                                cancelable(false)
                                title(R.string.msg_success)
                                message(R.string.msg_password_pass)
                                positiveButton {
                                    finish()
                                }
                            }
                        } else {
                            MaterialDialog(this).show {
                                title(R.string.msg_fail)
                                // Shows the response's own message text rather than a string
                                // resource.
                                message(text = response.message)
                                positiveButton(R.string.dialog_ok)
                            }
                        }
                    }
                }
            }
        }
    }
}
