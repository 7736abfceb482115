/*
 * Opens the account tab through the home activity's deep link and checks where the tab sends the
 * user: to login without a session, and to the password form with one. started drains every intent
 * queued on the application so far. This lets a test discard what opening the tab started before
 * it reads what a tap starts.
 */
package talbetra.com.napps.myaccount

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.changeemailpassword.ChangeEmailPasswordActivity_
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.login.ChooseLoginActivity_
import talbetra.com.napps.model.database.Prefs_

/**
 * The account screen as the home screen opens it (its deep link in the navigation graph), with
 * the app started as in AppStartTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class MyAccountScreensTest {

    /**
     * A getter, so each read asks Robolectric for the running test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun openMyAccount(): MyAccountFragment {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("app://navigation/my_account"))
            .setClassName(app, BottomNavigationActivity_::class.java.name)
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val host = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        assertEquals(R.id.my_account_nav, host.navController.currentDestination?.id)
        return host.childFragmentManager.primaryNavigationFragment as MyAccountFragment
    }

    /**
     * nextStartedActivity removes each intent it returns and gives null when none are left, which
     * ends the sequence.
     */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    @Test
    fun withoutASessionTheAccountSendsTheUserToLogin() {
        openMyAccount()

        assertTrue(started().any { it.component?.className == ChooseLoginActivity_::class.java.name })
    }

    @Test
    fun changePasswordOpensTheDeclaredPasswordForm() {
        KoinJavaComponent.get<Prefs_>(Prefs_::class.java).accessToken().put("token")
        val account = openMyAccount()
        // Drains the intents from opening the tab, so the single call below sees only the click's
        // intent.
        started()

        account.onOptionClick(R.id.id_menu_change_password, "")
        val next = started().single { it.component?.className == ChangeEmailPasswordActivity_::class.java.name }
        // resolveActivity returns null for an activity the manifest does not declare.
        assertNotNull("declared in the manifest", app.packageManager.resolveActivity(next, 0))

        val form = Robolectric.buildActivity(ChangeEmailPasswordActivity_::class.java, next).setup().get()
        assertEquals(form.getString(R.string.change_password), form.titleText.text.toString())
        assertEquals(View.VISIBLE, form.containerLayout.visibility)
    }
}
