/*
 * Drives the landing page's request through a login result against a local back end that answers
 * the pre-approval path, then checks which screen the page starts next. Order matters here: the
 * remote config defaults and the services address are set before the page is built, the login's
 * result is fed back through the page's shadow, and only then does the test poll for the page's
 * later starts. The form is then built from the intent the page started, and both screens are
 * finished.
 */
package talbetra.com.napps.ncard

import android.app.Activity
import android.content.Intent
import android.view.View
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import talbetra.com.napps.ncard.surprised.form.NcardFormActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.initRemoteConfigDefaults
import talbetra.com.napps.splash.useServicesRetrofitAt

/**
 * The landing page's request for a customer the back end marks as pre-approved by surprise
 * (preApproved with status PRE_APPROVED): after the login, the page opens the surprised flow's
 * form (NcardFormActivity_), not the full form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class NcardSurprisedFormTest {

    @get:Rule
    val backEnd = LocalBackEndRule()

    @Test
    fun aSurprisedCustomerIsSentToTheSurprisedForm() {
        initRemoteConfigDefaults()
        // The back end answers only this path with the pre-approved reply, and its address reaches
        // the services client before the page exists.
        useServicesRetrofitAt(backEnd.start("/ts/ncard/preapproved" to """{"preApproved":true,"ncardStatus":"PRE_APPROVED"}""").baseUrl())
        val page = Robolectric.buildActivity(NcardLandingpageActivity::class.java).setup().get()
        page.findViewById<View>(R.id.ncard_opensea_landingpage_button).performClick()
        // Replies to the started login with RESULT_OK and an empty data intent, so the page
        // carries on as after a successful login.
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())

        val started = mutableListOf<Intent>()
        // generateSequence stops at the first null, so each poll drains every start recorded so
        // far; the wait ends once more than one start has been seen, and the last is taken as the
        // form.
        backEnd.waitFor { started += generateSequence { shadowOf(page).nextStartedActivity }; started.size > 1 }
        val form = started.last()
        assertEquals(NcardFormActivity_::class.java.name, form.component?.className)
        val screen = Robolectric.buildActivity(NcardFormActivity_::class.java, form).setup().get()
        screen.finish()
        page.finish()
    }
}
