/*
 * Builds a CustomTabBar from an attribute set whose entries attribute names a string array. It
 * records each value its listener reports, clicks the first child of the first two tab containers,
 * and checks that only the second click was reported and left index 1 selected.
 */
package talbetra.com.napps.customviews.customtab

import android.view.ViewGroup
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talbetra.com.napps.splash.AppStartTest

@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class CustomTabBarTest {

    /** Tapping the tab already selected selects nothing again; tapping another selects it. */
    @Test
    fun onlyATapOnAnotherTabSelectsIt() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.entries, "@array/states").build()
        val bar = CustomTabBar(RuntimeEnvironment.getApplication(), attrs)
        val selected = mutableListOf<String>()
        bar.setOnTabSelectedListener { selected.add(it) }
        val tabs = bar.findViewById<ViewGroup>(R.id.custom_tabs_wrapper)

        (tabs.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        (tabs.getChildAt(1) as ViewGroup).getChildAt(0).performClick()

        // The first tab is already selected, so its click reports nothing; the one entry comes
        // from the second tab.
        assertEquals(listOf("AC"), selected)
        assertEquals(1, bar.selectedIndex)
    }
}
