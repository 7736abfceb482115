package app.login

import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.shoestock.R
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.login.LoginActivity_
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.assertSeenApart
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.splash.useServicesRetrofitAt

/**
 * What the e-mail login does with the back end's reply to the typed credentials (the store's
 * authenticateNotSecure toggle on, so they go to the login endpoint): a refusal tells the login
 * error, a refusal asking for a code opens the code sheet, a reply with tokens keeps them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class LoginReplyRulesTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val backEnd = LocalBackEndRule()

    /** Refused credentials (401 without an error code) tell the login error. */
    @Test
    fun refusedCredentialsTellTheLoginError() {
        login(401, "{}")
        backEnd.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.message_error_login), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    /** A refusal that asks for a code (otp.required with its configuration) opens the code sheet instead of an error. */
    @Test
    fun aRefusalAskingForACodeOpensTheCodeSheet() {
        val screen = login(401, """{"errorCode":"otp.required","otpConfiguration":{"numberOfDigits":6,"activeChannels":[]}}""")
        backEnd.waitFor { screen.supportFragmentManager.findFragmentByTag("OTP_AUTHENTICATION_TAG") != null }
        assertFalse(ShadowDialog.getLatestDialog() is AlertDialog)
    }

    /** A reply with an access token keeps the user's tokens. */
    @Test
    fun aReplyWithTokensKeepsThem() {
        login(200, """{"userTokens":{"uuid":"u-1","username":"Maria","access_token":"tok-1","token_type":"bearer","refresh_token":"ref-1"}}""")
        val prefs = GlobalContext.get().get<Prefs_>()
        backEnd.waitFor { prefs.accessToken().get() == "tok-1" }
        assertEquals("ref-1", prefs.refreshToken().get())
    }

    /** The code typed in the sheet's six fields (asked by SMS; each field seen, none covering another or the title) that the back end accepts, tokens back, tells the success naming the store. */
    @Test
    fun anAcceptedCodeTellsTheSuccessNamingTheStore() {
        val screen = login { exchange ->
            val body = exchange.requestBody.reader().readText()
            when {
                exchange.requestURI.path != "/ts/f47dd6f/newlogin" -> 200 to """{"exp":${System.currentTimeMillis() + 60_000},"phone":"(81) 9****-1234"}"""
                "246810" in body -> 200 to """{"userTokens":{"uuid":"u-1","username":"Maria","access_token":"tok-1","token_type":"bearer","refresh_token":"ref-1"}}"""
                else -> 401 to """{"errorCode":"otp.required","otpConfiguration":{"numberOfDigits":6,"activeChannels":[{"channel":"SMS","template":"login"}]}}"""
            }
        }
        useServicesRetrofitAt(server!!.baseUrl())
        backEnd.waitFor { screen.otpDialog?.view != null }
        screen.otpDialog!!.requireView().findViewById<ViewGroup>(R.id.buttons_layout).getChildAt(0).performClick()
        val fields = screen.otpDialog!!.requireView().findViewById<ViewGroup>(R.id.layout_otp_code)
        backEnd.waitFor { fields.childCount == 6 }
        ShadowLooper.idleMainLooper()
        val sheet = screen.otpDialog!!.requireView()
        assertSeenApart(*(0 until 6).map { fields.getChildAt(it) }.toTypedArray(), sheet.findViewById(R.id.otp_title), sheet.findViewById(R.id.txt_countdown))
        "246810".forEachIndexed { i, digit -> (fields.getChildAt(i) as EditText).setText(digit.toString()) }
        val subtitle = screen.otpDialog!!.requireView().findViewById<TextView>(R.id.otp_subtitle_feedback)
        backEnd.waitFor { subtitle.isShown }
        assertTrue(subtitle.text.toString(), subtitle.text.contains(app.getString(R.string.app_label)))
    }

    /** The login screen after a valid e-mail and password were typed and sent, the back end replying [status] [body] to the login. */
    private fun login(status: Int, body: String): LoginActivity_ =
        login { exchange -> if (exchange.requestURI.path == "/ts/f47dd6f/newlogin") status to body else 200 to "{}" }

    /** The login screen after a valid e-mail and password were typed and sent, the back end answering with [answer]. */
    private fun login(answer: (HttpExchange) -> Pair<Int, String>): LoginActivity_ {
        server = startLocalBackEnd { exchange ->
            backEnd.requested.add(exchange.requestURI.path)
            answer(exchange)
        }
        RestClient_.getInstance_(app).init(server!!.baseUrl())
        turnOnToggles("authenticateNotSecure")
        val screen = Robolectric.buildActivity(LoginActivity_::class.java).setup().get()
        screen.findViewById<EditText>(R.id.edt_user).setText("maria@example.com")
        screen.findViewById<EditText>(R.id.et_current_password).setText("segredo123")
        screen.findViewById<android.view.View>(R.id.btn_login).performClick()
        return screen
    }

    private var server: HttpServer? = null

    @After
    fun stopServer() {
        server?.stop(0)
    }
}
