/*
 * Screen callbacks the forgot-password presenter drives: loading state, error and invalid-input
 * messages, the masked email or reset token, and the OTP screen with its status, digit count and
 * channels.
 */
package passwordreset

import br.com.talbetra.otpauthentication.uimodel.OTPActiveChannelUiModel
import br.com.talbetra.otpauthentication.uimodel.OTPCodeAuthenticationStatus

interface ForgotPasswordView {

    fun onRequestComplete()

    fun showLoading()

    fun hideLoading()

    fun showMaskedEmail(email: String?)

    fun showGenericError()

    fun showInvalidEmail()

    fun showCodeSent()

    fun showResetToken(resetToken: String)

    fun showOtp(
        maskedContactPoint: String,
        otpFlowType: OTPCodeAuthenticationStatus,
        numberOfDigits: Int,
        activeChannels: List<OTPActiveChannelUiModel>?
    )
}
