/*
 * A custom layout that shows one single-digit field per OTP digit above a countdown text, working
 * with OTPAuthenticationCodePresenter through the code contract. The host must call bind first: it
 * stores the two callbacks, then asks the presenter to set up the fields and start the countdown;
 * addCodeEditText appends one field per call. Text watchers move focus forward as digits arrive
 * and, once the last field gets text, join every field into the code sent to the callback. The
 * host reports the outcome through showOTPCodeStatus, and reset clears the fields and restarts the
 * timer.
 */
package br.com.talbetra.otpauthentication.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import br.com.talbetra.otpauthentication.R
import br.com.talbetra.otpauthentication.databinding.ViewOtpCodeBinding
import br.com.talbetra.otpauthentication.databinding.ViewOtpCodeValidationBinding
import br.com.talbetra.otpauthentication.presenter.OTPAuthenticationCodePresenter
import br.com.talbetra.otpauthentication.uimodel.OTPCodeAuthenticationStatus
import br.com.talbetra.ui.custom.customview.NStyleEditText
import br.com.talbetra.ui.enable
import br.com.talbetra.ui.hideKeyboard
import br.com.talbetra.ui.utils.StyleUtils
import br.com.talbetra.ui.visibleOrInvisible

class OTPAuthenticationCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), OTPAuthenticationCodeContract.View {

    /**
     * The presenter receives this view as its contract View, so countdown and field updates come
     * back through the overridden methods below.
     */
    private val mPresenter = OTPAuthenticationCodePresenter(this)
    /**
     * Inflated without attaching; init adds the root, so every child lookup goes through
     * binding.layoutOtpCode.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ViewOtpCodeValidationBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }

    /**
     * Set only in bind; a digit reaching the last field before bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOtpCodeCallback: (String) -> Unit
    private lateinit var mFinishedCountdownCallback: () -> Unit
    /**
     * Stays false until the first full code is sent; after that, emptying a field clears it and
     * every field after it.
     */
    private var otpFlag = false

    init {
        addView(binding.root)
    }

    /**
     * Clears fields from fromIndex to the end, e.g. fromIndex 2 with six fields clears fields 2 to
     * 5.
     */
    private fun eraseField(fromIndex: Int) {
        val count = binding.layoutOtpCode.childCount
        for (i in fromIndex until count) {
            (binding.layoutOtpCode[i] as NStyleEditText).text?.clear()
        }
    }

    /**
     * Joins the fields in child order, so fields holding 4, 7 and 1 yield "471"; the keyboard is
     * hidden before the callback runs.
     */
    private fun sendOtpCode() {
        val numberOfDigits = binding.layoutOtpCode.childCount
        var otpCode: String = ""
        for (i in 0 until numberOfDigits) {
            val view = binding.layoutOtpCode[i] as NStyleEditText
            otpCode += "${view.text}"
        }
        binding.root.hideKeyboard()
        mOtpCodeCallback(otpCode)
    }

    private fun setCountdownStatus(isFinish: Boolean) {
        if (isFinish) {
            binding.txtCountdown.setTextColor(context.getColor(R.color.gray40Color))
        } else {
            binding.txtCountdown.setTextColor(context.getColor(R.color.actionColor))
        }
    }

    private fun setFocus(index: Int) {
        (binding.layoutOtpCode[index] as NStyleEditText).requestFocus()
    }

    /**
     * SUCCESS restyles and enables each field, STANDBY restores the default look, clears text and
     * focuses the first field, and every other status applies error styling while keeping the
     * typed digits.
     */
    private fun setOTPCodeEditTextStatus(status: OTPCodeAuthenticationStatus) {
        val childCount = binding.layoutOtpCode.childCount
        for (i in 0 until childCount) {
            (binding.layoutOtpCode[i] as NStyleEditText).apply {
                when (status) {
                    OTPCodeAuthenticationStatus.SUCCESS -> {
                        background = context.getDrawable(R.drawable.bg_otp_code_success)
                        setTextColor(context.getColor(R.color.otp_code_success))
                        enable()
                    }
                    OTPCodeAuthenticationStatus.STANDBY -> {
                        background = context.getDrawable(R.drawable.bg_otp_code_edit_text_default)
                        setTextColor(context.getColor(R.color.text_color_default_otp_code))
                        text?.clear()
                        if (i == 0) requestFocus()
                    }
                    else -> {
                        background = context.getDrawable(R.drawable.bg_otp_code_edit_text_error)
                        setTextColor(context.getColor(R.color.otp_code_error))
                    }
                }
            }
        }
    }

