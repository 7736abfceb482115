/*
 * Opens the home activity on the account tab against a local back end and follows two flows to the
 * banner item. The first unlinks a GOOGLE social login after a confirmation dialog; the second
 * changes the password through the form activity, whose result is handed back by hand. Both put a
 * token in prefs and point the REST client at the server before the activity starts.
 */
package br.com.talbetra.ui.notification

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import br.com.talbetra.ui.notification.view.NotificationItem
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.changeemailpassword.ChangeEmailPasswordActivity_
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.myaccount.MyAccountFragment
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.turnOnToggles

/** The banner (NSNotification) that screens drop over their content to tell how a change went. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class NotificationBannersTest {

    private val app get() = RuntimeEnvironment.getApplication()
    @get:Rule val backEnd = LocalBackEndRule()

    /**
     * A customer's linked Google login is offered for removal in the account menu under its
     * provider's name; once the back end unlinks it, the banner tells so and the entry goes.
     */
    @Test
    fun aGoogleLoginTheBackEndUnlinksIsToldInTheAccountsBanner() {
        turnOnToggles("googleLogin")
        // A token is stored before the screen opens, for the secure customer endpoints the back
        // end serves.
        KoinJavaComponent.get<Prefs_>(Prefs_::class.java).accessToken().put("tok-1")
        // The profile reply holds one linked login whose provider is GOOGLE, the case the menu
        // offers for removal.
        RestClient_.getInstance_(app).init(backEnd.start("/ts/customers/v2/secure/me" to
            """{"email":"ana@example.com","socialLogins":[{"provider":"GOOGLE","socialId":"g-1"}]}""").baseUrl())
        val home = openMyAccount()
        // The menu entry appears once the profile reply is handled, so the test polls instead of
        // checking right away.
        backEnd.waitFor { home.findViewById<View>(R.id.id_menu_remove_google) != null }
        assertEquals(app.getString(R.string.more_remove_social_login, "Google"), texts(home.findViewById(R.id.id_menu_remove_google)).first())

        // The click opens a confirmation AlertDialog, and its positive button sends the unlink
        // request.
        home.findViewById<View>(R.id.id_menu_remove_google).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        backEnd.waitFor { home.findViewById<View>(R.id.nsnotification_item) != null }
        // The request log must hold the unlink path for the GOOGLE provider; the log itself is the
        // failure message.
        assertTrue(backEnd.requested.toString(), backEnd.requested.contains("/ts/social/link/GOOGLE"))
        assertEquals(app.getString(R.string.remove_google_login_success), home.findViewById<NotificationItem>(R.id.nsnotification_item).mMessage.text.toString())
        assertEquals(null, home.findViewById<View>(R.id.id_menu_remove_google))
        home.finish()
    }

    /** A password change the back end accepts closes its form, and the account screen tells it in its banner. */
    @Test
    fun aPasswordChangeTheBackEndAcceptsIsToldInTheAccountsBanner() {
        KoinJavaComponent.get<Prefs_>(Prefs_::class.java).accessToken().put("tok-1")
        RestClient_.getInstance_(app).init(backEnd.start("/ts/customers/secure/me/password" to "{}").baseUrl())
        val home = openMyAccount()
        // The password option is triggered through the account fragment's click handler, found as
        // the nav host's primary fragment, rather than through a view click.
        val host = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        (host.childFragmentManager.primaryNavigationFragment as MyAccountFragment).onOptionClick(R.id.id_menu_change_password, "")
        // Robolectric only records the form's intent, so the form is built by hand from that same
        // intent.
        val formIntent = shadowOf(home).nextStartedActivityForResult.intent

        val form = Robolectric.buildActivity(ChangeEmailPasswordActivity_::class.java, formIntent).setup().get()
        form.currentPasswordField.setText("antiga123")
        form.newPasswordField.setText("nova45678")
        form.submitButton.performClick()
        // The form finishes once the back end accepts the change, so polling on isFinishing waits
        // for the reply.
        backEnd.waitFor { form.isFinishing }
        // The home screen gets no result by itself; the form's result code and data are passed
        // back so that the account screen shows its banner.
        shadowOf(home).receiveResult(formIntent, shadowOf(form).resultCode, shadowOf(form).resultIntent)

        val banner = home.findViewById<NotificationItem>(R.id.nsnotification_item)
        assertEquals(app.getString(R.string.data_was_changed_message), banner.mMessage.text.toString())
        home.finish()
    }

    /** The home screen opened on the account tab, as the account's deep link opens it. */
    private fun openMyAccount(): BottomNavigationActivity_ {
        // The deep link in the intent data selects the account tab, and the class name pins the
        // intent to the home activity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("app://navigation/my_account"))
            .setClassName(app, BottomNavigationActivity_::class.java.name)
        // Idling the main looper lets the queued navigation to the account tab run before the
        // activity is returned.
        return Robolectric.buildActivity(BottomNavigationActivity_::class.java, intent).setup().get().also { ShadowLooper.idleMainLooper() }
    }
}
