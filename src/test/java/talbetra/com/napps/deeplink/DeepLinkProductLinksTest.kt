/*
 * Checks how DeepLinkActivity_ routes shopping links, using file-level helpers the package's other
 * tests share. route starts the link activity with an ACTION_VIEW intent and returns the next
 * intent started, nextStarted polls the application's started queue until WAIT_MS passes, and
 * screenOf names the activity an intent would open. Routed intents are compared by data string,
 * and one is replayed into the home screen to check the product page it starts.
 */
package talbetra.com.napps.deeplink

import android.content.Intent
import android.net.Uri
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.pdp.ProductDetailActivity
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.WAIT_MS

/**
 * Shopping links (product, search, listing) as DeepLinkActivity_ receives them: each is routed to
 * the in-app navigation link that the home screen's nav graph serves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class DeepLinkProductLinksTest {

    @Test
    fun productLinkOpensTheProductPage() {
        val routed = route("app://br/p/12345")
        assertEquals("app://navigation/pdp/12345", routed.dataString)
        assertEquals(BottomNavigationActivity_::class.java.name, screenOf(routed))

        // The routed intent is fed to the home screen, whose next started activity should be the
        // product page.
        Robolectric.buildActivity(BottomNavigationActivity_::class.java, routed).setup()
        val product = nextStarted("the home screen opens no product page for $routed")
        assertEquals(ProductDetailActivity::class.java.name, product.component?.className)
        // The product code arrives in the mProductCode extra.
        assertEquals("12345", product.getStringExtra("mProductCode"))
    }

    @Test
    fun searchAndListingLinksOpenTheirNavigationRoutes() {
        assertEquals("app://navigation/search/tenis", route("app://br/b/tenis").dataString)
        assertEquals("app://navigation/lst_product/lst/masculino", route("app://br/l/masculino").dataString)
    }

    /** A link from outside (a browser, a message) in the app's scheme or to the web site is DeepLinkActivity_'s, which routes it. */
    @Test
    fun linksFromOutsideReachTheLinkRouter() {
        val app = RuntimeEnvironment.getApplication()
        val product = app.getString(R.string.deep_link_scheme) + "://br/p/12345"
        for (link in listOf(product, "https://www.example.com/orders")) {
            val tapped = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
            // Resolving against the manifest with flags 0 shows which activity the system would
            // pick; the link is the failure message.
            assertEquals(link, DeepLinkActivity_::class.java.name, app.packageManager.resolveActivity(tapped, 0)?.activityInfo?.name)
        }
        assertEquals("app://navigation/pdp/12345", route(product).dataString)
    }

    @Test
    fun unknownOrHostlessLinksFallBackToHome() {
        assertEquals("app://navigation/home", route("app://br/zz/1").dataString)
        // "app:no-host" parses as an opaque URI with no host.
        assertEquals("app://navigation/home", route("app:no-host").dataString)
    }
}

internal fun route(link: String): Intent {
    // setup runs create, start and resume, so any screen the routing starts during them is queued.
    Robolectric.buildActivity(DeepLinkActivity_::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
    return nextStarted("$link opened no screen")
}

internal fun nextStarted(failure: String): Intent {
    val app = RuntimeEnvironment.getApplication()
    val deadline = System.currentTimeMillis() + WAIT_MS
    while (System.currentTimeMillis() < deadline) {
        ShadowLooper.idleMainLooper()
        // The queue is application-wide and returns the oldest entry first, so intents left by
        // earlier starts are returned before this one.
        shadowOf(app).nextStartedActivity?.let { return it }
        Thread.sleep(20)
    }
    // Reached only when nothing was started before the deadline.
    throw AssertionError(failure)
}

internal fun screenOf(intent: Intent): String? {
    val app = RuntimeEnvironment.getApplication()
    // An explicit component wins; otherwise the package manager resolves it, and the result is
    // null if neither names an activity.
    return (intent.component ?: intent.resolveActivity(app.packageManager))?.className
}
