package talbetra.com.napps.splash

import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import androidx.work.WorkManager
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.core.CustomApplication_

/**
 * The app's start as the manifest joins it: CustomApplication_ (Koin, Firebase, ...), then the
 * launcher SplashScreenActivity_, which routes to the first screen. Prints where it routes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class AppStartTest {

    @Test
    fun startRoutesToTheHomeScreen() {
        val splash = Robolectric.buildActivity(SplashScreenActivity_::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val app = RuntimeEnvironment.getApplication()
        val next = shadowOf(app).nextStartedActivity
        assertNotNull("the splash screen routes to a first screen", next)
        val target = next.component ?: next.resolveActivity(app.packageManager)
        println("${splash.javaClass.name} -> ${next.dataString} -> ${target?.className}")
        assertEquals(BottomNavigationActivity_::class.java.name, target?.className)

        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        val host = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        val shown = host.childFragmentManager.primaryNavigationFragment
        println("shown: ${home.javaClass.name} / ${shown?.javaClass?.name}")
        println("texts: ${texts(home.window.decorView)}")
        assertEquals(R.id.home_nav, host.navController.currentDestination?.id)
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
