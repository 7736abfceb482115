/*
 * Drives the forgot-password screen: it checks the user identifier, runs the reset-code use case
 * through the scheduler strategy, and turns the result into view calls. On success, an OTP
 * configuration opens the OTP screen; otherwise any reset tokens lead to a reset token or a masked
 * email. On failure, the HTTP status decides: 404 shows a null masked email, 401 (or 403 with a
 * token) reads OTP details from the error body, and anything else shows a generic error. Both
 * outcomes hide loading and report completion first.
 */
package passwordreset

import app.forgotpassword.UserIdentifierValidator
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.domain.forgotpassword.GetCodeForgotPasswordUseCase
import br.com.talbetra.model.domain.otpauthentication.OTPActiveChannelDomain
import br.com.talbetra.model.domain.otpauthentication.transformToOTPActiveChannelDomain
import br.com.talbetra.model.request.login.LoginRequest
import br.com.talbetra.otpauthentication.uimodel.OTPCodeAuthenticationStatus
import br.com.talbetra.otpauthentication.uimodel.transformToOTPActiveChannelUiModel
import br.com.talbetra.model.response.otpauthentication.OTPRequiredErrorResponse
import com.google.gson.Gson
import com.google.gson.JsonParseException
import timber.log.Timber
import java.io.IOException
import retrofit2.HttpException

@Suppress("TooGenericExceptionCaught")
class ForgotPasswordPresenterImpl(
    private val view: ForgotPasswordView,
    private val scheduler: SchedulerStrategies,
    private val forgotPasswordUseCase: GetCodeForgotPasswordUseCase,
    private val validateUser: UserIdentifierValidator
) : ForgotPasswordPresenter {

    override fun requestPasswordReset(userInfo: LoginRequest, accessToken: String?) {
        // An invalid identifier only shows the invalid-email message; no loading is shown and no
        // request is made.
        when (validateUser.execute(userInfo.user)) {
            true -> {
                view.showLoading()

                // With a token, the code-sent state is shown at once, before the request answers.
                if (accessToken != null) {
                    view.showCodeSent()
                }

                forgotPasswordUseCase(accessToken, userInfo)
                    .compose { scheduler.applyScheduler(it) }
                    .subscribe({
                        // The raw user field is what the OTP screen receives as the contact point.
                        val maskedContactPoint = userInfo.user
                        val resetAccessToken = accessToken
                        Timber.d("Email enviado")
                        view.hideLoading()
                        view.onRequestComplete()

                        // An OTP configuration wins over any reset tokens in the same response; a
                        // missing digit count becomes 0.
                        val otpConfiguration = it.otpConfiguration
                        if (otpConfiguration != null) {
                            val activeChannels = otpConfiguration.activeChannels
                                .transformToOTPActiveChannelDomain()
                                .transformToOTPActiveChannelUiModel()

                            view.showOtp(
                                maskedContactPoint,
                                OTPCodeAuthenticationStatus.OTP_REQUIRED,
                                otpConfiguration.numberOfDigits ?: 0,
                                activeChannels
                            )
                        } else {
                            // With no reset tokens nothing more is shown. With an access token, a
                            // returned token goes to the reset screen and a null one falls back to
                            // the masked email; without one, the masked email is always shown.
                            it.passwordResetTokens?.let { tokens ->
                                if (resetAccessToken != null) {
                                    val token = tokens.token
                                    when (token) {
                                        null -> view.showMaskedEmail(tokens.maskedEmail)
                                        else -> view.showResetToken(token)
                                    }
                                } else {
                                    view.showMaskedEmail(tokens.maskedEmail)
                                }
                            }
                        }
                    }, {
                        val maskedContactPoint = userInfo.user
                        val resetAccessToken = accessToken
                        view.hideLoading()
                        view.onRequestComplete()

                        // Non-HTTP errors give a null code and so end in the generic error.
                        val code = (it as? HttpException)?.code()

                        // 403 counts as OTP-required only when an access token was sent; without
                        // one it ends in the generic error like any unlisted status.
                        if (code == HTTP_STATUS_NOT_FOUND_CODE) {
                            view.showMaskedEmail(null)
                        } else if (code == HTTP_STATUS_FORBIDDEN_CODE && resetAccessToken != null) {
                            handleOtpRequired(maskedContactPoint, it as HttpException)
                        } else if (code == HTTP_STATUS_UNAUTHORIZED_CODE) {
                            handleOtpRequired(maskedContactPoint, it as HttpException)
                        } else {
                            view.showGenericError()
                        }

                        Timber.d("Erro no envio de email")
                    })
            }
            else -> view.showInvalidEmail()
        }
    }

    /**
     * Parses the error body as an OTP-required response and opens the OTP screen with the status
     * mapped from its error code, its digit count and its channels, which stay null when none are
     * listed. IO, null and JSON parse failures show the generic error; other exceptions are not
     * caught here.
     */
    private fun handleOtpRequired(maskedContactPoint: String, exception: HttpException) {
        try {
            var otpActiveChanels: List<OTPActiveChannelDomain>? = null
            val errorResponse = exception.response()
            val errorBody = errorResponse?.errorBody()

            // A missing response or body leaves this null; Gson then returns null, and reading its
            // fields throws the NullPointerException caught below.
            val errorString = if (errorResponse != null && errorBody != null) {
                errorBody.string()
            } else {
                null
            }

            val errorResponseOtp = Gson().fromJson(errorString, OTPRequiredErrorResponse::class.java)
            errorResponseOtp.otpActiveChannels?.let {
                otpActiveChanels = it.transformToOTPActiveChannelDomain()
            }
            view.showOtp(
                maskedContactPoint,
                OTPCodeAuthenticationStatus.from(errorResponseOtp.errorCode),
                errorResponseOtp.numberOfDigits,
                otpActiveChanels.transformToOTPActiveChannelUiModel()
            )
        } catch (ioException: IOException) {
            view.showGenericError()
        } catch (nullException: NullPointerException) {
            view.showGenericError()
        } catch (parseException: JsonParseException) {
            view.showGenericError()
        }
    }

    /**
     * HTTP status codes checked by the error handler.
     */
    private companion object {
        const val HTTP_STATUS_NOT_FOUND_CODE = 404
        const val HTTP_STATUS_UNAUTHORIZED_CODE = 401
        const val HTTP_STATUS_FORBIDDEN_CODE = 403
    }
}
