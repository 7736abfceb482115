/*
 * Shows a bottom sheet that runs a one-time-code check, driven by a presenter injected with this
 * dialog as its view. The caller builds it with newInstance, which stores the code data in the
 * arguments. onCreate reads that data back, and onViewCreated either builds the screen or
 * dismisses. The presenter adds one button per active channel; tapping a button asks it for a
 * code, and it answers with showCodeValidation or showOTPError. Digits typed in the code view
 * reach the caller through onResultAuthentication, and onDismiss runs from onDestroy.
 */
package br.com.talbetra.otpauthentication.view

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.get

import br.com.talbetra.model.request.otpauthentication.GenerateOTPCodeRequest
import br.com.talbetra.otpauthentication.R
import br.com.talbetra.otpauthentication.databinding.ViewOtpAuthenticationBinding
import br.com.talbetra.otpauthentication.uimodel.OTPActiveChannelUiModel
import br.com.talbetra.otpauthentication.uimodel.OTPAuthenticationDataUiModel
import br.com.talbetra.otpauthentication.uimodel.OTPAuthenticationType
import br.com.talbetra.otpauthentication.uimodel.OTPChannel
import br.com.talbetra.otpauthentication.uimodel.OTPCodeAuthenticationStatus
import br.com.talbetra.ui.custom.customview.NStyleButtonIcon
import br.com.talbetra.ui.utils.StyleUtils
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.ui.isVisible
import br.com.talbetra.ui.visibleOrGone

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class OTPAuthenticationBottomSheetDialog : BottomSheetDialogFragment(), OTPAuthenticationContract.View {

    /**
     * Resolved lazily by Koin on first use, so the presenter is created during setupView, not at
     * construction. parametersOf(this) hands it this dialog as the view it calls back.
     */
    private val mPresenter by inject<OTPAuthenticationContract.Presenter> { parametersOf(this) }
    private lateinit var binding: ViewOtpAuthenticationBinding
    /**
     * The callbacks live only in these fields, not in the arguments. A fragment instance rebuilt
     * by the system starts with both null until the caller sets them again.
     */
    private var onDismiss: (() -> Unit)? = null
    private var onResultAuthentication: ((otpCode: String) -> Unit)? = null
    /**
     * Null when the arguments lack the data; every method that reads it guards with let, so those
     * steps are skipped.
     */
    private var otpData: OTPAuthenticationDataUiModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        otpData = getArgs()
    }

    @Suppress("DEPRECATION")
    private fun getArgs(): OTPAuthenticationDataUiModel? {
        // From API 33 (TIRAMISU) the class-typed getParcelable is used; older levels fall back to
        // the untyped overload, which is why the deprecation warning is suppressed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(OTP_DATA_KEY, OTPAuthenticationDataUiModel::class.java)
        } else {
            arguments?.getParcelable(OTP_DATA_KEY)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view returned by super is discarded; the binding's root is inflated with
        // attachToRoot false, since the dialog attaches it itself.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ViewOtpAuthenticationBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dismiss callback fires here, on destroy, so it also runs when the fragment is
        // destroyed without an explicit dismiss. The presenter is unbound after the callback.
        onDismiss?.invoke()
        mPresenter.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentOTPData = otpData
        // Without parsed arguments there is nothing to show, so the sheet closes at once instead
        // of showing an empty layout.
        if (currentOTPData != null) {
            setupView()
        } else {
            dismiss()
        }
    }

    private fun setupView() {
        setBottomSheetTextsDefault()
        setupDismissButton()
        setupCloseButton()
        // Channel buttons are not built here: the presenter calls addActiveChannelButton back once
        // per channel it accepts.
        otpData?.let { otpDataUiModel ->
            mPresenter.setActiveChannelButtons(otpDataUiModel.activeChannels)
        }
    }

    private fun setupDismissButton() {
        binding.dismissButton.apply {
            otpData?.let { data ->
                when (data.type) {
                    OTPAuthenticationType.REGISTER,
                    OTPAuthenticationType.LOGIN,
                    OTPAuthenticationType.RESET_PASSWORD,
                    -> {
                        text = getString(R.string.otp_close_bottom_sheet_button)
                    }
                }
            }
            // Index 0 marks this as the dismiss button and index 1 marks the close icon.
            setOnClickListener(OtpDialogClickListener(this@OTPAuthenticationBottomSheetDialog, 0))
        }
    }

    private fun setupCloseButton() {
        binding.imgClose.setOnClickListener(OtpDialogClickListener(this, 1))
    }

    private fun setupCodeValidationView(expirationTime: Long) {
        // Channel buttons stay disabled while a code is live. They are enabled again only when the
        // code view reports that its countdown has finished.
        disableButtonView()
        otpData?.let { data ->
            binding.otpCodeView.bind(
                numberOfDigits = data.numberOfDigits,
                durationInMillis = expirationTime,
                otpCodeCallback = {
                    onResultAuthentication?.invoke(it)
                },
                finishedCountdownCallback = {
                    enableButtonView()
                },
            )
        }
    }

    private fun disableButtonView() {
        // Every child of buttonsLayout is cast to NStyleButtonIcon, since addActiveChannelButton
        // is what fills this layout. Child 0 is the one built with the primary style, so it keeps
        // white text on a filled background, while the rest get an outlined look.
        for (index in 0 until binding.buttonsLayout.childCount) {
            val item = binding.buttonsLayout[index] as NStyleButtonIcon
            item.apply {
                if (index == 0) {
                    setTextColor(context.getColor(R.color.white))
                    background = context.getDrawable(R.color.gray40Color)
                } else {
                    setTextColor(context.getColor(R.color.gray40Color))
                    background = context.getDrawable(R.drawable.bg_otp_button_rounded_disable)
                }
                setEnable(false)
            }
        }
    }

    private fun enableButtonView() {
        // Mirrors disableButtonView with the action colours: filled background for child 0,
        // outlined drawable for the rest, then each button is enabled.
        for (index in 0 until binding.buttonsLayout.childCount) {
            val item = binding.buttonsLayout[index] as NStyleButtonIcon
            item.apply {
                if (index == 0) {
                    setTextColor(context.getColor(R.color.white))
                    background = context.getDrawable(R.color.actionColor)
                } else {
                    setTextColor(context.getColor(R.color.actionColor))
                    background = context.getDrawable(R.drawable.bg_otp_button_rounded_enable)
                }
                setEnable(true)
            }
        }
    }

    override fun hideLoading() {
        binding.getOtpCodeProgressBar.hide()
    }

    override fun addActiveChannelButton(
        activeChannel: OTPActiveChannelUiModel,
        isFirstButton: Boolean,
    ) {
        val button = NStyleButtonIcon(requireContext())
        val drawable = activeChannel.getDrawable()?.let { drawableInt ->
            ContextCompat.getDrawable(
                requireContext(),
                drawableInt,
            )
        }
        // The channel enum's name is formatted into the label, for example SMS or EMAIL, and
        // setButtonView then puts the label in capitals.
        val buttonText = button.resources.getString(
            R.string.otp_button_text,
            activeChannel.channel.name,
        )
        setButtonView(
            button = button,
            text = buttonText,
            drawable = drawable,
            isPrimaryStyle = isFirstButton,
        )
        // Each button captures its own channel, so one tap requests a code for that channel only.
        button.setOnClickListener { generateOTPCode(activeChannel) }
        binding.buttonsLayout.addView(button)
    }

    private fun generateOTPCode(activeChannel: OTPActiveChannelUiModel) {
        // The request is built from the dialog data plus the channel's template; the presenter
        // receives the channel separately.
        otpData?.let { data ->
            mPresenter.generateOTPCode(
                channel = activeChannel.channel,
                request = GenerateOTPCodeRequest(
                    identifier = data.identifier,
                    email = data.email,
                    firstName = data.firstName,
                    phoneNumber = data.phone,
                    template = activeChannel.template,
                ),
            )
        }
    }

    override fun showCodeValidation(expirationTime: Long, email: String, phone: String, channel: OTPChannel) {
        showInsertCodeScreen(channel, email, phone)
        // The first successful generation sets up the code view, shows it and hides the
        // illustration. Later calls, for example a resend after the countdown, only restart it
        // with the new expiration time.
        if (!binding.otpCodeView.isVisible()) {
            setupCodeValidationView(expirationTime)
            binding.otpCodeView.visibleOrGone(true)
            binding.imgIllustration.visibleOrGone(false)
            // Expand the sheet so the code input is fully visible
            BottomSheetBehavior.from(requireView().parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            resetCodeValidationView(expirationTime)
        }
    }

    private fun showInsertCodeScreen(channel: OTPChannel, email: String, phone: String) {
        // Only SMS and EMAIL change the texts; any other channel keeps the current title and
        // subtitle.
        when (channel) {
            OTPChannel.SMS -> {
                val defaultMaskedPhone = getString(R.string.otp_option_sms_title_insert_code)
                val defaultInsertCodeSubtitle = getString(R.string.otp_option_sms_subtitle_insert_code)
                setBottomSheetTextsAfterSendCodeDefault(
                    defaultMaskedPhone,
                    defaultInsertCodeSubtitle,
                    phone,
                )
            }
            OTPChannel.EMAIL -> {
                val defaultMaskedEmail = getString(R.string.otp_option_email_title_insert_code)
                val defaultInsertCodeSubtitle = getString(R.string.otp_option_email_subtitle_insert_code)
                setBottomSheetTextsAfterSendCodeDefault(
                    defaultMaskedEmail,
                    defaultInsertCodeSubtitle,
                    email,
                )
            }
            else -> {}
        }
    }

    private fun setBottomSheetTextsAfterSendCodeDefault(defaultTitle: String, defaultSubtitle: String, channelInfo: String) {
        val subtitle = getString(R.string.otp_subtitle_insert_code, defaultSubtitle, channelInfo)
        // The bold range assumes the formatted subtitle ends with channelInfo. For example,
        // subtitle "Code sent to 99" (15 chars) with channelInfo "99" (2 chars) gives start 13 and
        // end 15.
        val boldStartIndex = (subtitle.length - channelInfo.length)
        val boldEndIndex = (boldStartIndex + channelInfo.length)
        binding.otpTitle.text = getString(R.string.otp_title_insert_code, defaultTitle)
        binding.otpSubtitle.text = StyleUtils.setBoldValues(context, subtitle, boldStartIndex, boldEndIndex, requireContext().getColor(R.color.blackColor))

        // setTitleAndSubtitle then writes the title again and sets the subtitle to the plain
        // string of the styled text.
        val title = getString(R.string.otp_title_insert_code, defaultTitle)
        val styledSubtitle = StyleUtils.setBoldValues(context, subtitle, boldStartIndex, boldEndIndex, requireContext().getColor(R.color.blackColor))
            .toString()
        setTitleAndSubtitle(title, styledSubtitle)
    }

    private fun resetCodeValidationView(expirationTime: Long) {
        disableButtonView()
        // The code view is restarted with the new duration instead of being bound again, and the
        // buttons are locked as in the first setup.
        binding.otpCodeView.reset(expirationTime)
    }

    private fun setBottomSheetTextsDefault() {
        otpData?.let { data ->
            val title = getString(data.getOTPBottomSheetTextData().titleDefault)
            val subtitle = getString(data.getOTPBottomSheetTextData().subtitleDefault)
            setTitleAndSubtitle(title, subtitle)
        }
    }

    private fun setButtonView(button: NStyleButtonIcon, text: String, drawable: Drawable?, isPrimaryStyle: Boolean) {
        button.apply {
            setText(text)
            setIconStart(drawable)
            setTextAllCaps(true)
            // The style is looked up by a name kept in string resources: highlight for the first
            // button, default for the others.
            val color = when (isPrimaryStyle) {
                true -> {
                    getString(R.string.style_otp_button_highlight)
                }
                false -> {
                    getString(R.string.style_otp_button_default)
                }
            }
            setStyle(color)
            // Full-width buttons stacked in the LinearLayout, each with a top margin, with equal
            // padding on all four sides.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                topMargin = resources.getDimensionPixelSize(
                    R.dimen.otp_active_channel_button_margin_top,
                )
            }
            val padding = resources.getDimensionPixelSize(
                R.dimen.otp_code_padding_vertical,
            )
            setPadding(padding, padding, padding, padding)
        }
    }

    @Suppress("SameParameterValue")
    private fun setTitleAndSubtitle(title: String, subtitle: String) {
        binding.otpTitle.text = title
        binding.otpSubtitle.text = subtitle
    }

    override fun showOTPError(error: OTPCodeAuthenticationStatus) {
        showFeedback(error)
    }

    fun showFeedback(status: OTPCodeAuthenticationStatus) {
        // SUCCESS and the two code errors first mark the status on the code view. EXPIRED and
        // INVALID stop there, so the user can keep typing. Every other status replaces the default
        // group and the code view with the feedback layout.
        when (status) {
            OTPCodeAuthenticationStatus.SUCCESS -> {
                binding.otpCodeView.showOTPCodeStatus(status)
                // The success panel is filled from the dialog data; with no data the code view
                // still shows the status, but the panel stays hidden.
                otpData?.let { data ->
                    val oTPBotTextData = data.getOTPBottomSheetTextData()
                    binding.feedbackLayout.apply {
                        otpImageFeedback.setImageDrawable(requireContext().getDrawable(R.drawable.ic_check_rounded))
                        otpTitleFeedback.text = getString(oTPBotTextData.titleSuccess)
                        // The app label is formatted into the success subtitle.
                        otpSubtitleFeedback.text = getString(
                            oTPBotTextData.subtitleSuccess,
                            getString(R.string.app_label),
                        )
                    }
                    binding.feedbackLayout.otpButtonFeedback.apply {
                        text = getString(R.string.otp_feedback_success_button)
                        setOnClickListener {
                            close()
                        }
                    }
                    binding.defaultGroup.visibleOrGone(false)
                    binding.otpCodeView.visibleOrGone(false)
                    binding.feedbackLayout.root.visibleOrGone(true)
                }
            }
            OTPCodeAuthenticationStatus.EXPIRED,
            OTPCodeAuthenticationStatus.INVALID,
            -> {
                binding.otpCodeView.showOTPCodeStatus(status)
            }
            // Blocking statuses share the unavailable texts. Their button closes the sheet, so the
            // user cannot retry from here.
            OTPCodeAuthenticationStatus.GENERATION_BLOCKED,
            OTPCodeAuthenticationStatus.USER_BLOCKED,
            OTPCodeAuthenticationStatus.MAXIMUM_ATTEMPTS_ALLOWED,
            -> {
                binding.feedbackLayout.apply {
                    otpImageFeedback.setImageDrawable(requireContext().getDrawable(R.drawable.ic_warning_amber))
                    otpTitleFeedback.text = getString(R.string.otp_feedback_unavailable_title)
                    otpSubtitleFeedback.text = getString(R.string.otp_feedback_unavailable_subtitle)
                }
                binding.feedbackLayout.otpButtonFeedback.apply {
                    text = getString(R.string.otp_feedback_unavailable_button)
                    setOnClickListener { close() }
                }
                binding.defaultGroup.visibleOrGone(false)
                binding.otpCodeView.visibleOrGone(false)
                binding.feedbackLayout.root.visibleOrGone(true)
            }
            else -> {
                // Any status not listed above gets the generic error texts, with the same close
                // button as the blocked case.
                binding.feedbackLayout.apply {
                    otpImageFeedback.setImageDrawable(requireContext().getDrawable(R.drawable.ic_warning_amber))
                    otpTitleFeedback.text = getString(R.string.otp_feedback_error_title)
                    otpSubtitleFeedback.text = getString(R.string.otp_feedback_error_subtitle)
                }
                binding.feedbackLayout.otpButtonFeedback.apply {
                    text = getString(R.string.otp_feedback_unavailable_button)
                    setOnClickListener { close() }
                }
                binding.defaultGroup.visibleOrGone(false)
                binding.otpCodeView.visibleOrGone(false)
                binding.feedbackLayout.root.visibleOrGone(true)
            }
        }
    }

    private fun close() {
        dismiss()
    }

    override fun showLoading() {
        binding.getOtpCodeProgressBar.show()
    }

    fun setOnDismiss(onDismiss: () -> Unit) {
        this.onDismiss = onDismiss
    }

    fun setOnResultAuthentication(onResultAuthentication: (otpCode: String) -> Unit) {
        this.onResultAuthentication = onResultAuthentication
    }

    companion object {
        /**
         * A public tag for callers to use when showing the fragment; OTP_DATA_KEY stays private
         * because only newInstance and getArgs use it.
         */
        const val OTP_AUTHENTICATION_TAG = "OTP_AUTHENTICATION_TAG"
        private const val OTP_DATA_KEY = "OTP_DATA_KEY"

        /**
         * Both static handlers ignore the view and close the dialog, so the two entry points
         * behave the same.
         */
        @JvmStatic
        fun handleClick(dialog: OTPAuthenticationBottomSheetDialog, view: View) = dialog.close()

        @JvmStatic
        fun handleAlternateClick(dialog: OTPAuthenticationBottomSheetDialog, view: View) = dialog.close()

        @JvmStatic
        fun newInstance(otpData: OTPAuthenticationDataUiModel): OTPAuthenticationBottomSheetDialog {
            return OTPAuthenticationBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(OTP_DATA_KEY, otpData)
                }
            }
        }
    }
}
