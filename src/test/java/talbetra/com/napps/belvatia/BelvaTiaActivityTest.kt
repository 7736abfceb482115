package talbetra.com.napps.belvatia

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import app.reviews.BelvaTiaImage
import app.reviews.ReviewDescriptionViewModel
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
import talbetra.com.napps.belvatia.presentation.BelvaTiaActivity
import talbetra.com.napps.belvatia.presentation.ReviewCarouselData
import talbetra.com.napps.login.ChooseLoginActivity_
import talbetra.com.napps.splash.AppStartTest

/**
 * The review image carousel as the reviews screen opens it for a tapped image: it shows that image's
 * place and review, and a logged-out customer's report goes through login with the review's data
 * (a login left without logging in closes the carousel).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class BelvaTiaActivityTest {

    @Test
    fun theTappedImageShowsItsReviewAndReportAsksForLogin() {
        val app = RuntimeEnvironment.getApplication()
        val images = listOf(image("r1", "Muito confortável"), image("r2", "Ficou apertado"))
        val intent = Intent(app, BelvaTiaActivity::class.java)
            .putExtra("item_data", ReviewCarouselData(1, images, "ABC-1234", "Tênis de Corrida"))
        val activity = Robolectric.buildActivity(BelvaTiaActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("2/2", activity.findViewById<TextView>(R.id.review_carousel_position).text.toString())
        assertEquals("Ficou apertado", activity.findViewById<TextView>(R.id.review_carousel_comment).text.toString())

        activity.findViewById<TextView>(R.id.review_carousel_report).performClick()
        val login = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ChooseLoginActivity_::class.java.name, login.component?.className)
        assertEquals("r2", login.getStringExtra("REVIEW_ID_EXTRA"))
        assertEquals("ABC-1234", login.getStringExtra("PRODUCT_CODE_EXTRA"))

        // leaving the login without logging in closes the carousel
        shadowOf(activity).receiveResult(login, Activity.RESULT_CANCELED, null)
        assertTrue(activity.isFinishing)
    }

    private fun image(id: String, comment: String) = BelvaTiaImage("https://img.example.com/$id.jpg",
        reviewDescription = ReviewDescriptionViewModel(id, true, "Ana", 4f, comment, emptyList(), "2024-01-01", null, "loja"))
}
