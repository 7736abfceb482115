package talbetra.com.napps.more

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.login.ChooseLoginActivity_
import talbetra.com.napps.splash.AppStartTest

/** The More tab's login link goes through the navigation graph to the login screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class MoreLoginLinkTest {

    @Test
    fun theLoginLinkOpensTheLoginScreen() {
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.more_nav)
        ShadowLooper.idleMainLooper()

        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.link_login).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(ChooseLoginActivity_::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }
}
