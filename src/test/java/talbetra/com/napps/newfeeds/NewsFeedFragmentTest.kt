/*
 * Checks where navigation goes when the news feed's remote config value is an empty JSON object.
 * The home screen is built, a destination listener records every destination id, and the news feed
 * action is fired. The newsFeed default is replaced at the start and the app defaults are put back
 * after the test, so later tests in the same process do not see the empty value.
 */
package talbetra.com.napps.newfeeds

import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.shoestock.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.initRemoteConfigDefaults
import talbetra.com.napps.splash.waitFor

/**
 * The news feed, opened from the home screen by its navigation action, with a remote config
 * that gives it no page address: it leaves itself and the home screen shows again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class NewsFeedFragmentTest {

    @After
    fun restoreRemoteConfig() = initRemoteConfigDefaults()

    @Test
    fun withoutAPageAddressTheNewsFeedGoesBackHome() {
        val remote = FirebaseRemoteConfig.getInstance()
        remote.setDefaultsAsync(mapOf<String, Any>("newsFeed" to "{}"))
        // setDefaultsAsync completes later, so the test polls until the new value reads back
        // before the home screen starts.
        waitFor { remote.getString("newsFeed") == "{}" }
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment

        val shown = mutableListOf<Int>()
        // A newly added NavController listener is called at once with the current destination,
        // which is why home_nav leads the expected list.
        host.navController.addOnDestinationChangedListener { _, destination, _ -> shown.add(destination.id) }

        host.navController.navigate(R.id.home_action_to_newsfeed)
        ShadowLooper.idleMainLooper()

        // Expected order: home when the listener is added, the news feed on navigate, then home
        // again once the feed leaves.
        assertEquals(listOf(R.id.home_nav, R.id.news_feed_nav, R.id.home_nav), shown)
    }
}
