/*
 * Runs the address list against a local server whose addresses path answers with the status each
 * test picks. The tests then read the rows, the selection and the result handed back to checkout.
 * openFromCheckout prepares the session before opening the screen, so each test calls it first.
 * The server it starts is stopped after each test.
 */
package talbetra.com.napps.address.list

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.shoestock.R
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import talbetra.com.napps.login.ChooseLoginActivity_
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.checkout.Address
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.startLocalBackEnd

/**
 * The address list as checkout's change button opens it (checkout mode, the current address
 * selected): the back end's addresses are listed with the current one selected, and another one
 * chosen comes back to checkout; a session the back end refuses asks for the login.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class AddressListActivityTest {

    @get:Rule val backEnd = LocalBackEndRule()
    private val app = RuntimeEnvironment.getApplication()
    private var server: HttpServer? = null

    @After
    fun stopServer() {
        server?.stop(0)
    }

    /**
     * Only the addresses path gets the chosen status and the two-address list; every other path
     * answers 200 with an empty object.
     */
    private fun openFromCheckout(status: Int): AddressListActivity {
        val server = startLocalBackEnd { exchange ->
            if (exchange.requestURI.path == "/ts/customers/secure/me/addresses") status to ADDRESSES else 200 to "{}"
        }
        // Kept in the field so stopServer can stop it after the test.
        this.server = server
        // A session with no refresh token: the client signs with the prefs of the JVM's first application, which
        // other test classes may have signed in.
        RestClient_.getInstance_(app).apply { init(server.baseUrl()) }.getPrefs().refreshToken().remove()
        // The screen then runs with access token tok-1 and, after the removal above, no refresh
        // token.
        GlobalContext.get().get<Prefs_>().accessToken().put("tok-1")
        // Checkout mode with A1 as the current address, the state the asserts below start from.
        val intent = Intent().setClassName(app, "talbetra.com.napps.address.list.AddressListActivity")
            .putExtra("KEY_IS_FROM_CHECKOUT", true).putExtra("KEY_SELECTED_ADDRESS_ID", "A1")
        return Robolectric.buildActivity(AddressListActivity::class.java, intent).setup().get()
    }

    @Test
    fun theCurrentAddressStartsSelectedAndAnotherChosenGoesBackToCheckout() {
        val screen = openFromCheckout(200)
        // Only AddressItemView children count as rows; any other children of the container are
        // skipped.
        fun rows() = screen.addressListView.addressListContainer.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<AddressItemView>() }
        backEnd.waitFor { rows().size == 2 }
        assertEquals(listOf("Casa", "Trabalho"), rows().map { it.findViewById<TextView>(R.id.address_item_name).text.toString() })
        // A1, named in the intent as current, is the only checked radio.
        assertEquals(listOf(true, false), rows().map { it.radio.isChecked })

        // Picks Trabalho (A2). The checkout button then finishes the screen with RESULT_OK and the
        // Address under the EXTRA_ADDRESS key.
        rows()[1].performClick()
        screen.checkoutButton.performClick()

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("A2", (shadowOf(screen).resultIntent.getSerializableExtra("talbetra.com.napps.myaddress.EXTRA_ADDRESS") as Address).id)
    }

    @Test
    fun aRefusedSessionAsksForTheLogin() {
        val screen = openFromCheckout(401)
        // Peeks, so the started activity is left for the assert to take.
        backEnd.waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(ChooseLoginActivity_::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    private companion object {
        /**
         * Two addresses, in the order the rows are expected: A1 Casa, the main one, then A2
         * Trabalho.
         */
        const val ADDRESSES = """[{"id":"A1","name":"Casa","streetName":"Rua A","streetNumber":"10","neighborhood":"Centro","city":"São Paulo",
            "state":"SP","zipCode":"01001000","mainAddress":true},
            {"id":"A2","name":"Trabalho","streetName":"Avenida B","streetNumber":"200","neighborhood":"Bela Vista","city":"São Paulo",
            "state":"SP","zipCode":"01310100","mainAddress":false}]"""
    }
}
