/*
 * Lets the user pick a feedback type, type a message and submit both through
 * SubmitContentViewModel. onCreate must run before any click or keystroke, because it assigns the
 * lateinit binding that onClick and CharCountWatcher read. Confirm rejects empty input with a
 * notice dialog. Otherwise it observes the submission's Resource, mirrors its loading state into
 * the binding and, when handleResource returns true, shows a success dialog. Picking a type stores
 * a code in feedbackType, which the next submit sends.
 */
package tv.cybenex.mobile.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.ToolbarBaseActivity
import tv.cybenex.mobile.databinding.ProfileEditBinding
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.viewmodel.SubmitContentViewModel

class FeedbackActivity : ToolbarBaseActivity() {

    private lateinit var binding: ProfileEditBinding
    private val viewModel by viewModel<SubmitContentViewModel>()
    /**
     * Default code sent when the user submits without opening the type picker.
     */
    private var feedbackType = "01"
    private val charCountWatcher = CharCountWatcher()

    fun onClick(view: View) {
        when (view.id) {
            R.id.confirm -> {
                if (binding.input.text.toString().isEmpty()) {
                    MaterialDialog(this).show {
                        title(R.string.notice)
                        message(R.string.input_empty)
                        positiveButton(R.string.ok)
                    }
                } else {
                    // The observer is tied to this activity's lifecycle, so results stop being
                    // delivered once the screen is destroyed.
                    viewModel.submitContent(feedbackType, binding.input.text.toString()).observe(this, Observer<Resource<String>> { resource ->
                        binding.setLoading(resource.status == Status.LOADING)
                        if (handleResource(resource)) {
                            MaterialDialog(this).show {
                                // With cancelling off, OK is the only way to dismiss the dialog,
                                // and it closes the screen.
                                cancelable(false)
                                message(R.string.feedback_success)
                                positiveButton(R.string.ok) { finish() }
                            }
                        }
                    })
                }
            }
            R.id.tv_type -> {
                MaterialDialog(this).show {
                    title(R.string.select_feedback_type)
                    // The chosen label replaces the footer text, and its zero-based index becomes
                    // the code, so index 2 gives "03".
                    listItems(R.array.feedback_type_list) { _, index, text ->
                        binding.footerText.text = text
                        // Type codes are two digits, starting at "01"
                        feedbackType = "0${index + 1}"
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback)
        navigateBack()
        AnalyticsTracker.instance.trackScreen(this, "feedback")
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        // Registered once, so the counter refreshes on every edit after the layout is set.
        binding.input.addTextChangedListener(charCountWatcher)
    }

    inner class CharCountWatcher : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {}

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Shows the current length over 300, so 12 characters read "12/300". This only
            // displays the count and does not limit input.
            binding.subtitleText.text = "${charSequence?.length}/300"
        }
    }
}
