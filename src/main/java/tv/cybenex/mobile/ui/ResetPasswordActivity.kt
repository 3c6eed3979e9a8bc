/*
 * Lets a user reset a password for an account passed in through intent extras, showing that
 * account masked on screen. A passcode request is throttled by a send time that the view model
 * stores only after a successful request, so a user must wait ten minutes between successful
 * sends. Confirming checks the length of two fields locally before the three form values go to the
 * view model. Results arrive as observed resources and are shown in dialogs; `binding` must be set
 * in onCreate before onClick runs.
 */
package tv.cybenex.mobile.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.ToolbarBaseActivity
import tv.cybenex.mobile.databinding.FormBinding
import tv.cybenex.mobile.extras.bindActivityExtra
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.viewmodel.ResetPasswordViewModel

class ResetPasswordActivity : ToolbarBaseActivity() {
    private val viewModel by viewModel<ResetPasswordViewModel>()
    private val account by bindActivityExtra<String>("EXTRA_KEY_ACCOUNT")
    private val type by bindActivityExtra<Int>("EXTRA_KEY_TYPE")
    /**
     * Assigned in onCreate; onClick and sendPasscode read it, so they must not run before that.
     */
    private lateinit var binding: FormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password)
        AnalyticsTracker.instance.trackScreen(this, "member-reset")

        // An "@" anywhere selects e-mail masking; any other account is treated as a phone number.
        val atIndex = account.indexOf("@")

        // Mask the e-mail after its first three characters, or the middle digits of a phone number
        val hideAccount = if (atIndex != -1) {
            "(^[^@]{3}|(?!^)\\G)[^@]".toRegex().replace(account, "$1*")
        } else {
            "(\\d{3})\\d{4}(\\d{3})".toRegex().replace(account, "$1****$2")
        }
        binding.emailField.setText(hideAccount)
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.btnSend -> {
                val now = Date().time
                val past = viewModel.getStoredTime(); // ms
                // 600000 ms is ten minutes after the stored time; a press at five minutes after a
                // successful send shows the interval dialog instead.
                if (now > past + 600000) {
                    sendPasscode(account)
                } else {
                    MaterialDialog(this).show {
                        title(R.string.label_verifycode_error)
                        message(R.string.message_verifycode_interval)
                        positiveButton(R.string.label_ok) {}
                    }
                }
            }
            R.id.btnConfirm -> {
                // Either field with fewer than 8 characters blocks the request.
                if (binding.nameField.text.toString().length < 8 || binding.confirmField.text.toString().length < 8) {
                    MaterialDialog(this).show {
                        title(R.string.label_error)
                        message(R.string.message_password_limit)
                        positiveButton(R.string.label_update) {}
                    }
                } else {
                    // Arguments go in the order account, passwordField, nameField, confirmField;
                    // the observer acts only when handleResource returns true.
                    viewModel.resetPassword(account, binding.passwordField.text.toString(), binding.nameField.text.toString(), binding.confirmField.text.toString()).observe(this, Observer { resource ->
                        if (handleResource(resource)) {
                            if (resource.isSuccess) {
                                MaterialDialog(this).show {
                                    // Not cancelable, so the positive button, which finishes the
                                    // activity, is the only way to close it.
                                    cancelable(false)
                                    title(R.string.label_reset_complete)
                                    message(R.string.message_reset_complete)
                                    positiveButton { finish() }
                                }
                            } else {
                                MaterialDialog(this).show {
                                    title(R.string.label_error)
                                    message(text = resource.message)
                                    positiveButton(R.string.label_update) {}
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    private fun sendPasscode(account: String) {
        // `type` from the intent extras selects the kind of code request.
        viewModel.requestValidateCode(type, account).observe(this, Observer { resource ->
            binding.setLoading(resource.status == Status.LOADING)
            if (handleResource(resource)) {
                if (resource.isSuccess) {
                    // The time is saved only on success, so a failed request does not start the
                    // ten-minute wait.
                    viewModel.saveTime(Date().time)
                    MaterialDialog(this).show {
                        title(R.string.label_verifycode_success)
                        message(R.string.message_verifycode_success)
                        positiveButton(R.string.label_ok) { it.dismiss() }
                    }
                } else {
                    MaterialDialog(this).show {
                        title(R.string.label_verifycode_fail)
                        message(text = resource.message)
                        positiveButton { it.dismiss() }
                    }
                }
            }
        })
    }
}
