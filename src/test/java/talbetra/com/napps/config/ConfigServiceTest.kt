/*
 * Serves two canned routes from a local HTTP server, points RestClient_ at it, runs
 * ConfigService's work once by hand and then polls the main looper until the store config is in
 * Prefs_ and the colour list is in CustomApplication. The marker "gateway-under-test" ties the
 * saved config to this response and not to one left by an earlier test.
 */
package talbetra.com.napps.config

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.config.ColorConfig
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.idleMainLooperUntil
import talbetra.com.napps.splash.serveRoutes

/**
 * The config job that the admin screen enqueues: it fetches the store config and the colours from
 * the back end (a local server here) and saves both for the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class ConfigServiceTest {

    @Test
    fun theJobSavesTheFetchedStoreConfigAndColours() {
        // One route answers the store config and carries the marker, and the other answers a
        // single colour.
        val server = serveRoutes(mutableListOf(),
            "/ts/storeconfig/api/store" to """{"configuration":{"paymentGateway":"gateway-under-test"}}""",
            "/ts/catalog/hexadecimal/all" to """[{"code":"#FF0000","name":"vermelho"}]""")
        try {
            val app = RuntimeEnvironment.getApplication()
            // The client is pointed at the local server before the service is created, so the
            // service's requests go there.
            RestClient_.getInstance_(app).init(server.baseUrl())
            val prefs = GlobalContext.get().get<Prefs_>()
            val service = Robolectric.buildService(ConfigService::class.java).create().get()
            // onHandleWork is called directly with an empty Intent, so the work runs without being
            // enqueued.
            service.onHandleWork(Intent())
            // The fetch finishes asynchronously; the wait ends only once both results have been
            // saved.
            idleMainLooperUntil {
                prefs.storeConfig().getOr("").contains("gateway-under-test") && CustomApplication.getInstance().getColorsConfig().isNotEmpty()
            }
            // The stored config itself is the failure message, so a wrong response shows up in the
            // report.
            assertTrue(prefs.storeConfig().getOr(""), prefs.storeConfig().getOr("").contains("gateway-under-test"))
            // The single colour entry maps "code" and "name" into one ColorConfig, in that order.
            assertEquals(listOf(ColorConfig("#FF0000", "vermelho")), CustomApplication.getInstance().getColorsConfig())
        } finally {
            // Stopping the server in finally frees it even when an assertion above fails.
            server.stop(0)
        }
    }
}
