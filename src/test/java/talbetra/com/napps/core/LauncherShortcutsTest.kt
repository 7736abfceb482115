/*
 * Builds each launcher shortcut with ShortcutHelper, starts the home activity with that shortcut's
 * intent under Robolectric, and checks where it lands. For promotions, the nav host's current
 * destination is read after the main looper is idled. For cart and orders, the data strings of
 * every activity the home screen started are drained from its shadow's queue. Each activity
 * controller is paused, stopped and destroyed in a finally block, so a failed assertion still
 * tears it down before the next part runs.
 */
package talbetra.com.napps.core

import androidx.navigation.fragment.NavHostFragment
import app.util.ShortcutHelper
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.splash.AppStartTest

/** The launcher shortcuts the app publishes (ShortcutHelper), each tapped as the launcher taps it: its intent starts the home screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class LauncherShortcutsTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The promotions shortcut opens the "more" tab; the cart shortcut opens the cart. */
    @Test
    fun thePromotionsAndCartShortcutsOpenTheirPlaces() {
        // single throws when no shortcut, or more than one, has this id, so a missing or duplicate
        // id fails here.
        val promotions = ShortcutHelper.createDefaultShortcuts(app).single { it.id == app.getString(R.string.sc_promotions_id) }
        val first = Robolectric.buildActivity(BottomNavigationActivity_::class.java, promotions.intent).setup()
        try {
            // Idling runs the work the start posted, so the navigation the intent asks for has
            // happened before the destination is read.
            ShadowLooper.idleMainLooper()
            val host = first.get().supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
            assertEquals(R.id.more_nav, host.navController.currentDestination?.id)
        } finally {
            first.pause().stop().destroy()
        }

        val cart = ShortcutHelper.createCartShortcut(app, 2)
        val second = Robolectric.buildActivity(BottomNavigationActivity_::class.java, cart.intent).setup()
        try {
            // generateSequence stops at the first null, so this empties the started queue;
            // checking membership holds whatever else was started, and the message prints the
            // whole list.
            val started = generateSequence { shadowOf(second.get()).nextStartedActivity }.map { it.dataString }.toList()
            assertTrue(started.toString(), app.getString(R.string.navigation_cart) in started)
        } finally {
            second.pause().stop().destroy()
        }
    }

    /** The orders shortcut opens the orders list, as an "orders" link does. */
    @Test
    fun theOrdersShortcutOpensTheOrders() {
        val orders = ShortcutHelper.createDefaultShortcuts(app).single { it.id == app.getString(R.string.sc_orders_id) }
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java, orders.intent).setup()
        try {
            val started = generateSequence { shadowOf(home.get()).nextStartedActivity }.map { it.dataString }.toList()
            assertTrue(started.toString(), app.getString(R.string.navigation_order_list) in started)
        } finally {
            home.pause().stop().destroy()
        }
    }
}
