package talbetra.com.napps.splash

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.core.CustomApplication_
import talbetra.com.napps.model.api.RestClient_
import shopbackend.ShopBackEnd

/**
 * The app's start as the manifest joins it, against the back-end stand-in's sample store:
 * CustomApplication_ (Koin, Firebase, ...), then the launcher SplashScreenActivity_, which routes to
 * the first screen. Prints where it routes and the home the sample store fills.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class AppStartTest {

    @get:Rule val store = SampleStoreRule()

    @Test
    fun startRoutesToTheHomeScreen() {
        val (next, controller) = startAppAt(store.backEnd)
        val app = RuntimeEnvironment.getApplication()
        val target = next.component ?: next.resolveActivity(app.packageManager)
        println("${SplashScreenActivity_::class.java.name} -> ${next.dataString} -> ${target?.className}")
        assertEquals(BottomNavigationActivity_::class.java.name, target?.className)

        val home = controller.get()
        val host = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        val shown = host.childFragmentManager.primaryNavigationFragment
        println("shown: ${home.javaClass.name} / ${shown?.javaClass?.name}")
        assertEquals(R.id.home_nav, host.navController.currentDestination?.id)
        val rows = shown!!.requireView().findViewById<RecyclerView>(R.id.new_home_recycler_view)
        waitFor({ "the home shows ${texts(rows)}" }) { texts(rows).contains("Sandálias") }
        println("texts: ${texts(home.window.decorView)}")
        // The banner carousel and the categories fill the first screen: the showcases come below, as a finger scrolls.
        waitFor({ "the home's rows show ${texts(rows)}" }) { "Mais avaliados" in texts(rows) || run { rows.scrollBy(0, 100); false } }
        waitFor({ "the home's last rows show ${texts(rows)}" }) { "Ofertas" in texts(rows) || run { rows.scrollBy(0, 100); false } }
        println("texts further down: ${texts(rows)}")
        controller.pause().stop().destroy()
    }

    /**
     * Robolectric starts no ContentProvider before Application.onCreate; this does what Firebase's
     * and androidx.startup's init providers do on a device, then runs the app's own start. An earlier
     * test's app is stopped first: Robolectric keeps statics between tests.
     */
    class StartApplication : CustomApplication_() {
        override fun onCreate() {
            stopStartedApp()
            // Crashlytics (started with Firebase) ends the JVM on an uncaught exception when no
            // handler was there before it: in Maven's JVM a background thread's exception is printed.
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Exception in thread \"${thread.name}\""); e.printStackTrace() }
            }
            // A device names the main process after the package; Robolectric leaves the app's own
            // ApplicationInfo without it once the manifest holds application meta-data, and WorkManager
            // then takes this for a secondary process and runs no work here.
            applicationInfo.processName = applicationInfo.processName ?: packageName
            FirebaseApp.initializeApp(this)
            @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(this)
            WorkManager.initialize(this, Configuration.Builder().build())
            super.onCreate()
        }
    }
}

/** The back-end stand-in (stubs/shopbackend) with its sample store, at the app's `server` address, for each test; RestClient_ goes back to the app's own address after. */
class SampleStoreRule : ExternalResource() {
    lateinit var backEnd: ShopBackEnd
        private set

    override fun before() {
        backEnd = ShopBackEnd.start(java.net.URI(RuntimeEnvironment.getApplication().getString(R.string.server)).port)
    }

    override fun after() {
        backEnd.stop()
        RestClient_.getInstance_(RuntimeEnvironment.getApplication()).init()
    }
}

/** The app from its start with [backEnd] as its back end: the splash screen's link to the first screen, and that screen started. */
fun startAppAt(backEnd: ShopBackEnd): Pair<Intent, ActivityController<BottomNavigationActivity_>> {
    val app = RuntimeEnvironment.getApplication()
    useServicesRetrofitAt(backEnd.baseUrl())
    RestClient_.getInstance_(app).init(backEnd.baseUrl())
    Robolectric.buildActivity(SplashScreenActivity_::class.java).setup()
    waitFor({ "the splash screen routed nowhere" }) { shadowOf(app).peekNextStartedActivity() != null }
    val next = shadowOf(app).nextStartedActivity
    return next to Robolectric.buildActivity(BottomNavigationActivity_::class.java, next).setup()
}
