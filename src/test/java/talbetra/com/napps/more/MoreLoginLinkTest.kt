/*
 * Both tests build the home activity, navigate to the More tab and click the link_login view of
 * its fragment. For a visitor, the next started activity must be ChooseLoginActivity_. When signed
 * in, userName and accessToken are put into the Koin-provided prefs before the activity starts,
 * and the click brings up a dialog. Its positive button must empty both prefs and reset the link
 * text to title_link_login.
 */
package talbetra.com.napps.more

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.login.ChooseLoginActivity_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.splash.AppStartTest

/** The More tab's login link: for a visitor it opens the login screen; logged in, it logs out once confirmed. */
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

    /** The logout (which also logs out of Facebook and Google) clears the stored login and turns the link back into login. */
    @Test
    fun theLogoutLinkClearsTheLoginOnceConfirmed() {
        // The same Prefs_ the app gets from Koin, so the screen sees the login and the test sees
        // what the logout leaves.
        val prefs = GlobalContext.get().get<Prefs_>()
        prefs.userName().put("Ana")
        prefs.accessToken().put("tok-1")
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.more_nav)
        ShadowLooper.idleMainLooper()
        val link = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<TextView>(R.id.link_login)

        link.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work queued by the dialog's button before the prefs and the link are checked.
        ShadowLooper.idleMainLooper()

        // orEmpty treats a removed (null) value and an empty one alike.
        assertEquals(listOf("", ""), listOf(prefs.userName().get().orEmpty(), prefs.accessToken().get().orEmpty()))
        // The same TextView found before the click, so its text must change in place.
        assertEquals(home.getString(R.string.title_link_login), link.text.toString())
    }
}
