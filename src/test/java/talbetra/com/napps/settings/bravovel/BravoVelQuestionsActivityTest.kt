package talbetra.com.napps.settings.bravovel

import com.shoestock.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.splash.AppStartTest

/**
 * My account's preference center entry (action_myAccountFragment_to_BravoVelQuestionsActivity)
 * opens BravoVelQuestionsActivity_, which shows the question list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class BravoVelQuestionsActivityTest {

    @Test
    fun theScreenShowsThePreferenceQuestionList() {
        val activity = Robolectric.buildActivity(BravoVelQuestionsActivity_::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content) is BravoVelFragment)
    }
}
