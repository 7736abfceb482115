package talbetra.com.napps.core

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.withGaHits
import talbetra.com.napps.weltalor.ForceUpdateActivity

/** Handlers of the first commit that only a later-written host starts, run through that host. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class JoinedHandlersTest {

    /** The forced-update screen's button reports its click to analytics, as the recommended-update sheet does. */
    @Test
    fun forcedUpdateButtonReportsItsClickToAnalytics() {
        withGaHits { hits ->
            val app = RuntimeEnvironment.getApplication()
            val intent = Intent(app, ForceUpdateActivity::class.java)
                .putExtra("EXTRA_FORCE_UPDATE_TITLE", "Atualize o aplicativo")
            val screen = Robolectric.buildActivity(ForceUpdateActivity::class.java, intent).setup().get()
            hits.clear()
            screen.findViewById<View>(br.com.talbetra.weltalor.R.id.forced_communication_button).performClick()

            val hit = hits.single()
            assertEquals(listOf("clique", "Aviso", "comunicacao_forcada-atualizar"), listOf(hit["&ea"], hit["&ec"], hit["&el"]))
        }
    }
}
