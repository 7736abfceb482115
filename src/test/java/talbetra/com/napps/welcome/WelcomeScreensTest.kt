/*
 * Covers the terms screen and the launch screen that leads to it, each built under Robolectric.
 * `openWelcome` starts `WelcomeActivity` with an optional link as its data and returns its
 * `NavHostFragment`. The tests then click through the current navigation fragment's views.
 * Acceptance is checked through the Koin-provided `Prefs_` and the next started activity. Where
 * the screen moves on, the tests idle the main looper before reading the new destination.
 */
package talbetra.com.napps.welcome

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.SplashScreenActivity_
import talbetra.com.napps.splash.WAIT_MS
import talbetra.com.napps.splash.turnOnToggles
import java.time.Duration

/**
 * The terms screen that a link opens while the terms are not yet accepted (as DeepLinkActivity
 * opens it, with the link as data): accepting stores it and goes on with the link (without a link,
 * to the home screen); deciding later shows the help page, whose button opens the help center.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class WelcomeScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A sample link passed as the intent data; acceptance must hand it on unchanged.
     */
    private val link = "app://br/p/ABC-1234-01"

    /**
     * `null` data leaves the intent without a `Uri`, which is the no-link case.
     */
    private fun openWelcome(data: String? = link): NavHostFragment {
        val intent = Intent(app, WelcomeActivity::class.java).setData(data?.let { Uri.parse(it) })
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get()
        // Idling runs the navigation work posted during setup, so the start destination's view
        // exists when the caller reads it.
        ShadowLooper.idleMainLooper()
        return welcome.supportFragmentManager.findFragmentById(R.id.nav_welcome_host_fragment) as NavHostFragment
    }

    /** With toggle 111 on and the terms not accepted, the launch screen's animation ends in the terms screen. */
    @Test
    fun theLaunchScreenOpensTheTermsScreenWhenItsAnimationEnds() {
        // Turns on the named toggle so the launch screen takes the terms path.
        turnOnToggles("welcomeTermsAccepted")
        val splash = Robolectric.buildActivity(SplashScreenActivity_::class.java).setup().get()
        val deadline = System.currentTimeMillis() + WAIT_MS
        val started = mutableListOf<String?>()
        // Each round advances the splash's looper clock by 100 ms to move its animation on. It
        // then drains every activity started so far into `started`, so a screen opened before the
        // terms one does not hide it.
        while (WelcomeActivity::class.java.name !in started && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(splash.mainLooper).idleFor(Duration.ofMillis(100))
            // `generateSequence` stops at the first null, that is, when the queue of started
            // activities is empty.
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it.component?.className }
        }
        assertTrue("$started", WelcomeActivity::class.java.name in started)
    }

    @Test
    fun acceptingTheTermsStoresThemAndGoesOnWithTheLink() {
        val page = openWelcome().childFragmentManager.primaryNavigationFragment!!.requireView()
        val label = page.findViewById<TextView>(R.id.privacy_terms_label)
        assertEquals("I agree to the terms of use and the privacy policy", label.text.toString())
        // An x position above 0 means the label is set in from the window's left edge.
        assertTrue("the text starts at the window's edge", IntArray(2).also(label::getLocationOnScreen)[0] > 0)
        page.findViewById<View>(R.id.privacy_terms_check).performClick()
        page.findViewById<View>(R.id.start_button).performClick()

        // The acceptance is stored as `true` in the preferences, not only remembered by the
        // screen.
        assertEquals(true, KoinJavaComponent.get<Prefs_>(Prefs_::class.java).termsAccepted().get())
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SplashScreenActivity_::class.java.name, next.component?.className)
        // The link comes back as the launch screen's data, so it is handled after the terms.
        assertEquals(link, next.dataString)
    }

    @Test
    fun acceptingWithoutALinkOpensTheHomeScreenInANewTask() {
        val page = openWelcome(null).childFragmentManager.primaryNavigationFragment!!.requireView()
        page.findViewById<View>(R.id.privacy_terms_check).performClick()
        page.findViewById<View>(R.id.start_button).performClick()

        val next = shadowOf(app).nextStartedActivity
        assertEquals(BottomNavigationActivity_::class.java.name, next.component?.className)
        // Only these two flags are masked out of the intent's flags, so any other flags the intent
        // carries do not affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    @Test
    fun decidingLaterShowsHelpWhoseButtonOpensTheHelpCenter() {
        val host = openWelcome()
        // After each navigation the primary navigation fragment is looked up again, since the help
        // page replaces the terms page.
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.decide_later_label).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.welcomeHelpFragment, host.navController.currentDestination?.id)

        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.call_fac_btn).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertTrue(next.dataString!!.startsWith("https://"))
        // `getOr(false)` yields false when nothing was stored, so deciding later must not store an
        // acceptance.
        assertEquals(false, KoinJavaComponent.get<Prefs_>(Prefs_::class.java).termsAccepted().getOr(false))
    }

    /** On a phone, the help page's line of links keeps each of its lines within the view, and names the FAQ in words. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theHelpPagesLinksShowWhole() {
        val host = openWelcome()
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.decide_later_label).performClick()
        ShadowLooper.idleMainLooper()
        val page = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val label = page.findViewById<TextView>(R.id.welcome_help_label)
        // The width the text may use is the view's width less its padding on both sides.
        val room = label.width - label.totalPaddingLeft - label.totalPaddingRight
        // Each laid-out line must fit that width. The failure message shows the line's width
        // against the room it had.
        for (line in 0 until label.layout.lineCount) assertTrue("line $line: ${label.layout.getLineWidth(line)} > $room", label.layout.getLineWidth(line) <= room)
        assertEquals("See the terms of use, the privacy policy and the frequently asked questions", label.text.toString())
        assertTrue("the text starts at the window's edge", IntArray(2).also(label::getLocationOnScreen)[0] > 0)
    }
}
