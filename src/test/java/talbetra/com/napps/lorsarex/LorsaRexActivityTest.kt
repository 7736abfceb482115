/*
 * Opens the direct-talk activity through its generated builder and checks its microphone handling
 * and the chat URL it loads into its WebView. When the permission is missing it requests it and
 * loads the page once the result comes back; when it is already granted, the page is loaded by the
 * end of setup. The logged-in case seeds the stored user JSON and UUID in Prefs_ and reads query
 * parameters off the loaded URL. The last test hands the WebChromeClient a fake permission request
 * and reads whether grant or deny was called.
 */
package talbetra.com.napps.lorsarex

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.PermissionRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.splash.AppStartTest

/**
 * The direct-talk chat as the phone-update sheet opens it (LorsaRexActivityBuilder): without the
 * microphone permission it asks for it, and on the answer it loads the chat page, here for a
 * customer who is not logged in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class LorsaRexActivityTest {

    @Test
    fun asksForTheMicrophoneThenLoadsTheChatPage() {
        val app = RuntimeEnvironment.getApplication()
        val intent = LorsaRexActivity_.LorsaRexActivityBuilder(app).get()
        val activity = Robolectric.buildActivity(LorsaRexActivity_::class.java, intent).setup().get()
        // Flushes posted work so the permission request made at start is recorded.
        ShadowLooper.idleMainLooper()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        // The same request code is passed back below with the result.
        assertEquals(101, asked.requestCode)

        // Grants it on the shadow as well, so the app-wide permission state agrees with the result
        // passed in.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        activity.onRequestPermissionsResult(101, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))
        val loaded = shadowOf(activity.webView).lastLoadedUrl
        println("loaded: $loaded")
        // No user was stored in this test, so the URL must begin with the configured chat address
        // and report the customer as not logged in.
        assertTrue(loaded, loaded.startsWith(app.getString(com.shoestock.R.string.direct_talk_url_http)))
        assertTrue(loaded, loaded.contains("isLogged=false"))
    }

    /** With the permission given, a logged-in customer's chat page carries the customer's data. */
    @Test
    fun aLoggedInCustomersChatCarriesTheirData() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = GlobalContext.get().get<Prefs_>()
        // Formatted values go in: cpf 123.456.789-09 must come back as 12345678909, and area code
        // 11 with 98765-4321 as phone 11987654321.
        prefs.user().put("""{"email":"ana@example.com","person":{"name":"Ana Lima","cpf":"123.456.789-09",
            "phones":[{"areaCode":"11","number":"98765-4321"}]}}""")
        prefs.uuid().put("uuid-1")
        // Granted before the activity is built, so no permission request stands before the page
        // load.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(LorsaRexActivity_::class.java,
            LorsaRexActivity_.LorsaRexActivityBuilder(app).get()).setup().get()
        // Parsed as a Uri so each query parameter is read back decoded.
        val loaded = Uri.parse(shadowOf(activity.webView).lastLoadedUrl)
        println("loaded: $loaded")
        assertEquals("Ana Lima", loaded.getQueryParameter("nome_usuario"))
        assertEquals("12345678909", loaded.getQueryParameter("cpf"))
        assertEquals("ana@example.com", loaded.getQueryParameter("email"))
        assertEquals("11987654321", loaded.getQueryParameter("phone"))
        assertEquals("true", loaded.getQueryParameter("isLogged"))
        assertEquals("uuid-1", loaded.getQueryParameter("uuid"))
    }

    /** The chat page's own origin gets the microphone; a page from another origin is denied it. */
    @Test
    fun onlyTheChatPagesOriginGetsTheMicrophone() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(LorsaRexActivity_::class.java,
            LorsaRexActivity_.LorsaRexActivityBuilder(app).get()).setup().get()
        val client = shadowOf(activity.webView).webChromeClient!!
        // Builds a fake request for the origin, hands it to the client and returns which callback
        // the client called.
        fun answer(origin: String) = MicRequest(Uri.parse(origin)).also(client::onPermissionRequest).answer
        assertEquals("granted", answer("https://www.example.com/"))
        assertEquals("denied", answer("https://other.example.org/"))
    }

    /**
     * A minimal PermissionRequest that records the client's decision; answer stays none if neither
     * grant nor deny is called.
     */
    private class MicRequest(private val from: Uri) : PermissionRequest() {
        var answer = "none"
        override fun getOrigin() = from
        /**
         * Asks only for audio capture, the microphone resource.
         */
        override fun getResources() = arrayOf(RESOURCE_AUDIO_CAPTURE)
        override fun grant(resources: Array<out String>?) { answer = "granted" }
        override fun deny() { answer = "denied" }
    }
}
