package talbetra.com.napps.model.api

import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.mydata.MyDataActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.waitFor

/**
 * A signed-in call the back end refuses (401) renews the tokens at /ts/refresh, with the JSON keys
 * the back end's token replies use elsewhere, stores the new ones and is sent again with them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class TokenRefreshTest {

    @get:Rule val backEnd = LocalBackEndRule()

    /**
     * Opens the signed-in customer's data screen (tokens tok-1 and r-1) against a back end that
     * answers /ts/refresh with [refreshReply] of the request body and accepts only [acceptedToken];
     * waits until the customer call goes out with that token, then runs [check] on the client's
     * prefs and the calls sent.
     */
    private fun openSignedIn(refreshReply: (String) -> Pair<Int, String>, acceptedToken: String, check: (Prefs_, List<String>) -> Unit = { _, _ -> }) {
        val app = RuntimeEnvironment.getApplication()
        val sent: MutableList<String> = CopyOnWriteArrayList()
        val server = startLocalBackEnd { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            val auth = exchange.requestHeaders.getFirst("Authorization").orEmpty()
            sent.add("${exchange.requestURI.path} $auth $body")
            when {
                exchange.requestURI.path == "/ts/refresh" -> refreshReply(body)
                auth.endsWith(acceptedToken) -> 200 to """{"uuid":"u-1","email":"maria@example.com"}"""
                else -> 401 to "{}"
            }
        }
        // Signed in: the tokens in the screen's prefs and in those the client signs its calls with
        // (RestClient_ keeps the prefs of the JVM's first application).
        val prefs = RestClient_.getInstance_(app).apply { init(server.baseUrl()) }.getPrefs()
        val signedIn = listOf(GlobalContext.get().get<Prefs_>(), prefs)
        val before = prefs.sharedPreferences.all
        try {
            signedIn.forEach { it.accessToken().put("tok-1"); it.refreshToken().put("r-1") }
            val screen = Robolectric.buildActivity(MyDataActivity_::class.java).setup()
            waitFor({ "sent: $sent" }) { sent.any { it.startsWith("/ts/customers") && it.contains(acceptedToken) } }
            check(prefs, sent)
            screen.pause().stop().destroy()
        } finally {
            server.stop(0)
            prefs.accessToken().put(before["accessToken"] as String?)
            prefs.refreshToken().put(before["refreshToken"] as String?)
        }
    }

    @Test
    fun aRefusedCallRenewsTheTokensAndIsSentAgain() {
        openSignedIn({ body ->
            if (body.contains("\"refresh_token\":\"r-1\"")) 200 to """{"access_token":"tok-2","refresh_token":"r-2"}""" else 401 to "{}"
        }, "tok-2") { prefs, sent ->
            assertEquals("sent: $sent", listOf("tok-2", "r-2"), listOf(prefs.accessToken().get(), prefs.refreshToken().get()))
        }
    }

    /** A call refused again after the renewal renews the tokens once more and is sent with the newest. */
    @Test
    fun aCallRefusedAgainAfterTheRenewalIsRenewedAgain() {
        openSignedIn({ body ->
            if (body.contains("\"refresh_token\":\"r-1\"")) 200 to """{"access_token":"tok-2","refresh_token":"r-2"}"""
            else 200 to """{"access_token":"tok-3","refresh_token":"r-3"}"""
        }, "tok-3")
    }
}
