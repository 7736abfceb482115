/*
 * Builds the forgot-password and new-password screens, types invalid input and reads the
 * validation feedback: a field error on the forgot screen, the latest toast on the new-password
 * screen. Most checks end by confirming the application recorded no started activity, so the bad
 * input stopped the flow. The reset screen takes its code from the code_reset extra and exposes it
 * as codeReset.
 */
package talbetra.com.napps.login.forgotmypassword

import android.content.Intent
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import talbetra.com.napps.splash.AppStartTest

/**
 * The password screens with the presenters Koin hands them (the app started as in AppStartTest):
 * each checks what was typed before any request goes out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class PasswordScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun forgotPasswordRejectsAnIdentifierThatIsNoEmail() {
        val forgot = Robolectric.buildActivity(ForgotMyPasswordActivity::class.java).setup().get()
        // userInput is the activity's own field, so the test types into it directly instead of
        // looking it up by id.
        forgot.userInput.setText("maria")
        forgot.findViewById<android.view.View>(R.id.btn_forgot_my_password).performClick()
        // Flushes the main looper so validation posted by the click has finished before the
        // asserts.
        ShadowLooper.idleMainLooper()

        assertEquals(forgot.getString(R.string.forgot_my_password_user_error), forgot.userInput.error?.toString())
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theNewPasswordScreenRejectsPasswordsThatDiffer() {
        // The screen reads its reset code from this extra; the assertion below shows it reaches
        // codeReset unchanged.
        val next = Intent(app, ResetPasswordActivity::class.java).putExtra("code_reset", "code-1")
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, next).setup().get()
        assertEquals("code-1", reset.codeReset)

        reset.passwordEditText.setText("secret1")
        reset.confirmPasswordEditText.setText("secret2")
        reset.findViewById<android.view.View>(R.id.btn_send_new_password).performClick()
        ShadowLooper.idleMainLooper()

        // ShadowToast returns the text of the most recent toast, which is the one raised by this
        // click.
        assertEquals(reset.getString(R.string.forgot_my_password_same_value_error), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    /** The new password screen tells an empty pair and a pair that differs apart, each in words of passwords. */
    @Test
    fun theNewPasswordScreenSaysWhatIsWrongWithThePasswords() {
        // One activity serves both cases; each pass overwrites both fields and reads the newest
        // toast, so the second pass sees only its own message.
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, Intent(app, ResetPasswordActivity::class.java).putExtra("code_reset", "code-1")).setup().get()
        // Each entry pairs the two typed passwords with the toast expected: both empty first, then
        // two different values.
        for ((typed, said) in listOf(("" to "") to "Type the new password in both fields", ("secret1" to "secret2") to "The two passwords differ: type the same password in both fields")) {
            reset.passwordEditText.setText(typed.first)
            reset.confirmPasswordEditText.setText(typed.second)
            reset.findViewById<android.view.View>(R.id.btn_send_new_password).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(said, ShadowToast.getTextOfLatestToast())
        }
    }
}