    /**
     * The bold span covers the first otpErrorDesc.length characters of the formatted message;
     * statuses other than INVALID and EXPIRED leave the current error text unchanged.
     */
    private fun setOTPCodeError(status: OTPCodeAuthenticationStatus) {
        when (status) {
            OTPCodeAuthenticationStatus.INVALID -> {
                val otpErrorDesc: String = resources.getString(R.string.otp_code_invalid_error)
                val otpError: String =
                    resources.getString(R.string.otp_code_invalid_error_message, otpErrorDesc)
                binding.txtOtpError.text =
                    StyleUtils.setBoldValues(context, otpError, 0, otpErrorDesc.length, context.getColor(R.color.otp_code_error))
            }
            OTPCodeAuthenticationStatus.EXPIRED -> {
                val otpErrorDesc: String = resources.getString(R.string.otp_code_expired_error)
                val otpError: String =
                    resources.getString(R.string.otp_code_expired_error_message, otpErrorDesc)
                binding.txtOtpError.text =
                    StyleUtils.setBoldValues(context, otpError, 0, otpErrorDesc.length, context.getColor(R.color.otp_code_error))
            }
            else -> {}
        }
    }

    /**
     * isMiddle only picks the end margin; index and numberOfDigits are captured by the watcher to
     * decide its role.
     */
    override fun addCodeEditText(isMiddle: Boolean, index: Int, numberOfDigits: Int) {

        val newWidgetBinding = ViewOtpCodeBinding.inflate(LayoutInflater.from(context))
        val newWidget = newWidgetBinding.root

        val marginLayoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

        marginLayoutParams.marginEnd = if (isMiddle) {
            newWidget.resources.getDimensionPixelSize(R.dimen.otp_code_middle_margin_end)
        } else {
            newWidget.resources.getDimensionPixelSize(R.dimen.otp_code_default_margin_end)
        }

        newWidget.layoutParams = marginLayoutParams

        newWidget.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // count is the number of characters just inserted, so 0 means a deletion or clear; the
            // first and middle fields share one rule: a digit moves focus to index + 1, and a
            // deletion erases from here on once otpFlag is set.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (index == 0) {
                    when (count) {
                        0 -> if (otpFlag) {
                            eraseField(index)
                        }
                        else -> setFocus(index + 1)
                    }
                } else if (index < numberOfDigits - 1) {
                    when (count) {
                        0 -> if (otpFlag) {
                            eraseField(index)
                        }
                        else -> setFocus(index + 1)
                    }
                } else {
                    // Any character entering the last field submits the code, e.g. index 5 when
                    // numberOfDigits is 6, and marks that a code has been sent.
                    when (count) {
                        0 -> {}
                        else -> {
                            sendOtpCode()
                            otpFlag = true
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        binding.layoutOtpCode.addView(newWidget)
    }

    fun bind(
        numberOfDigits: Int,
        durationInMillis: Long,
        otpCodeCallback: (String) -> Unit,
        finishedCountdownCallback: () -> Unit
    ) {
        // Callbacks are stored before the presenter starts, so the countdown and field watchers
        // can invoke them.
        mOtpCodeCallback = otpCodeCallback
        mFinishedCountdownCallback = finishedCountdownCallback
        mPresenter.setupCodeView(numberOfDigits)
        mPresenter.startCountDown(durationInMillis)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                // On a delete key press in an already blank field, focus moves back one field; the
                // first field keeps focus.
                KeyEvent.KEYCODE_DEL -> {
                    val chindCount = binding.layoutOtpCode.childCount
                    for (i in 0 until chindCount) {
                        val view = (binding.layoutOtpCode[i] as NStyleEditText)
                        if (view.isFocused) {
                            if (view.text?.isBlank() == true && i > 0) {
                                setFocus(i - 1)
                            }
                        }
                    }
                }
            }
        }
        // The event still goes to super, so the focused field also handles the delete.
        return super.dispatchKeyEvent(event)
    }

    /**
     * Expiry shows the EXPIRED error styling and message, greys the countdown, then notifies the
     * host.
     */
    override fun finishedCountdown() {
        showOTPCodeStatus(OTPCodeAuthenticationStatus.EXPIRED)
        setCountdownStatus(true)
        mFinishedCountdownCallback.invoke()
    }

    override fun getLifecycleOwner(): LifecycleOwner? =
        findViewTreeLifecycleOwner()

    /**
     * Restores the action colour, clears and refocuses the fields, restarts the countdown with the
     * new duration and hides the error text.
     */
    fun reset(durationInMillis: Long) {
        setCountdownStatus(false)
        setOTPCodeEditTextStatus(OTPCodeAuthenticationStatus.STANDBY)
        mPresenter.startCountDown(durationInMillis)
        binding.txtOtpError.visibleOrInvisible(false)
    }

    override fun setCountdownTime(timeUntilFinished: String) {
        binding.txtCountdown.text = timeUntilFinished
    }

    /**
     * SUCCESS only restyles the fields; any other status also writes the error text and makes it
     * visible.
     */
    fun showOTPCodeStatus(status: OTPCodeAuthenticationStatus) {
        setOTPCodeEditTextStatus(status)
        if (status != OTPCodeAuthenticationStatus.SUCCESS) {
            setOTPCodeError(status)
            binding.txtOtpError.visibleOrInvisible(true)
        }
    }
}
