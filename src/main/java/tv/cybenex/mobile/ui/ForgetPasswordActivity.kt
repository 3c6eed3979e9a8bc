/*
 * Lets a user request a password reset code for an account, with the delivery type chosen in a
 * radio group. A send click validates the field, then checkAccountStatus observes the account
 * lookup. A registered account either goes to sendResetCode or, when a matching recent code
 * exists, straight to ResetPasswordActivity; an unregistered one is offered RegisterActivity.
 * sendResetCode stores the request time through the view model and the account and type in
 * companion fields, and those three values drive the next reuse check. Both observers set the
 * binding's flag while a request is loading.
 */
package tv.cybenex.mobile.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.ToolbarBaseActivity
import tv.cybenex.mobile.databinding.RadioGroupBinding
import tv.cybenex.mobile.extras.toastResource
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.AppUtils
import tv.cybenex.mobile.viewmodel.AccountStatusViewModel
import android.view.View
import androidx.databinding.DataBindingUtil

class ForgetPasswordActivity : ToolbarBaseActivity() {
    private lateinit var binding: RadioGroupBinding
    private val viewModel: AccountStatusViewModel by viewModel()

    /**
     * Companion fields live as long as the loaded class, so they outlive this activity instance;
     * in a fresh process lastOtpAccount is null, account != lastOtpAccount holds, and a new code
     * is requested.
     */
    private companion object {
        // Account and type of the last code requested, kept for the ten-minute reuse check
        var lastOtpAccount: String? = null
        var lastOtpType = 0
    }

    private fun checkAccountStatus() {
        // Trimmed so surrounding spaces neither reach the lookup nor break the comparison with
        // lastOtpAccount.
        val account = binding.editText.text.toString().trim()
        viewModel.fetchAccountStatus(account).observe(
            this,
            Observer {
                val status = it.status
                binding.setCheckedFlag(status == Status.LOADING)

                // The block runs only when handleResource returns true, and the run block skips a
                // null data payload.
                if (handleResource(it)) {
                    it.data?.run {
                        if (registered) {
                            // A code requested within the last ten minutes for the same account and
                            // type is still used
                            val savedTimeStamp = viewModel.getSavedTimestamp() + 10 * 60 * 1000
                            val rightNow = Date().time
                            val radioGroup = binding.radioGroup
                            // The type is the checked button's 1-based position among the group's
                            // children, so the first option gives 1. The same rule is used in
                            // sendResetCode, which keeps the extra below consistent with the type
                            // the code was requested with.
                            val type =
                                radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.checkedRadioButtonId)) + 1
                            // Any one mismatch, whether an expired window, another account or
                            // another type, requests a new code; reuse needs all three to match.
                            if (rightNow > savedTimeStamp || account != lastOtpAccount || type != lastOtpType) {
                                sendResetCode(account)
                            } else {
                                // Same extras as the success path in sendResetCode, so
                                // ResetPasswordActivity gets identical keys either way.
                                val intent = Intent(this@ForgetPasswordActivity, ResetPasswordActivity::class.java)
                                intent.putExtra("EXTRA_KEY_ACCOUNT", account)
                                intent.putExtra("EXTRA_KEY_TYPE", type)
                                startActivity(intent)
                                finish()
                                toastResource(R.string.msg_otp_request_success)
                            }
                        } else {
                            // Only the positive button opens registration and closes this screen;
                            // otherwise the user stays here.
                            MaterialDialog(this@ForgetPasswordActivity).show {
                                title(R.string.confirm_not_registered_title)
                                message(R.string.msg_account_not_registered)
                                positiveButton(R.string.confirm_positive) {
                                    val intent =
                                        Intent(this@ForgetPasswordActivity, RegisterActivity::class.java)
                                    startActivity(intent)
                                    finish()
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    private fun sendResetCode(account: String) {
        val radioGroup = binding.radioGroup
        // With no button checked, findViewById gets no match, indexOfChild returns -1 and the type
        // sent becomes 0.
        val index = radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.checkedRadioButtonId))
        viewModel.requestOtp(index + 1, account).observe(
            this,
            Observer {
                val status = it.status
                binding.setCheckedFlag(status == Status.LOADING)

                if (handleResource(it)) {
                    if (it.isSuccess) {
                        // Timestamp, account and type are stored only on success, so a failed
                        // request leaves the previous reuse window unchanged.
                        viewModel.saveTimestamp(Date().time)
                        lastOtpAccount = account
                        lastOtpType = index + 1
                        finish()
                        val intent = Intent(this, ResetPasswordActivity::class.java)
                        intent.putExtra("EXTRA_KEY_ACCOUNT", account)
                        intent.putExtra("EXTRA_KEY_TYPE", index + 1)
                        startActivity(intent)
                        toastResource(R.string.msg_otp_request_success)
                    } else {
                        // A failed request shows its message in a dismiss-only dialog and keeps
                        // the user on this screen to retry.
                        MaterialDialog(this).show {
                            message(text = it.message)
                            positiveButton { dialog ->
                                dialog.dismiss()
                            }
                        }
                    }
                }
            }
        )
    }

    fun onClick(view: View) {
        // Only R.id.button_send is handled; clicks from other views do nothing.
        val ids = intArrayOf(
            R.id.button_send
        )
        if (view.id in ids) {
            // The error display is turned off here, and an empty field is reported by the dialog
            // below.
            if (AppUtils.validateNotEmpty(this, *arrayOf(binding.editText), showError = false)) {
                checkAccountStatus()
            } else {
                MaterialDialog(this).show {
                    message(R.string.error_message_field_required)
                    positiveButton { dialog ->
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any click, because the lateinit binding supplies the edit text and radio
        // group read by checkAccountStatus and sendResetCode.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_password)
        navigateBack()
        adjustToolbarForStatusBar()
        makeStatusBarTransparent()

        // Logged on each onCreate call.
        AnalyticsTracker.trackScreen(this, "member-forget")
    }
}
