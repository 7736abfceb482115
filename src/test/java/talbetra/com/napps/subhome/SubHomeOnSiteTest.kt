/*
 * Checks that a sub home page opened from a deep link shows the on-site offer message. The test
 * puts the message into a remote config default and waits until it reads back, points the services
 * client at a local back end that answers the offer check with an offer, and stores a cluster id
 * before the activity starts. It then finds the SubHomeFragment through the nav host, checks that
 * the web view loaded the deep link's slug, and waits for the message text and then for its
 * visibility. The teardown destroys the activity and restores the remote config defaults so that
 * later tests do not read this offer.
 */
package talbetra.com.napps.subhome

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import br.com.talbetra.domain.banner.FetchBannersUseCase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.shoestock.R
import io.reactivex.schedulers.Schedulers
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.assertSeenApart
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.initRemoteConfigDefaults
import talbetra.com.napps.splash.useServicesRetrofitAt
import talbetra.com.napps.splash.waitFor

/**
 * The sub home's on-site offer: with an offer for the stored clusters, the page's on-site button
 * is seen, takes taps and shows the remote config's on-site message (GetOnSiteConfigUseCase, kept in
 * the local database).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class SubHomeOnSiteTest {

    /**
     * Serves the canned back-end answers; start returns what baseUrl turns into the address handed
     * to useServicesRetrofitAt.
     */
    @get:Rule val backEnd = LocalBackEndRule()
    /**
     * Stays null if the test fails before the activity is built, so the safe calls in close() skip
     * the teardown.
     */
    private var controller: ActivityController<BottomNavigationActivity_>? = null

    @After
    fun close() {
        // The activity is stopped before the defaults are reset, so it cannot read them again
        // while it is closing.
        controller?.pause()?.stop()?.destroy()
        initRemoteConfigDefaults()
    }

    @Test
    fun anOfferShowsTheOnSiteMessage() {
        // The message here is the exact text the test later expects in tv_on_site.
        val onSite = """{"maxSessions":3,"timeToTriggerAnimationInMillis":0,"message":"Oferta só hoje","durationInMillis":3000}"""
        val remote = FirebaseRemoteConfig.getInstance()
        remote.setDefaultsAsync(mapOf<String, Any>("onSiteConfig" to onSite))
        // setDefaultsAsync returns before the defaults are applied, so the test polls until the
        // app would read this JSON.
        waitFor { remote.getString("onSiteConfig") == onSite }
        useServicesRetrofitAt(backEnd.start("/offer/onsite/exists" to """{"hasOffer":true}""").baseUrl())
        // blockingAwait makes the cluster id stored before the page asks whether an offer exists.
        GlobalContext.get().get<FetchBannersUseCase>().updateClusterId(listOf("CL-7")).subscribeOn(Schedulers.io()).blockingAwait()
        val intent = Intent(RuntimeEnvironment.getApplication(), BottomNavigationActivity_::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse("app://navigation/sub_home/tenis-corrida"))
        controller = Robolectric.buildActivity(BottomNavigationActivity_::class.java, intent).setup()
        // Runs the work that creating the activity posted to the main looper, such as navigating
        // to the deep link's page.
        ShadowLooper.idleMainLooper()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        val page = host.childFragmentManager.primaryNavigationFragment as SubHomeFragment
        val loaded = shadowOf(page.requireView().findViewById<WebView>(R.id.container_webview)).lastLoadedUrl
        // The loaded URL is the failure message, so a wrong slug shows the whole URL; the deep
        // link ends in tenis-corrida, and so must the page.
        assertEquals(loaded, "tenis-corrida", Uri.parse(loaded).lastPathSegment)
        val message = page.requireView().findViewById<TextView>(R.id.tv_on_site)

        // The text is set only after the offer call has been answered.
        backEnd.waitFor { message.text.isNotEmpty() }
        assertEquals("Oferta só hoje", message.text.toString())
        backEnd.waitFor { message.isShown }
        val button = page.requireView().findViewById<View>(R.id.on_site)
        // Both the icon inside the button and the message must have a size, and they must not
        // overlap.
        assertSeenApart(button.findViewById(R.id.iv_on_site), message)
        assertTrue(button.hasOnClickListeners())
    }
}
