package talbetra.com.napps.login

import android.util.Base64
import android.view.View
import android.webkit.WebView
import br.com.talbetra.login.apple.AppleLoginActivity
import com.facebook.FacebookActivity
import com.shoestock.R
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.turnOnToggles

/**
 * Social login from the login chooser (toggles appleLogin and googleLogin): the Google button starts
 * Google's sign-in for its result; the Apple button opens the Apple page, whose success address
 * (with the id token Apple signs) comes back to the chooser through SocialLoginManagerImpl and
 * AppleSignInStrategy as the Apple user, sent to the back end's social login, whose tokens sign the
 * customer in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class SocialLoginTest {

    @get:Rule val backEnd = LocalBackEndRule()
    private val sent: MutableList<String> = CopyOnWriteArrayList()

    @Test
    fun anAppleSignInComesBackAsTheAppleUserAndTheBackEndsTokensSignIn() {
        val app = RuntimeEnvironment.getApplication()
        val server = startLocalBackEnd { exchange ->
            sent.add("${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestBody.readBytes().decodeToString()}")
            200 to if (exchange.requestURI.path == "/ts/social-login") """{"uuid":"u-1","access_token":"tok-apple","token_type":"bearer"}""" else "{}"
        }
        try {
            RestClient_.getInstance_(app).init(server.baseUrl())
            turnOnToggles("appleLogin", "googleLogin")
            val chooser = Robolectric.buildActivity(ChooseLoginActivity_::class.java).setup().get()

            chooser.findViewById<View>(R.id.btn_google_login).performClick()
            assertEquals(2760, shadowOf(chooser).nextStartedActivityForResult.requestCode)

            chooser.findViewById<View>(R.id.btn_apple_login).performClick()
            val started = shadowOf(chooser).nextStartedActivityForResult
            assertEquals(AppleLoginActivity::class.java.name, started.intent.component?.className)
            val page = Robolectric.buildActivity(AppleLoginActivity::class.java, started.intent).setup().get()
            val webView = page.findViewById<WebView>(R.id.apple_webview)
            val claims = Base64.encodeToString("""{"sub":"apple-123","email":"maria@example.com"}""".toByteArray(), Base64.NO_WRAP)
            shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView,
                "https://www.example.com/apple/callback?success=true&code=C-1&id_token=h.$claims.s&name=1&first_name=Maria&last_name=Souza")
            assertTrue(page.isFinishing)

            shadowOf(chooser).receiveResult(started.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
            backEnd.waitFor { GlobalContext.get().get<Prefs_>().accessToken().get() == "tok-apple" }
            val login = sent.single { it.startsWith("POST /ts/social-login ") }.replace(" ", "")
            assertTrue(login, login.contains("\"provider\":\"APPLE\"") && login.contains("\"socialId\":\"apple-123\"") && login.contains("\"socialToken\":\"C-1\""))
        } finally {
            server.stop(0)
        }
    }

    /** With the social toggles on, the Facebook button starts Facebook's login page and the Google button's sign-in intent finds its activity (both declared as their libraries' manifests give them). */
    @Test
    fun theFacebookAndGoogleButtonsStartTheirLibrariesSignIn() {
        turnOnToggles("socialLogin", "googleLogin")
        val chooser = Robolectric.buildActivity(ChooseLoginActivity_::class.java).setup().get()

        chooser.findViewById<View>(R.id.btn_facebook_login).performClick()
        assertEquals(FacebookActivity::class.java.name, shadowOf(chooser).nextStartedActivityForResult.intent.component?.className)

        chooser.findViewById<View>(R.id.btn_google_login).performClick()
        assertNotNull(chooser.packageManager.resolveActivity(shadowOf(chooser).nextStartedActivityForResult.intent, 0))
    }
}
