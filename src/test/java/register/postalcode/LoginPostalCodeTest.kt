/*
 * The email login screen is driven against a one-off local HttpServer whose handler records each
 * requested path and answers by path. Both the RestClient_ and the retrofit services are pointed
 * at that server, the two toggles are turned on, and the credentials are typed and sent. The test
 * waits for the login screen to finish and then reads the stored postal code, state and
 * free-shipping flag from Prefs_.
 */
package register.postalcode

import android.widget.EditText
import com.shoestock.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.sun.net.httpserver.HttpServer
import talbetra.com.napps.login.LoginActivity_
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.splash.useServicesRetrofitAt

/**
 * The e-mail login with the store's postal code promotion on (toggle postalCodePromotion, the
 * credentials going to the login endpoint as authenticateNotSecure says): once signed in, the
 * customer's postal code is checked for free shipping and its city looked up, and the login ends
 * with that postal code, its state and its eligibility kept as the current ones.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class LoginPostalCodeTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val backEnd = LocalBackEndRule()
    private var server: HttpServer? = null

    @After
    fun stopServer() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server?.stop(0)
    }

    @Test
    fun theSignedInCustomersPostalCodeBecomesTheCurrentOneWithItsFreeShipping() {
        val local = startLocalBackEnd { exchange ->
            val path = exchange.requestURI.path
            backEnd.requested.add(path)
            // Every path gets status 200; a path not matched below gets an empty JSON object.
            200 to when {
                path == "/ts/f47dd6f/newlogin" -> """{"userTokens":{"uuid":"u-1","username":"Maria","access_token":"tok-1","token_type":"bearer"}}"""
                path.startsWith("/ts/customers") -> """{"uuid":"u-1","email":"maria@example.com","address":{"id":"A1","zipCode":"01310100"},
                    "person":{"name":"Maria","lastName":"Souza","type":"NATURAL","preferences":[],"phones":[]}}"""
                // This path embeds the same postal code as the customer's address above; a
                // different zipCode would fall through to "{}".
                path == "/ts/promotion/freeshipping/01310100/eligible" -> """{"eligible":true}"""
                path == "/ts/zipcode" -> """[{"postalCode":"01310100","city":"São Paulo","state":"SP","ibgeCode":3550308}]"""
                else -> "{}"
            }
        }
        server = local
        // The app holds two HTTP clients; both are aimed at the local server so a call reaches it
        // whichever client it goes through.
        RestClient_.getInstance_(app).init(local.baseUrl())
        useServicesRetrofitAt(local.baseUrl())
        turnOnToggles("authenticateNotSecure", "postalCodePromotion")
        val screen = Robolectric.buildActivity(LoginActivity_::class.java).setup().get()
        screen.findViewById<EditText>(R.id.edt_user).setText("maria@example.com")
        screen.findViewById<EditText>(R.id.et_current_password).setText("segredo123")
        screen.findViewById<android.view.View>(R.id.btn_login).performClick()

        val prefs = GlobalContext.get().get<Prefs_>()
        // The prefs are only read after the screen finishes. The server sent "01310100", and the
        // assertion expects the stored code in the hyphenated form "01310-100".
        backEnd.waitFor { screen.isFinishing }
        assertEquals("01310-100", prefs.currentPostalCode().get())
        assertEquals("SP", prefs.currentUF().get())
        assertTrue(prefs.eligibleFreeShipping().get())
    }
}
