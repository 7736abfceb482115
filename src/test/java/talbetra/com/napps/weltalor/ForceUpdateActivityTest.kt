/*
 * Opens `ForceUpdateActivity` with a title and description passed as extras, the way the app does.
 * It checks that both texts are shown and that the button starts a view intent for the app's store
 * page.
 */
package talbetra.com.napps.weltalor

import android.content.Intent
import android.view.View
import android.widget.TextView
import br.com.talbetra.weltalor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import talbetra.com.napps.splash.AppStartTest

/** The forced-update screen as the app opens it for the back end's answer: its message, and the store page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class ForceUpdateActivityTest {

    @Test
    fun showsTheBackEndsMessageAndItsButtonOpensTheStorePage() {
        val app = RuntimeEnvironment.getApplication()
        // The two extras carry the back end's title and description for the screen to show.
        val intent = Intent(app, ForceUpdateActivity::class.java)
            .putExtra("EXTRA_FORCE_UPDATE_TITLE", "Atualize o aplicativo")
            .putExtra("EXTRA_FORCE_UPDATE_DESCRIPTION", "Esta versão não é mais aceita")
        val screen = Robolectric.buildActivity(ForceUpdateActivity::class.java, intent).setup().get()

        assertEquals("Atualize o aplicativo", screen.findViewById<TextView>(R.id.forced_communication_title).text.toString())
        assertEquals("Esta versão não é mais aceita", screen.findViewById<TextView>(R.id.forced_communication_description).text.toString())
        screen.findViewById<View>(R.id.forced_communication_button).performClick()

        val next = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("market://details?id=${app.packageName}", next.dataString)
    }
}
