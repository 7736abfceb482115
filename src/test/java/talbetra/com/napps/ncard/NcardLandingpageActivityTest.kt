package talbetra.com.napps.ncard

import android.view.View
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.login.ChooseLoginActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.initRemoteConfigDefaults

/**
 * The nCard landing page with the remote config the app's start sets up (its texts and links from
 * the in-app defaults): for a customer the store has not pre-approved, the request button asks for
 * the login first, with the request code whose result the page takes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class NcardLandingpageActivityTest {

    @Test
    fun theRequestButtonAsksForTheLoginFirst() {
        initRemoteConfigDefaults()
        val page = Robolectric.buildActivity(NcardLandingpageActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        page.findViewById<View>(R.id.ncard_opensea_landingpage_button).performClick()

        val login = shadowOf(page).nextStartedActivityForResult
        assertEquals(ChooseLoginActivity_::class.java.name, login.intent.component?.className)
        assertEquals(9989, login.requestCode)
    }
}
