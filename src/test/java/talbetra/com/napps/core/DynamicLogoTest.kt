/*
 * Starts the local back end, points both ServicesRetrofit and RestClient_ at it, stores a store
 * config whose dynamic logo URL lives on that server, opens the home and waits until the server
 * records a request for /logo.png. The home is torn down once that request arrives.
 */
package talbetra.com.napps.core

import com.shoestock.R
import org.json.JSONObject
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.useServicesRetrofitAt

/** The dynamic logo of the store config the back end sent is the logo the home's title bar loads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class DynamicLogoTest {

    /**
     * The rule owns the local server and the list of paths it was asked for.
     */
    @get:Rule val backEnd = LocalBackEndRule()

    @Test
    fun theHomeLoadsTheStoreConfigsLogo() {
        val app = RuntimeEnvironment.getApplication()
        val local = backEnd.start()
        useServicesRetrofitAt(local.baseUrl())
        RestClient_.getInstance_(app).init(local.baseUrl())
        // The bundled store_config is the base, so only the dynamic logo differs from the app's
        // own config.
        val config = JSONObject(app.resources.openRawResource(R.raw.store_config).bufferedReader().readText())
        // The logo URL is the base URL plus "logo.png", and the server records that request with
        // the path "/logo.png".
        config.getJSONObject("configuration").getJSONObject("app")
            .put("dynamicLogo", JSONObject().put("android", local.baseUrl() + "logo.png"))
        // The config is stored before the home is built, so the home finds it when it starts.
        GlobalContext.get().get<Prefs_>().storeConfig().put(config.toString())

        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup()

        backEnd.waitFor { "/logo.png" in backEnd.requested }
        // Tearing the home down keeps its activity from running on into later tests.
        home.pause().stop().destroy()
    }
}
