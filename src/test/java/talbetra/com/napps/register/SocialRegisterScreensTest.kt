/*
 * Exercises the screens around a social sign-in without any network: the Apple web sign-in
 * activity, and the chooser a social user without an account sees. The chooser is opened from an
 * intent built by its generated builder with a fixed social user. After each button press, the
 * test reads the next started activity from the application shadow. The Apple tests drive the
 * activity's WebView directly: they call its WebViewClient with a callback URL, or its JavaScript
 * bridge with a page address. Then they read the activity's result code and intent.
 */
package talbetra.com.napps.register

import android.app.Activity
import android.view.View
import android.webkit.WebView
import br.com.talbetra.login.SocialUserData
import br.com.talbetra.login.apple.AppleLoginActivity
import br.com.talbetra.login.apple.getSocialUserData
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.login.ChooseSocialLoginActivity_
import talbetra.com.napps.login.LoginActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.texts
import java.util.Base64

/**
 * The screens of a social sign-in: Apple's page hands the signed-in user back to the caller (and
 * closes without one once the page leaves Apple's sign-in); a
 * social user without an account chooses between linking an existing login (the login screen gets the
 * social user) and registering (the register form shows their data).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class SocialRegisterScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * This user is shared by both chooser tests; the linking test compares the login screen's
     * extra with it by equality.
     */
    private val user = SocialUserData(name = "Maria Souza", email = "maria@example.com", socialId = "g-1", provider = "GOOGLE")

    /** The chooser as the login screen opens it when the social user has no account yet. */
    private fun openChooser(): ChooseSocialLoginActivity_ {
        // withSocialUser puts the user into the chooser's intent, as the login screen does when no
        // account exists.
        val intent = ChooseSocialLoginActivity_.ChooseSocialLoginActivityBuilder(app).withSocialUser(user).get()
        return Robolectric.buildActivity(ChooseSocialLoginActivity_::class.java, intent).setup().get()
    }

    @Test
    fun registerFromTheSocialChooserShowsTheSocialUsersData() {
        val chooser = openChooser()

        chooser.findViewById<View>(R.id.btn_register_social).performClick()
        // The application shadow records activity starts from any activity, so the chooser's start
        // is read there.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(RegisterActivity_::class.java.name, next.component?.className)

        val register = Robolectric.buildActivity(RegisterActivity_::class.java, next).setup().get()
        // Posted work is drained so data bound after setup is in the form.
        ShadowLooper.idleMainLooper()
        val shown = texts(register.window.decorView)
        assertTrue("email in $shown", shown.contains("maria@example.com"))
        // The list holds whole texts, so this passes only if the form shows the first and last
        // parts of the name as separate fields.
        assertTrue("name in $shown", shown.containsAll(listOf("Maria", "Souza")))
    }

    @Test
    fun linkingFromTheSocialChooserOpensTheLoginWithTheSocialUser() {
        openChooser().findViewById<View>(R.id.btn_link_social).performClick()

        val next = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity_::class.java.name, next.component?.className)
        // The login screen gets the social user as a Serializable extra named mSocialUser.
        assertEquals(user, next.getSerializableExtra("mSocialUser"))
    }

    @Test
    fun appleSuccessPageReturnsTheSignedInUser() {
        val apple = Robolectric.buildActivity(AppleLoginActivity::class.java).setup().get()
        val web = apple.findViewById<WebView>(br.com.talbetra.login.R.id.apple_webview)
        // The claims JSON is Base64-encoded and placed as the middle segment of a three-part
        // id_token, which is where the activity reads sub and email.
        val claims = Base64.getEncoder().encodeToString("""{"sub":"apple-777","email":"ana@example.com"}""".toByteArray())

        // Calling the client directly stands in for the page being redirected to the callback with
        // success, the code, the token and name parts.
        val handled = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web,
            "https://www.example.com/apple-url-callback?success=true&code=C1&id_token=h.$claims.s&first_name=Ana&last_name=Lima&name")

        // True means the activity takes over the callback instead of letting the WebView load it.
        assertTrue(handled)
        assertTrue(apple.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(apple).resultCode)
        val user = shadowOf(apple).resultIntent.getSocialUserData()!!
        // The expected values show the derivation: first and last name joined by a space, socialId
        // from the token's sub, socialTokenId from the code parameter, and a fixed provider of
        // APPLE.
        assertEquals(listOf("Ana Lima", "ana@example.com", "apple-777", "C1", "APPLE"),
            listOf(user.name, user.email, user.socialId, user.socialTokenId, user.provider))
    }

    @Test
    fun applePageClosesOnceTheWebPageLeavesAppleSignIn() {
        val apple = Robolectric.buildActivity(AppleLoginActivity::class.java).setup().get()
        val web = apple.findViewById<WebView>(br.com.talbetra.login.R.id.apple_webview)
        // What the page's script calls after each load (window.android.onUrlChange(location)).
        val bridge = shadowOf(web).getJavascriptInterface("android")
        // The bridge is looked up by its registered name and its method is called reflectively, as
        // the page's script would call it.
        val onUrlChange = bridge.javaClass.getMethod("onUrlChange", String::class.java)

        // The first URL the WebView loaded is still the sign-in page, so reporting it must leave
        // the activity open.
        onUrlChange.invoke(bridge, shadowOf(web).lastLoadedUrl)
        assertFalse(apple.isFinishing)
        onUrlChange.invoke(bridge, "https://www.example.com/conta")
        assertTrue(apple.isFinishing)
        // Leaving sign-in finishes with RESULT_CANCELED, so the caller gets no user.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(apple).resultCode)
    }
}
