/*
 * Runs a sign-up form: it reads an optional link type and linked id from the launching intent,
 * validates the account and password fields, then sends the form through
 * RegisterViewModel.register and reacts to the LiveData it returns. onClick dispatches every
 * handled tap by view id: submit, birth-year picker and the two show/hide password toggles. type
 * and linkedId are set once in onCreate and read on each submit, while accountType is set as a
 * side effect of validateAccount, so validation must run before the register call reads it. Back
 * presses ask for confirmation once the account field holds text.
 */
package tv.cybenex.mobile.ui

import android.os.Build
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.ToolbarBaseActivity
import tv.cybenex.mobile.databinding.AuthFormBinding
import tv.cybenex.mobile.extras.toast
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.AppUtils
import tv.cybenex.mobile.viewmodel.RegisterViewModel

class RegisterActivity : ToolbarBaseActivity() {
    private lateinit var binding: AuthFormBinding
    private val viewModel by viewModel<RegisterViewModel>()

    /**
     * Both stay empty when the intent carries no extras; a submit then counts as a plain email or
     * mobile sign-up.
     */
    private var type: String = ""
    private var linkedId: String = ""

    /**
     * Overwritten by validateAccount on every submit, so the initial 1 matters only before the
     * first validation.
     */
    private var accountType: Int = 1 // 註冊帳號類型 1=email 2=mobile
    private lateinit var mAccount: String
    private lateinit var mPassword: String
    private lateinit var mPasswordConfirm: String
    /**
     * Stays 0 and is sent as 0 unless confirmInput has text at submit time.
     */
    private var birthYear: Int = 0
    private lateinit var mSex: String // male, female

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned first because every later handler reads views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register)

        readIntentExtras()

        navigateBack()
        adjustToolbarForStatusBar()
        makeStatusBarTransparent()

        AnalyticsTracker.instance.trackScreen(this, "member-register")
    }

    /**
     * 接收上一頁的傳遞過來的參數
     */
    private fun readIntentExtras() {
        // A null intent or null extras skip the block, leaving the empty-string defaults.
        intent?.apply {
            extras?.apply {
                // The qualifier is needed because inside intent?.apply a bare type resolves to the
                // Intent's own type property, not this field; linkedId has no such clash.
                this@RegisterActivity.type = getString("EXTRA_KEY_TYPE", "")
                linkedId = getString("EXTRA_KEY_LINKED_ID", "")
            }
        }
    }

    /**
     * @return Boolean, 是否符合 Email 或 手機條件
     */
    private fun validateAccount(): Boolean {
        // Email is tried before phone, so input that passes both checks yields accountType 1. Only
        // the else branch sets the field error; the validators are called with false as their last
        // argument.
        return when {
            AppUtils.validateEmail(this, binding.emailInput, false) -> {
                accountType = 1
                true
            }
            AppUtils.validatePhone(this, binding.emailInput, false) -> {
                accountType = 2
                true
            }
            else -> {
                binding.emailInput.error = resources.getString(R.string.errNotEmailOrMobile)
                false
            }
        }
    }

    /**
     * @return Boolean，密碼與確認密碼均不可為空
     */
    private fun validatePassword(): Boolean {
        // usernameInput is the field whose text is later sent as the password confirmation, so
        // both password values must be non-empty.
        return AppUtils.validateNotEmpty(this, binding.passwordInput) && AppUtils.validateNotEmpty(this, binding.usernameInput)
    }

    override fun onBackPressed() {
        // Any text in the account field, even one character, brings up the leave dialog; the keep
        // button's empty lambda just closes the dialog and stays on the screen.
        if (binding.emailInput.text != null && binding.emailInput.text!!.isNotEmpty()) {
            MaterialDialog(this).apply {
                title(R.string.t_warning)
                message(R.string.t_alert_leaveRegister)
                positiveButton(R.string.btnKeep) {} // 留下
                negativeButton(R.string.btnLeave) { // 離開
                    AnalyticsTracker.instance.trackSignUpLeave()
                    super.onBackPressed()
                }
            }.show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Button Click Event Handler
     */
    fun onClick(v: View) {
        // Read once per tap and used only to choose between the themed and unthemed drawable
        // calls.
        val sdk = Build.VERSION.SDK_INT
        when (v.id) {
            // 送出註冊資料
            R.id.submitButton -> {
                // Clears focus on the confirmation field before validation runs. validatePassword
                // is skipped when validateAccount fails, so only the account error is shown then.
                binding.usernameInput.clearFocus()
                // 檢查: 帳密, 調整登入類型
                if (!validateAccount() || !validatePassword()) {
                    // 提示
                    toast(getString(R.string.toast_check_edittext))
                } else {
                    // 取得相關欄位資料
                    mAccount = binding.emailInput.text.toString()
                    mPassword = binding.passwordInput.text.toString()
                    mPasswordConfirm = binding.usernameInput.text.toString()
                    // An empty field keeps the earlier birthYear; toInt throws if the text is not
                    // a whole number.
                    if (binding.confirmInput.text.toString().isNotEmpty()) {
                        birthYear = binding.confirmInput.text.toString().toInt()
                    }
                    // Index 0 in genderGroup maps to "male" and any other index to "female".
                    mSex = if (binding.genderGroup.indexOfChild(binding.genderGroup.findViewById(binding.genderGroup.checkedRadioButtonId)) == 0) {
                        "male"
                    } else {
                        "female"
                    }
                    // 送出註冊
                    viewModel.register(mAccount, type, linkedId, mPassword, mPasswordConfirm, birthYear, mSex, accountType).observe(this, Observer {
                        // Every emission, including the loading one, updates the loading flag
                        // before handleResource decides whether to go on.
                        binding.setLoading(it.status == Status.LOADING)
                        // The success and warning dialogs are shown only when handleResource
                        // returns true. Each submit calls register again and adds a new observer.
                        if (handleResource(it)) {
                            if (it.isSuccess) {
                                // A linked sign-up needs both extras non-empty; with only one set,
                                // the flow falls to the "4gtv" branch and its validation-email
                                // message.
                                if (type.isNotEmpty() && linkedId.isNotEmpty()) {
                                    // Only the exact code "02" is tracked as "fb"; any other
                                    // non-empty type, for example "03", is tracked as "google".
                                    if (type == "02") {
                                        AnalyticsTracker.instance.trackSignUp("fb")
                                    } else {
                                        AnalyticsTracker.instance.trackSignUp("google")
                                    }
                                    MaterialDialog(this).apply {
                                        cancelable(false)
                                        title(R.string.t_success_signup)
                                        message(R.string.t_please_login)
                                        positiveButton(R.string.btnConfirm) { this@RegisterActivity.finish() }
                                    }.show()
                                } else {
                                    AnalyticsTracker.instance.trackSignUp("4gtv")
                                    MaterialDialog(this).apply {
                                        cancelable(false)
                                        title(R.string.t_success_signup)
                                        message(R.string.t_we_have_sent_a_validation_email_to_your_email)
                                        positiveButton(R.string.btnConfirm) { this@RegisterActivity.finish() }
                                    }.show()
                                }
                            } else {
                                // Shown when handleResource accepts the result but isSuccess is
                                // false; the message text comes from the resource, and the button
                                // only dismisses the dialog so the form stays editable.
                                with(MaterialDialog(this)) {
                                    title(R.string.t_warning)
                                    message(null, it.message)
                                    positiveButton {
                                        it.dismiss()
                                    }
                                }.show()
                            }
                        }
                    })
                }
            }

            // 設定出生年份
            R.id.yearInput -> {
                MaterialDialog(this).apply {
                    title(R.string.birthYearHeader)
                    // The picked text is written into confirmInput, which is where submit reads
                    // birthYear from.
                    listItems(items = viewModel.getYearOptions()) { _, _, text ->
                        binding.confirmInput.setText(text)
                        // remove focus from all inputs
                        binding.emailInput.clearFocus()
                        binding.passwordInput.clearFocus()
                        binding.usernameInput.clearFocus()
                    }
                }.show()
            }

            // 切換密碼顯示
            R.id.closeIcon -> {
                // Compared by identity with the shared singleton: when it matches, the text is
                // revealed and icon_close is shown. Any other method masks the text again and
                // shows icon_avatar_close.
                if (binding.passwordInput.transformationMethod == PasswordTransformationMethod.getInstance()) {
                    binding.passwordInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    // At 21 and above the drawable is loaded with the activity theme through
                    // ResourcesCompat; older versions use the unthemed Resources call.
                    if (sdk >= 21) {
                        binding.closeIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.icon_close, theme))
                    } else {
                        binding.closeIcon.setImageDrawable(resources.getDrawable(R.drawable.icon_close))
                    }
                } else {
                    binding.passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
                    if (sdk >= 21) {
                        binding.closeIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.icon_avatar_close, theme))
                    } else {
                        binding.closeIcon.setImageDrawable(resources.getDrawable(R.drawable.icon_avatar_close))
                    }
                }
            }

            // 切換確認密碼顯示
            R.id.confirmIcon -> {
                // Same toggle for the confirmation field, but the icon that changes is
                // avatarImage, not closeIcon.
                if (binding.usernameInput.transformationMethod == PasswordTransformationMethod.getInstance()) {
                    binding.usernameInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    if (sdk >= 21) {
                        binding.avatarImage.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.icon_close, theme))
                    } else {
                        binding.avatarImage.setImageDrawable(resources.getDrawable(R.drawable.icon_close))
                    }
                } else {
                    binding.usernameInput.transformationMethod = PasswordTransformationMethod.getInstance()
                    if (sdk >= 21) {
                        binding.avatarImage.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.icon_avatar_close, theme))
                    } else {
                        binding.avatarImage.setImageDrawable(resources.getDrawable(R.drawable.icon_avatar_close))
                    }
                }
            }

            else -> {
            }
        }
    }
}
