/*
 * A local HTTP server logs each request as method, path and body into sent. It answers customer
 * paths with CUSTOMER, filled in with this app's store id, and every other path with "{}".
 * openLoaded points RestClient_ at the server, stores an access token in the Prefs_ held by Koin,
 * builds MyDataActivity_ and waits for the loaded switches. Each test then reads the switches, or
 * clicks confirm and inspects what was sent.
 */
package mydata

import android.view.View
import br.com.talbetra.uicomponents.switchview.SwitchView
import com.shoestock.R
import com.sun.net.httpserver.HttpServer
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.mydata.MyDataActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.waitFor

/**
 * The signed-in user's "my data" screen: its communication switches as the back end's customer
 * holds them for this store, and what confirming the form sends, by whether a switch was changed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class MyDataRulesTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val backEnd = LocalBackEndRule()
    /**
     * A copy-on-write list, because the server's handler adds to it on its own thread while the
     * test thread reads it.
     */
    private val sent: MutableList<String> = CopyOnWriteArrayList()
    /**
     * Kept so stopServer can stop it after each test; it stays null if openLoaded never ran.
     */
    private var server: HttpServer? = null

    @After
    fun stopServer() {
        server?.stop(0)
    }

    /** Each switch shows this store's own choice, not another store's. */
    @Test
    fun switchesShowThisStoresChoices() {
        val screen = openLoaded()
        // The order follows switches(). This store's entry in CUSTOMER reads false, true, false,
        // true, false, true, while the other store's entry is the exact opposite, so values taken
        // from the wrong entry would fail here.
        assertEquals(listOf(false, true, false, true, false, true), switches(screen).map { it.switchStatus })
    }

    /** Confirming with no switch changed saves the data alone and closes the screen. */
    @Test
    fun unchangedSwitchesSaveTheDataAloneAndClose() {
        val screen = openLoaded()
        screen.findViewById<View>(R.id.my_data_confirm).performClick()
        waitFor({ "sent: $sent; shown: ${texts(screen.window.decorView)}" }) { screen.isFinishing }
        // The space after the path means only a request to exactly this path matches, not a longer
        // path that starts with it.
        assertTrue("sent: $sent", sent.any { it.startsWith("PUT /ts/customers/v2/secure/me ") })
        // Any request whose path contains /preferences fails the test.
        assertFalse("sent: $sent", sent.any { it.contains("/preferences") })
    }

    /** Confirming after a switch changed also sends every channel's choice for this store, then closes. */
    @Test
    fun aChangedSwitchSendsEveryChannelsChoice() {
        val screen = openLoaded()
        // This store's newsletter choice was false, so checking the switch changes exactly one
        // channel.
        screen.emailNewsSwitch.switch.isChecked = true
        screen.findViewById<View>(R.id.my_data_confirm).performClick()
        waitFor({ "sent: $sent; shown: ${texts(screen.window.decorView)}" }) { screen.isFinishing }
        // Exactly one preferences PUT must have been sent. Spaces are removed so the JSON matching
        // below does not depend on formatting.
        val preferences = sent.single { it.startsWith("PUT /ts/customers/secure/me/preferences ") }.replace(" ", "")
        // The store id loses its spaces as well, so it still matches the space-free body.
        val store = app.getString(R.string.storeId).replace(" ", "")
        // Newsletter is now true; the other five keep their loaded values for this store.
        for ((type, value) in listOf("NEWSLETTER" to true, "SMS_ORDER" to true, "WHATSAPP_ORDER" to false, "WHATSAPP_NEWSLETTER" to true,
                "PUSH_NOTIFICATIONS" to false, "PUSH_NOTIFICATIONS_ORDER" to true)) {
            // The regex takes the first brace-delimited object whose type is exactly this one. The
            // quote after the type keeps PUSH_NOTIFICATIONS from matching
            // PUSH_NOTIFICATIONS_ORDER. That object must hold the value as a one-item string list
            // and carry this store's id.
            assertTrue("$type in $preferences", Regex("""\{[^}]*"type":"$type"[^}]*}""").find(preferences)!!.value
                .let { it.contains("\"values\":[\"$value\"]") && it.contains("\"storeId\":\"$store\"") })
        }
    }

    private fun switches(screen: MyDataActivity_): List<SwitchView> = with(screen) {
        // Listed in the same order as the channel fields in CUSTOMER's options.
        listOf(emailNewsSwitch, smsOrderSwitch, whatsappOrderSwitch, whatsappNewsSwitch, pushSwitch, pushOrderSwitch)
    }

    /** The screen of a signed-in user once it shows the back end's customer. */
    private fun openLoaded(): MyDataActivity_ {
        server = startLocalBackEnd { exchange ->
            sent.add("${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestBody.readBytes().decodeToString()}")
            // Every request gets a 200. Paths under /ts/customers get the customer with STORE
            // replaced by this app's store id.
            200 to if (exchange.requestURI.path.startsWith("/ts/customers")) CUSTOMER.replace("STORE", app.getString(R.string.storeId)) else "{}"
        }
        RestClient_.getInstance_(app).init(server!!.baseUrl())
        // The token is stored before the screen is built, so the screen opens as a signed-in
        // user's.
        GlobalContext.get().get<Prefs_>().accessToken().put("tok-1")
        val screen = Robolectric.buildActivity(MyDataActivity_::class.java).setup().get()
        // smsOrder is true only in this store's entry, so the wait ends once that entry has been
        // applied to the switches.
        backEnd.waitFor { screen.smsOrderSwitch.switchStatus }
        return screen
    }

    private companion object {
        /** A customer with another store's choices listed before this store's ones. */
        const val CUSTOMER = """{"uuid":"u-1","email":"maria@example.com","person":{"name":"Maria","lastName":"Souza","gender":"F",
            "cpf":"52998224725","dateOfBirth":"1990-05-20","type":"NATURAL","preferences":[],"phones":[{"type":"HOME","number":"1132654321"},
            {"type":"MOBILE","number":"11987654321"}]},
            "options":[{"storeId":"OTHER","newsletter":true,"smsOrder":false,"whatsappOrder":true,"whatsappNewsletter":false,
            "pushNotification":true,"pushNotificationOrder":false},
            {"storeId":"STORE","newsletter":false,"smsOrder":true,"whatsappOrder":false,"whatsappNewsletter":true,
            "pushNotification":false,"pushNotificationOrder":true}]}"""
    }
}
