package talbetra.com.napps.home.v2.view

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
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.login.forgotmypassword.ResetPasswordActivity
import talbetra.com.napps.deeplink.route
import talbetra.com.napps.myaccount.MyAccountActivity_
import talbetra.com.napps.mydata.MyDataActivity_
import talbetra.com.napps.pdp.ProductDetailActivity

/**
 * Links that the navigation graph hands to the home screen, which opens the screen each names
 * (the app started as in AppStartTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class HomeDeepLinksTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(link: String): NavHostFragment = open(Intent(Intent.ACTION_VIEW, Uri.parse("app://navigation/$link")))

    private fun open(link: Intent): NavHostFragment {
        // setClassName aims the intent at the home activity so Robolectric can build it, while the
        // intent's data URI stays as given.
        val intent = link.setClassName(app, BottomNavigationActivity_::class.java.name)
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
    }

    /**
     * generateSequence stops when nextStartedActivity returns null, so first throws
     * NoSuchElementException if no started activity has the class name; non-matching ones are
     * consumed.
     */
    private fun started(className: String): Intent =
        generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == className }

    @Test
    fun aProductLinkOpensTheProductPage() {
        open("pdp/ABC-123")

        assertEquals("ABC-123", started(ProductDetailActivity::class.java.name).getStringExtra("mProductCode"))
    }

    @Test
    fun aResetLinkOpensTheNewPasswordScreenWithItsCode() {
        open("reset_password/code-9")

        assertEquals("code-9", started(ResetPasswordActivity::class.java.name).getStringExtra("code_reset"))
    }

    /** The account links with an update type, from the link as a push or page hands it: phone opens my data, e-mail my account. */
    @Test
    fun updateDataLinksOpenMyDataAndMyAccount() {
        open(route("appshoestock://br/customer-area/dados?updateDataType=phone"))
        started(MyDataActivity_::class.java.name)

        // Empties the queue of started activities so the second lookup cannot match something the
        // first link started.
        while (shadowOf(app).nextStartedActivity != null) Unit
        open(route("https://www.example.com/customer-area/personal-info?updateDataType=email"))
        started(MyAccountActivity_::class.java.name)
    }
}
