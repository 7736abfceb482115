/*
 * Bottom sheet dialog where the user replaces a phone number. It shows the old number read-only
 * and masks two new-number inputs. It also reports focus changes and button taps to a presenter
 * that is injected with this sheet as its view. The presenter calls back through PhoneUpdateView
 * to toggle loading, field errors, the confirmation description and feedback messages. Field codes
 * are shared with the presenter: 1 is the new phone input, 2 is its confirmation and 3 is both.
 * Tapping the understood button dismisses the sheet and then runs the getUserData callback.
 */
package phoneupdate

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import br.com.talbetra.core.extensions.toBold
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.hideKeyboard
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.feedback.FeedbackStatus
import br.com.talbetra.uicomponents.feedback.FeedbackView
import br.com.talbetra.uicomponents.text.MaskUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.shoestock.R
import com.shoestock.databinding.ViewUpdateDataBinding
import talbetra.com.napps.core.FocusListener
import talbetra.com.napps.lorsarex.LorsaRexActivity_
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class UpdateDataBottomSheet(
        private val oldPhoneNumber: String,
        private val email: String,
        private val phoneType: String,
        private val getUserData: () -> Unit
) : BottomSheetDialogFragment(), PhoneUpdateView {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set in onCreateView. Because the property is lateinit, any earlier read throws, including a
     * read from the focus listener.
     */
    lateinit var binding: ViewUpdateDataBinding

    /**
     * Koin resolves this lazily on first use and passes this sheet as the presenter's parameter.
     */
    val presenter: PhoneUpdateContract by inject { parametersOf(this) }

    override fun newPhone(): String = binding.textNewPhone.text.toString()

    override fun newPhoneConfirmation(): String = binding.textNewPhoneConfirm.text.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FixedBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = ViewUpdateDataBinding.inflate(layoutInflater, container, false)
        // Stored on the property so that later callbacks and the focus listener can reach the
        // views.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnCloseBottomsheet.setOnClickListener { dismiss() }

        with(binding) {
            textOldPhone.setText(oldPhoneNumber)
            // The old number is shown dimmed and cannot be edited, so only the two new fields
            // accept input.
            textOldPhone.isEnabled = false
            textOldPhone.alpha = 0.5f
            // Passes the constructor's phoneType as the argument, not the text typed into the
            // fields.
            btnUpdatePhone.setOnClickListener { presenter.submitNewPhone(phoneType) }
            btnUnderstood.setOnClickListener { dismissAndNotify() }
            textNewPhone.addTextChangedListener(MaskUtil.insert(MaskUtil.PHONE_MASK, textNewPhone))
            textNewPhoneConfirm.addTextChangedListener(MaskUtil.insert(MaskUtil.PHONE_MASK, textNewPhoneConfirm))
            // Only the new-phone field gets the mask-and-validate listener; the confirmation field
            // gets a separate FocusListener built with code 1.
            textNewPhone.setOnFocusChangeListener(PhoneFocusChangeListener(this@UpdateDataBottomSheet))
            textNewPhoneConfirm.setOnFocusChangeListener(FocusListener(this@UpdateDataBottomSheet, 1))
        }
    }

    override fun showLoading() = binding.updateDataPhoneProgressBar.show()

    override fun hideLoading() = binding.updateDataPhoneProgressBar.hide()

    override fun showFieldError(error: String, type: Int) {
        // Codes other than 1 and 2 set no error.
        when (type) {
            1 -> binding.inputNewPhone.error = error
            2 -> binding.inputNewPhoneConfirm.error = error
        }
    }

    override fun clearFieldError(field: Int) {
        when (field) {
            1 ->
                binding.inputNewPhone.error = null

            2 ->
                binding.inputNewPhoneConfirm.error = null

            // Code 3 matches the state the focus listener sends once the confirmation field is
            // filled in.
            3 -> {
                binding.inputNewPhone.error = null
                binding.inputNewPhoneConfirm.error = null
            }
        }
    }

    override fun showDescriptionWithLink() {
        binding.layoutPhoneConfirmation.show()

        // The email is formatted into the string before the tail range is computed, so the range
        // always covers the final 26 characters whatever the email's length.
        val text = getString(R.string.update_data_understood_description, email)
        val builder = SpannableStringBuilder(text)
        // the last 26 characters are shown bold and act as a link
        builder.toBold(builder.length - 26, builder.length)

        // Tapping the linked tail opens LorsaRexActivity with a slide-up transition.
        val spannableString = object : ClickableSpan() {
            override fun onClick(view: View) {
                LorsaRexActivity_.LorsaRexActivityBuilder(context)
                        .start()
                        .withAnimation(R.anim.transition_in_up, R.anim.transition_none)
            }

            // Draws the link in the action color and removes the default underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = requireContext().getColor(R.color.actionColor)
                ds.isUnderlineText = false
            }
        }

        // Uses the same range as the bold span, so the tappable area and the bold text coincide.
        builder.setSpan(spannableString, builder.length - 26, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.textUpdateDescription.text = builder
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        binding.textUpdateDescription.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun hideDescription() = binding.layoutPhoneUpdate.hide()

    /**
     * True while either input shows an error message; cleared errors are null.
     */
    override fun hasFieldErrors() = binding.inputNewPhone.error != null || binding.inputNewPhoneConfirm.error != null

    override fun dismissAndNotify() {
        // Dismisses first and then runs the caller's callback.
        dismiss()
        getUserData()
    }

    override fun hideKeyboard() {
        binding.root.hideKeyboard()
    }

    /**
     * Errors and expired states stay for six seconds and success for four. Because the when is
     * used as an expression, any new FeedbackStatus value needs its own branch here.
     */
    override fun showFeedback(messageText: String, type: FeedbackStatus) {

        // display time in milliseconds
        val duration = when (type) {
            FeedbackStatus.ERROR -> 6000
            FeedbackStatus.SUCCESS -> 4000
            FeedbackStatus.EXPIRED -> 6000
        }
        // The message is attached to the window's content view, found through the root's root
        // view, rather than to the sheet's own layout.
        FeedbackView(requireContext()).bind(
                binding.root.rootView.findViewById(android.R.id.content),
                messageText,
                type,
                duration
        )
    }
}
