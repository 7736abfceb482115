/*
 * Two tests drive handlers through their hosts. The first starts a local back end that keeps each
 * body posted to the newlogin path and points RestClient_ at it. It turns on a toggle, opens the
 * login chooser, then hands the Smart Lock manager's shared instance a successful credential
 * result and waits for a login body carrying that email and password. The second loads a
 * one-message inbox, opens the home screen and checks that the "more" tab badge reads 1. It then
 * opens the message center, clicks the first row and checks that the message was recorded as read
 * and the badge is gone.
 */
package talbetra.com.napps.core

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequestResult
import com.google.android.gms.common.api.Status
import com.shoestock.R
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import smartlock.SmartLockManager
import talbetra.com.napps.login.ChooseLoginActivity_
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.splash.waitFor

/**
 * Handlers that only their host hands on: the Smart Lock manager, which the login chooser makes
 * its loading view, and the message center's badge use case, which a read message runs on the
 * home screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class SmartLockAndInboxBadgeTest {

    @get:Rule
    val backEnd = LocalBackEndRule()

    /**
     * A getter, so the application is looked up at each use rather than when the test instance is
     * built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A saved credential that Play services hands the chooser's Smart Lock request logs the customer in with it. */
    @Test
    fun aSavedCredentialLogsTheCustomerIn() {
        // A concurrent list, because the back-end handler adds to it while the test polls it.
        val sent = CopyOnWriteArrayList<String>()
        // Every request gets status 200 with an empty JSON object; only bodies sent to the
        // newlogin path are kept.
        val server = startLocalBackEnd { exchange ->
            if (exchange.requestURI.path == "/ts/f47dd6f/newlogin") sent += exchange.requestBody.readBytes().decodeToString()
            200 to "{}"
        }
        try {
            // Must run before the chooser is built so its login call reaches this server.
            RestClient_.getInstance_(app).init(server.baseUrl())
            turnOnToggles("authenticateNotSecure")
            val chooser = Robolectric.buildActivity(ChooseLoginActivity_::class.java).setup().get()

            // instance!! fails unless building the chooser has set the manager; the result carries
            // success status and a credential whose id and password are looked for in the posted
            // body.
            SmartLockManager.instance!!.onResult(object : CredentialRequestResult {
                override fun getStatus() = Status.RESULT_SUCCESS
                override fun getCredential() = Credential.Builder("ana@example.com").setPassword("segredo123").build()
            })

            waitFor({ "no login sent" }) { sent.isNotEmpty() }
            // The body itself is the failure message, so a mismatch shows what was sent.
            assertTrue(sent[0], sent[0].contains("ana@example.com") && sent[0].contains("segredo123"))
            chooser.finish()
        } finally {
            // Stops the back end even when an assertion above fails.
            server.stop(0)
        }
    }

    /** Reading the inbox's only unread message takes the unread badge off the home screen's "more" tab. */
    @Test
    fun readingTheLastUnreadMessageTakesTheMoreTabsBadgeAway() {
        val read = CopyOnWriteArrayList<String>()
        // The inbox records the id of each message marked read into read.
        loadKoinToMessageCenter(inboxOfOneUnreadMessage("app://navigation/home", read))
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // A lambda, so each call looks the badge up again; TextView? allows the tab to have none.
        val badge = { home.findViewById<View>(R.id.more_nav).findViewById<TextView?>(R.id.badge_bottom_menu) }
        assertEquals("1", badge()?.text?.toString())

        val host = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.messageCenterFragment)
        ShadowLooper.idleMainLooper()
        val list = home.findViewById<RecyclerView>(R.id.rv_message_center)
        // The list fills after navigation, so rows are awaited before clicking.
        waitFor({ "the inbox was not listed" }) { list.childCount > 0 }
        list.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()

        // Exactly one read, of m1, after clicking the first row.
        assertEquals(listOf("m1"), read)
        // !! here requires the badge view to still exist, now hidden rather than removed.
        assertEquals(View.GONE, badge()!!.visibility)
        home.finish()
    }
}
