/*
 * Checks how the checkout page gets the customer's access token through the "requestCredentials"
 * message. `jwt` builds unsigned-looking tokens with a chosen expiry, and `LocalBackEndRule`
 * serves a canned refresh answer and records each path requested. The single test stores a valid
 * token and expects it back with no back-end call. It then stores an expired token and expects the
 * refreshed one and exactly one refresh request. The tokens go into the Koin `SharedPreferences`
 * before each request, so the order of storing and asking matters.
 */
package talbetra.com.napps.webview

import android.content.Intent
import android.content.SharedPreferences
import android.webkit.WebView
import checkout.webview.CheckoutWebViewFragment
import com.example.feature_webview.WebViewCommunicationInterface
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import talbetra.com.napps.checkout.HostWebviewActivity
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.useServicesRetrofitAt
import java.util.Base64

/**
 * A logged-in customer's web page asking for credentials ("requestCredentials", TokenMessageHandler):
 * the stored access token goes back to the page while its JWT expiry is ahead, and once it has
 * passed the app refreshes it at the back end and hands the page the new one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class WebViewCredentialsTest {

    /**
     * The rule owns the local back end for each test; `requested` lists the paths it was asked
     * for, in order.
     */
    @get:Rule val backEnd = LocalBackEndRule()

    /** A JWT whose "exp" claim is [secondsFromNow] away. */
    private fun jwt(secondsFromNow: Long): String {
        // JWT segments are base64url without "=" padding.
        fun part(json: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray())
        // The payload's "exp" is in seconds, so with the clock at 1,000,000 ms and
        // `secondsFromNow` = 3600 it is 1000 + 3600 = 4600. The third segment is a fixed text, so
        // only the expiry is read from the token.
        return part("""{"alg":"HS256"}""") + "." + part("""{"exp":${System.currentTimeMillis() / 1000 + secondsFromNow}}""") + ".c2ln"
    }

    @Test
    fun thePageGetsTheStoredTokenWhileValidAndARefreshedOneOnceExpired() {
        // The back end answers only the refresh path, with a new access token "token-novo" and
        // refresh token "r2".
        useServicesRetrofitAt(backEnd.start("/ts/refresh" to """{"access_token":"token-novo","refresh_token":"r2"}""").baseUrl())
        val prefs = GlobalContext.get().get<SharedPreferences>()
        val valid = jwt(3600)
        // `commit` writes the preferences at once, so the token is stored before the page asks for
        // it.
        prefs.edit().putString("accessToken", valid).putString("refreshToken", "r1").commit()
        val app = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(HostWebviewActivity::class.java, Intent(app, HostWebviewActivity::class.java)).setup()
        val checkout = host.get().supportFragmentManager.findFragmentById(R.id.activity_host_webview_container) as CheckoutWebViewFragment
        val web = checkout.webView.findViewById<WebView>(R.id.container_webview)
        val page = shadowOf(web).getJavascriptInterface("FreedomSDK") as WebViewCommunicationInterface
        // Sends one credentials request under `callbackId` and waits until the success callback
        // for that same id has been evaluated. This keeps the two answers below apart.
        fun answer(callbackId: String): String {
            page.serviceApp("{\"serviceName\":\"requestCredentials\",\"callbackId\":\"$callbackId\"}")
            backEnd.waitFor { shadowOf(web).lastEvaluatedJavascript.orEmpty().contains("executeCallbackOnSuccess(\"$callbackId\"") }
            return shadowOf(web).lastEvaluatedJavascript
        }

        assertTrue(answer("cb1").contains(valid))
        // While the stored token's expiry is ahead, the back end is not called at all.
        assertEquals(emptyList<String>(), backEnd.requested)

        // An expiry 60 seconds in the past makes the next request refresh the token.
        prefs.edit().putString("accessToken", jwt(-60)).commit()
        assertTrue(answer("cb2").contains("token-novo"))
        assertEquals(listOf("/ts/refresh"), backEnd.requested)
        // Takes the activity through pause, stop and destroy so nothing it started outlives the
        // test.
        host.pause().stop().destroy()
    }
}
