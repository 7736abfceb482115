/*
 * Checks how the home screen tells the customer about a newer version. `openHomeWithAnUpdateOut`
 * turns on the toggle and swaps Koin's `AppUpdateManager` for a fake that reports an update. It
 * then points the services at a local back end that answers the version-details path, and only
 * after that builds `BottomNavigationActivity_`. The tests wait on what the home shows (a bottom
 * sheet found by tag, or a snack bar's text) or on Timber log lines, and check how often the back
 * end was asked.
 */
package talbetra.com.napps.weltalor

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.splash.useServicesRetrofitAt
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The home's update communication (weltaLor toggle): when Play says a newer version is out, the
 * home asks the back end how to tell it; a blocking type recommends the update in a sheet with the
 * back end's texts, a free one suggests it in a snack bar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class UpdateCommunicationTest {

    /**
     * The rule runs the local back end for each test and records the paths requested.
     */
    @get:Rule val backEnd = LocalBackEndRule()

    private fun openHomeWithAnUpdateOut(versionReply: String): BottomNavigationActivity_ {
        val app = RuntimeEnvironment.getApplication()
        turnOnToggles("weltaLor")
        // Declared into the running Koin context before the activity is built, so the home gets
        // the fake. Version code 999 marks a newer version as available.
        GlobalContext.get().declare<AppUpdateManager>(FakeAppUpdateManager(app).apply { setUpdateAvailable(999) })
        useServicesRetrofitAt(backEnd.start("/ts/version/details" to versionReply).baseUrl())
        return Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup().get()
    }

    @Test
    fun aBlockingTypeRecommendsTheUpdateWithTheBackEndsTexts() {
        val home = openHomeWithAnUpdateOut("""{"typeBlock":"RECOMMENDED","title":"Nova versão","message":"Atualize até sexta","date":"20/02","expiration_interval":24}""")
        val host = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        // The sheet is looked up by tag in the navigation host's child fragment manager; it is
        // null until shown.
        fun sheet() = host.childFragmentManager.findFragmentByTag("RecommendedUpdateBottomSheetFragment") as DialogFragment?
        backEnd.waitFor { sheet()?.view != null }
        assertEquals("Nova versão", sheet()!!.requireView().findViewById<TextView>(R.id.recommended_communication_title_textView).text.toString())
    }

    @Test
    fun aFreeTypeSuggestsTheUpdateInASnackBar() {
        // Empty texts in the answer; the snack bar is expected to show the app's own suggestion
        // string instead.
        val home = openHomeWithAnUpdateOut("""{"typeBlock":"FREE","title":"","message":"","date":"","expiration_interval":24}""")
        val suggestion = home.getString(R.string.message_snackbar_update_suggestion)
        // `texts` collects the texts in the window's views, so the snack bar is found without a
        // reference to it.
        backEnd.waitFor { texts(home.window.decorView).contains(suggestion) }
    }

    /** The back end's answer is stored with its expiration interval, and until that passes a later visit asks nothing. */
    @Test
    fun aLaterVisitWithinTheStoredIntervalAsksNothing() {
        // A copy-on-write list, since log lines can arrive from other threads while the test reads
        // it.
        val logged = CopyOnWriteArrayList<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged.add(message) }
        }
        Timber.plant(tree)
        try {
            openHomeWithAnUpdateOut("""{"typeBlock":"RECOMMENDED","title":"Nova versão","message":"","date":"","expiration_interval":24}""")
            // The first visit's answer must be stored before the second home is built.
            backEnd.waitFor { logged.contains("Data saved in the offline bank.") }
            Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup()
            // Two "Offline data recovered" lines are waited for before the second visit is judged.
            backEnd.waitFor { logged.count { it == "Offline data recovered" } == 2 }
            // Only the first visit reached the back end for version details.
            assertEquals(1, backEnd.requested.count { it.startsWith("/ts/version/details") })
        } finally {
            // Uprooting the tree keeps later tests from logging into this list.
            Timber.uproot(tree)
        }
    }
}
