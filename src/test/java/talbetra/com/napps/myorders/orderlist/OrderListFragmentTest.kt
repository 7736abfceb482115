/*
 * Opens the bottom-navigation home activity through the order-list deep link. It then checks that
 * the navigation host lands on the order-list destination with OrderListFragment as its primary
 * fragment. With no one logged in, the next activity started should be the choose-login screen.
 */
package talbetra.com.napps.myorders.orderlist

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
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
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.login.ChooseLoginActivity_
import talbetra.com.napps.splash.AppStartTest

@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class OrderListFragmentTest {

    @Test
    fun theOrderListLinkShowsTheListAndAsksALoggedOutUserToLogIn() {
        val app = RuntimeEnvironment.getApplication()
        // setClassName makes the view intent explicit for the home activity, while its URI carries
        // the order-list link for the activity to navigate by.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("app://navigation/order_list"))
            .setClassName(app, BottomNavigationActivity_::class.java.name)
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java, link).setup().get()
        // Drains work queued on the main looper during setup, so navigation and any start it
        // posted are done before the checks read them.
        ShadowLooper.idleMainLooper()

        val host = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        assertEquals(R.id.order_list_nav, host.navController.currentDestination?.id)
        assertEquals(OrderListFragment::class.java, host.childFragmentManager.primaryNavigationFragment?.javaClass)
        // Takes the earliest activity start recorded on the application. If none was recorded, the
        // safe calls yield null and the assertion fails as a mismatch.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ChooseLoginActivity_::class.java.name, next?.component?.className)
    }
}
