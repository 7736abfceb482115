/*
 * Opens MyAccountActivity_ with the mPathMyAccount extra that a customer-area link carries, and
 * checks that the path reaches the account fragment's arguments unchanged. The other two tests
 * share openEmailChangeConfirmation, which stores a session token and points RestClient_ and the
 * Retrofit services at a local server before the activity is built. Each then waits on the
 * window's visible texts for the success or failure message.
 */
package talbetra.com.napps.myaccount

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.shoestock.R
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.koin.java.KoinJavaComponent
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.idleMainLooperUntil
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.useServicesRetrofitAt

/**
 * The account screen's own activity as the home screen opens it for a customer-area e-mail link:
 * it hosts the account page and hands it the link's path; for a signed-in customer the page
 * confirms the change that the link carries with the back end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class MyAccountActivityTest {

    @Test
    fun anEmailUpdateLinkReachesTheHostedAccountPage() {
        val app = RuntimeEnvironment.getApplication()
        // The path holds a query string, and the fragment receives it whole, query included.
        val path = "personal-info?updateDataType=email&hash=abc123"
        val intent = Intent(app, MyAccountActivity_::class.java).putExtra("mPathMyAccount", path)

        val activity = Robolectric.buildActivity(MyAccountActivity_::class.java, intent).setup().get()
        // Idling lets the nav host attach its start destination before the controller is read.
        ShadowLooper.idleMainLooper()

        val host = activity.supportFragmentManager.findFragmentById(R.id.my_account_host_fragment) as NavHostFragment
        assertEquals(R.id.myAccountFragment, host.navController.currentDestination?.id)
        val page = host.childFragmentManager.primaryNavigationFragment as MyAccountFragment
        assertEquals(path, page.arguments?.getString("mPathMyAccount"))
    }

    /** Signed in, with the clients at [baseUrl], opens the account page on the e-mail change link abc123. */
    private fun openEmailChangeConfirmation(baseUrl: String): MyAccountActivity_ {
        val app = RuntimeEnvironment.getApplication()
        // The stored token makes the customer signed in, which the confirmation needs before it
        // calls the back end.
        KoinJavaComponent.get<Prefs_>(Prefs_::class.java).accessToken().put("token")
        RestClient_.getInstance_(app).init(baseUrl)
        useServicesRetrofitAt(baseUrl)
        val intent = Intent(app, MyAccountActivity_::class.java)
            .putExtra("mPathMyAccount", "personal-info?updateDataType=email&confirmChange=abc123")
        return Robolectric.buildActivity(MyAccountActivity_::class.java, intent).setup().get()
    }

    @Test
    fun forASignedInCustomerTheLinksChangeIsConfirmedWithTheBackEnd() {
        // The server's handler adds to this list while the test reads it, so a
        // CopyOnWriteArrayList lets both happen at once.
        val requested = CopyOnWriteArrayList<String>()
        // Every request gets 200 with an empty JSON object, whatever its path, and each one is
        // recorded as method and path.
        val server = startLocalBackEnd { exchange ->
            requested.add("${exchange.requestMethod} ${exchange.requestURI.path}")
            200 to "{}"
        }
        // The finally block stops the server even when an assertion fails, so its port is not left
        // open for later tests.
        try {
            val activity = openEmailChangeConfirmation(server.baseUrl())
            val success = activity.getString(R.string.feedback_update_email_success)
            // The confirmation finishes after the activity is built, so the test waits until the
            // success text shows in the window.
            idleMainLooperUntil { texts(activity.window.decorView).contains(success) }

            println("requests: $requested")
            // The hash abc123 from the link ends the PUT path.
            assertTrue(requested.contains("PUT /customers/secure/me/personal-info/change/confirm/abc123"))
            assertTrue(texts(activity.window.decorView).contains(success))
        } finally {
            server.stop(0)
        }
    }

    /** A confirmation the back end can't be reached for shows the failure. */
    @Test
    fun aConfirmationThatCannotReachTheBackEndShowsTheFailure() {
        // Starting and then at once stopping the server leaves an address where nothing listens,
        // so the confirmation's request cannot connect.
        val server = startLocalBackEnd { 200 to "{}" }
        server.stop(0)
        val activity = openEmailChangeConfirmation(server.baseUrl())
        val failed = activity.getString(R.string.feedback_update_email_failed)
        idleMainLooperUntil { texts(activity.window.decorView).contains(failed) }
        assertTrue(texts(activity.window.decorView).contains(failed))
    }
}
