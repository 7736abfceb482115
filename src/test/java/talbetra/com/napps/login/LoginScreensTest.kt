/*
 * Drives the login chooser and the e-mail login screen in Robolectric and checks, through the
 * application's shadow, which activity each button starts. Each test builds its activities with
 * setup(), clicks a view and reads nextStartedActivity, which also consumes the recorded start, so
 * a later null read means nothing new was started. The credential checks are read back from the
 * error texts the screens set on their EditText fields.
 */
package talbetra.com.napps.login

import android.widget.EditText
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
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.login.forgotmypassword.ForgotMyPasswordActivity
import talbetra.com.napps.register.RegisterActivity_

/**
 * The login screens as the app opens them (the app started as in AppStartTest): the chooser opens
 * the e-mail login, which checks the typed credentials before anything is sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class LoginScreensTest {

    /**
     * A getter, so each read asks Robolectric for the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theChooserOpensTheLoginWhichRejectsEmptyCredentials() {
        // setup() takes the activity through create, start and resume, so its buttons exist and
        // have their listeners.
        val chooser = Robolectric.buildActivity(ChooseLoginActivity_::class.java).setup().get()
        chooser.findViewById<android.view.View>(R.id.btn_login).performClick()
        // Takes the most recent started intent off the application's shadow; it is reused below as
        // the login screen's launch intent.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity_::class.java.name, next.component?.className)

        // Building the login from the chooser's own intent gives it whatever extras the chooser
        // put there.
        val login = Robolectric.buildActivity(LoginActivity_::class.java, next).setup().get()
        login.findViewById<android.view.View>(R.id.btn_login).performClick()
        // Runs what the click posted to the main looper, so both field errors are set before they
        // are read.
        ShadowLooper.idleMainLooper()

        assertEquals(login.getString(R.string.login_invalid_email_or_cpf_or_cnpj), login.findViewById<EditText>(R.id.edt_user).error?.toString())
        assertEquals(login.getString(R.string.login_invalid_password), login.findViewById<EditText>(R.id.et_current_password).error?.toString())
        // The chooser's start was consumed above, so null here proves the rejected click started
        // nothing.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    /** Register on the chooser opens the register screen (its micro-conversion takes the last screen position, 14). */
    @Test
    fun theChooserOpensTheRegisterScreen() {
        val chooser = Robolectric.buildActivity(ChooseLoginActivity_::class.java).setup().get()
        chooser.findViewById<android.view.View>(R.id.btn_register).performClick()
        // Only the class name is compared, so extras on the register intent are not checked.
        assertEquals(RegisterActivity_::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun forgotWithAnEmptyFieldOpensTheForgotPasswordScreenAndABadIdentifierIsMarked() {
        // Built without an intent, so the user field starts empty.
        val login = Robolectric.buildActivity(LoginActivity_::class.java).setup().get()
        login.findViewById<android.view.View>(R.id.btn_forgot).performClick()
        // With the field empty, the click skips the identifier check and goes straight to the
        // forgot-password screen.
        assertEquals(ForgotMyPasswordActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // A value without the form of an e-mail, so the same button now runs the identifier check.
        login.findViewById<EditText>(R.id.edt_user).setText("maria")
        login.findViewById<android.view.View>(R.id.btn_forgot).performClick()

        assertEquals(login.getString(R.string.forgot_my_password_user_error), login.findViewById<EditText>(R.id.edt_user).error?.toString())
        // The first start was already consumed, so null here means the marked input opened
        // nothing.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
