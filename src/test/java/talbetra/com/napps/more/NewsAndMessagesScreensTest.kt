/*
 * Checks that the news feed takes both its title and its page from the newsFeed remote-config
 * entry. The test stores that entry as a default, builds the home activity and navigates to the
 * feed through the nav host's action. It then reads the destination, the toolbar title and the web
 * view's last loaded page.
 */
package talbetra.com.napps.more

import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.waitFor

/**
 * The news feed, opened in BottomNavigationActivity_ by the nav controller as the home screen
 * opens it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class NewsAndMessagesScreensTest {

    /** With the remote config's page address, the news feed loads that page under its menu label. */
    @Test
    fun theNewsFeedLoadsItsPageUnderItsMenuLabel() {
        val remote = FirebaseRemoteConfig.getInstance()
        // The defaults are stored before the home activity is built, and the wait below holds the
        // test until the task completes. The value is one JSON string: its menuLabel becomes the
        // title and its pageUrl is the page the web view loads.
        val stored = remote.setDefaultsAsync(mapOf<String, Any>("newsFeed" to """{"menuLabel":"Novidades","pageUrl":"https://www.example.com/novidades"}"""))
        waitFor { stored.isComplete }
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment

        host.navController.navigate(R.id.home_action_to_newsfeed)
        // Idling lets the navigation finish, so the feed's views exist before the checks.
        ShadowLooper.idleMainLooper()

        assertEquals(R.id.news_feed_nav, host.navController.currentDestination?.id)
        assertEquals("Novidades", home.mTitle.text.toString())
        assertEquals("https://www.example.com/novidades", shadowOf(home.findViewById<WebView>(R.id.new_feed_root)).lastLoadedUrl)
    }

}
