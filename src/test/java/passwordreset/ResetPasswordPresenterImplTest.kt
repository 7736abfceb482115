/*
 * Tests the reset-password presenter with a recording fake view, a fake API and the real
 * NewPasswordValidator. The API records each (code, new password) pair and returns the answer
 * field as it stands when called; by default that answer is a successful ResetPasswordResponse. A
 * password the validator rejects shows a string-resource error and sends nothing. Two asserts drop
 * "loading" entries, so they check only the calls after it.
 */
package passwordreset

import app.forgotpassword.NewPasswordValidator
import app.forgotpassword.ResetPasswordApi
import br.com.talbetra.testutils.SchedulerStrategiesMock
import com.shoestock.R
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import talbetra.com.napps.login.forgotmypassword.model.ResetPassword
import talbetra.com.napps.network.api.model.response.ResetPasswordResponse

class ResetPasswordPresenterImplTest {

    /**
     * Records each view call by name; a password error records its string resource id.
     */
    private class FakeView : ResetPasswordView {
        val calls = mutableListOf<String>()
        override fun showError() { calls += "error" }
        override fun onPasswordReset() { calls += "reset" }
        override fun showLoading() { calls += "loading" }
        override fun hideLoading() { calls += "hideLoading" }
        override fun showPasswordError(stringResId: Int) { calls += "passwordError($stringResId)" }
        override fun showExpiredCode() { calls += "expired" }
    }

    private val view = FakeView()
    /**
     * Succeeds by default; the failure test swaps in errors before each call.
     */
    private var answer: Single<ResetPasswordResponse> = Single.just(ResetPasswordResponse())
    private val sent = mutableListOf<Pair<String, ResetPassword>>()
    private val api = object : ResetPasswordApi {
        override fun resetPassword(codeMail: String, newPassword: ResetPassword): Single<ResetPasswordResponse> {
            sent += codeMail to newPassword
            return answer
        }
    }
    /**
     * The validator is the real one, so its rules decide which passwords are rejected.
     */
    private val presenter = ResetPasswordPresenterImpl(view, api, SchedulerStrategiesMock(), NewPasswordValidator())

    @Test
    fun aShortPasswordIsRejectedWithoutARequest() {
        // "abc" is rejected as too short: the view gets change_password_short_error's id, and the
        // API is not called.
        presenter.resetPassword("code", "abc", "abc")

        assertEquals(listOf("passwordError(${R.string.change_password_short_error})"), view.calls)
        assertEquals(0, sent.size)
    }

    @Test
    fun aValidPasswordIsSentWithTheCodeAndTheResetShown() {
        // "secret1", typed the same in both fields, passes the validator and is sent.
        presenter.resetPassword("code", "secret1", "secret1")

        // The code goes as the first argument and the new password wrapped in a ResetPassword.
        assertEquals(listOf("code" to ResetPassword("secret1")), sent)
        // "loading" entries are filtered out, so only hideLoading followed by reset is checked.
        assertEquals(listOf("hideLoading", "reset"), view.calls.filter { it != "loading" })
    }

    @Test
    fun notFoundMeansTheCodeExpiredAndOtherFailuresShowTheError() {
        // A 404 shows the expired-code state.
        answer = Single.error(HttpException(Response.error<Any>(404, "{}".toResponseBody("application/json".toMediaType()))))
        presenter.resetPassword("code", "secret1", "secret1")
        // A 500 shows the generic error; the API returns the answer set just before each call.
        answer = Single.error(HttpException(Response.error<Any>(500, "{}".toResponseBody("application/json".toMediaType()))))
        presenter.resetPassword("code", "secret1", "secret1")

        assertEquals(listOf("hideLoading", "expired", "hideLoading", "error"), view.calls.filter { it != "loading" })
    }
}
