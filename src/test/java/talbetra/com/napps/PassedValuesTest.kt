/*
 * Opens the direct-talk chat, taps a deep link in its web view, and checks that the intent started
 * for the link router gives the same link back through resolveDeepLinkUri.
 */
package talbetra.com.napps

import android.Manifest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import talbetra.com.napps.deeplink.DeepLinkActivity_
import talbetra.com.napps.lorsarex.LorsaRexActivity_
import talbetra.com.napps.splash.AppStartTest

/**
 * Values one screen hands to the next under a name, read back by the screen that receives them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class PassedValuesTest {

    /** A deep link tapped in the direct-talk chat reaches the link router under "extraUri". */
    @Test
    fun aChatDeepLinkReachesTheLinkRouter() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val chat = Robolectric.buildActivity(LorsaRexActivity_::class.java,
            LorsaRexActivity_.LorsaRexActivityBuilder(app).get()).setup()
        // Drains the activities the chat started while opening, so the next one read after the tap
        // is the one the link started.
        while (shadowOf(app).nextStartedActivity != null) { }
        val link = app.getString(com.shoestock.R.string.deep_link_scheme) + "://br/p/12345"
        val webView = chat.get().webView

        // True means the chat's web view client handles the link itself instead of letting the web
        // view load it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(DeepLinkActivity_::class.java.name, started?.component?.className)
        // The router is only built, not set up; resolveDeepLinkUri reads the link from the intent
        // it was given.
        val router = Robolectric.buildActivity(DeepLinkActivity_::class.java, started)
        assertEquals(link, router.get().resolveDeepLinkUri())
        chat.pause().stop().destroy()
    }
}
