package account.register

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talbetra.com.napps.model.register.CustomerResponse
import talbetra.com.napps.model.register.UserResponse
import talbetra.com.napps.splash.AppStartTest

/** The register form's e-mail and password part. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class RegisterAccountViewTest {

    private fun form() = RegisterAccountViewWithViews(RuntimeEnvironment.getApplication()).apply { onFinishInflate() }

    /** The eye icon shows the password, and a second tap hides it again. */
    @Test
    fun thePasswordIconShowsAndHidesThePassword() {
        val form = form()
        form.passwordIcon.performClick()
        assertEquals(144, form.passwordEdit.inputType)
        form.passwordIcon.performClick()
        assertEquals(129, form.passwordEdit.inputType)
    }

    /** A reply with the new customer and no errors marks no e-mail as taken. */
    @Test
    fun aReplyWithoutErrorsShowsNoEmailError() {
        val form = form()
        form.presenter.handleResponse(UserResponse().apply { customer = CustomerResponse(email = "maria@example.com") })
        assertNull(form.emailEdit.error)
    }
}
