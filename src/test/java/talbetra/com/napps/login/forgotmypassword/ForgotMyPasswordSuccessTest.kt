/*
 * Checks the hand-off from the forgot-password screen to its success screen: showMaskedEmail
 * starts the success activity, and that activity, built from the started intent, shows a fixed
 * message plus the masked address it was given.
 */
package talbetra.com.napps.login.forgotmypassword

import android.widget.TextView
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import talbetra.com.napps.splash.AppStartTest

@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class ForgotMyPasswordSuccessTest {

    @Test
    fun theSentEmailOpensTheSuccessScreenWhichShowsTheMaskedAddress() {
        val forgot = Robolectric.buildActivity(ForgotMyPasswordActivity::class.java).setup().get()
        forgot.showMaskedEmail("m***@mail.com")

        // Building the success screen from this intent is what carries the masked address across;
        // the second assertion depends on it.
        val next = shadowOf(forgot).nextStartedActivity
        val success = Robolectric.buildActivity(ForgotMyPasswordSuccess::class.java, next).setup().get()

        assertEquals(success.getString(R.string.forgot_my_password_email_success), success.findViewById<TextView>(R.id.tv_success_info).text.toString())
        assertEquals("m***@mail.com", success.findViewById<TextView>(R.id.tv_success_info_email_masked).text.toString())
    }
}
