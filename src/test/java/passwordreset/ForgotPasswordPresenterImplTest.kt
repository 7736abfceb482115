/*
 * Tests the forgot-password presenter with a recording fake view, a fake use case and a validator
 * that accepts any identifier containing "@". The use case records the platform and user of each
 * request and returns whatever answer is set at the moment it is called, so one test can change
 * the answer between two requests. The scheduler mock lets each test check the view calls right
 * after the request. HTTP failures are built as retrofit HttpExceptions with a JSON media type.
 * The tests cover an invalid identifier, success with or without a token, 404, 401 with and
 * without a readable body, 403 and a network failure.
 */
package passwordreset

import app.forgotpassword.UserIdentifierValidator
import br.com.talbetra.domain.forgotpassword.GetCodeForgotPasswordUseCase
import br.com.talbetra.model.request.login.LoginRequest
import br.com.talbetra.model.response.forgotpassword.ForgotPasswordResponse
import br.com.talbetra.model.response.forgotpassword.PasswordResetTokensResponse
import br.com.talbetra.otpauthentication.uimodel.OTPActiveChannelUiModel
import br.com.talbetra.otpauthentication.uimodel.OTPCodeAuthenticationStatus
import br.com.talbetra.testutils.SchedulerStrategiesMock
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class ForgotPasswordPresenterImplTest {

    /**
     * Records each view call as a string. The masked email, the reset token, and the OTP's contact
     * point, flow type and digit count go inside the string, so asserts also check what was shown.
     */
    private class FakeView : ForgotPasswordView {
        val calls = mutableListOf<String>()
        override fun onRequestComplete() { calls += "complete" }
        override fun showLoading() { calls += "loading" }
        override fun hideLoading() { calls += "hideLoading" }
        override fun showMaskedEmail(email: String?) { calls += "maskedEmail($email)" }
        override fun showGenericError() { calls += "genericError" }
        override fun showInvalidEmail() { calls += "invalidEmail" }
        override fun showCodeSent() { calls += "codeSent" }
        override fun showResetToken(resetToken: String) { calls += "resetToken($resetToken)" }
        override fun showOtp(
            maskedContactPoint: String,
            otpFlowType: OTPCodeAuthenticationStatus,
            numberOfDigits: Int,
            activeChannels: List<OTPActiveChannelUiModel>?
        ) { calls += "otp($maskedContactPoint,$otpFlowType,$numberOfDigits)" }
    }

    private val view = FakeView()
    /**
     * Single.never() emits nothing, so a test that does not set an answer would see loading with
     * no completion.
     */
    private var answer: Single<ForgotPasswordResponse> = Single.never()
    /**
     * Each request as (platform, user); it stays empty when the presenter rejects input before
     * calling the use case.
     */
    private val sent = mutableListOf<Pair<String?, String>>()
    private val useCase = object : GetCodeForgotPasswordUseCase {
        override fun invoke(platform: String?, request: LoginRequest): Single<ForgotPasswordResponse> {
            // The answer is read at call time, not when the use case is built.
            sent += platform to request.user
            return answer
        }
    }
    private val validator = object : UserIdentifierValidator {
        override fun execute(user: String) = user.contains("@")
    }
    private val presenter = ForgotPasswordPresenterImpl(view, SchedulerStrategiesMock(), useCase, validator)

    /**
     * Wraps an error response with the given code and body, so the presenter can read both the
     * status and the body.
     */
    private fun httpError(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun anInvalidIdentifierIsRejectedWithoutARequest() {
        // "maria" has no "@", so only invalidEmail is shown: no loading and no request.
        presenter.requestPasswordReset(LoginRequest("maria"), null)

        assertEquals(listOf("invalidEmail"), view.calls)
        assertEquals(emptyList<Any>(), sent)
    }

    @Test
    fun withoutATokenTheMaskedEmailIsShown() {
        answer = Single.just(ForgotPasswordResponse(PasswordResetTokensResponse("m***@x.com", "tok"), null))

        // The null second argument means no token, and null is the platform the use case receives.
        presenter.requestPasswordReset(LoginRequest("maria@x.com"), null)

        assertEquals(listOf(null to "maria@x.com"), sent)
        // On success without a token the loading is hidden and completion is signalled before the
        // masked email is shown.
        assertEquals(listOf("loading", "hideLoading", "complete", "maskedEmail(m***@x.com)"), view.calls)
    }

    @Test
    fun withATokenTheCodeIsSentFirstAndTheResetTokenShown() {
        answer = Single.just(ForgotPasswordResponse(PasswordResetTokensResponse("m***@x.com", "tok"), null))

        // With a token, codeSent comes while loading is still shown, and the reset token shown is
        // the response's second field, "tok".
        presenter.requestPasswordReset(LoginRequest("maria@x.com"), "access")

        assertEquals(listOf("loading", "codeSent", "hideLoading", "complete", "resetToken(tok)"), view.calls)
    }

    @Test
    fun notFoundShowsTheMaskedEmailWithNoAddress() {
        answer = Single.error(httpError(404, "{}"))

        presenter.requestPasswordReset(LoginRequest("maria@x.com"), null)

        // A 404 still completes, but the masked email is shown as null.
        assertEquals(listOf("loading", "hideLoading", "complete", "maskedEmail(null)"), view.calls)
    }

    @Test
    fun unauthorizedAsksForTheOtpTheBodyDescribes() {
        // A 401 whose body has errorCode "otp.required" leads to an OTP request of OTP_REQUIRED
        // with the body's 6 digits.
        answer = Single.error(httpError(401, """{"errorCode":"otp.required","numberOfDigits":6}"""))

        presenter.requestPasswordReset(LoginRequest("maria@x.com"), null)

        // The OTP's contact point is the user typed in the request, not a masked value.
        assertEquals(listOf("loading", "hideLoading", "complete", "otp(maria@x.com,OTP_REQUIRED,6)"), view.calls)
    }

    @Test
    fun unauthorizedWithABodyThatIsNotJsonShowsTheGenericError() {
        answer = Single.error(httpError(401, "<html>Unauthorized</html>"))

        presenter.requestPasswordReset(LoginRequest("maria@x.com"), null)

        // A 401 body that is not JSON falls back to the generic error, after the same loading and
        // completion calls.
        assertEquals(listOf("loading", "hideLoading", "complete", "genericError"), view.calls)
    }

    @Test
    fun forbiddenWithoutATokenAndOtherFailuresShowTheGenericError() {
        // A 403 with the same OTP body as the 401 test still gets the generic error.
        answer = Single.error(httpError(403, """{"errorCode":"otp.required","numberOfDigits":6}"""))
        presenter.requestPasswordReset(LoginRequest("maria@x.com"), null)
        // A non-HTTP failure is the second case; both requests give the same four calls in turn.
        answer = Single.error(java.io.IOException("offline"))
        presenter.requestPasswordReset(LoginRequest("maria@x.com"), null)

        assertEquals(
            listOf("loading", "hideLoading", "complete", "genericError", "loading", "hideLoading", "complete", "genericError"),
            view.calls
        )
    }
}
