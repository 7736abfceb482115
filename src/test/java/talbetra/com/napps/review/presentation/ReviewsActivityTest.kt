/*
 * Opens the reviews screen directly with a product code and the product review type, and checks
 * the filter tab titles it shows. A local texts helper flattens a view tree into its non-empty
 * TextView texts.
 */
package talbetra.com.napps.review.presentation

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import br.com.talbetra.reviews.views.ReviewsType
import talbetra.com.napps.splash.AppStartTest

/**
 * Runs under Robolectric with the app's test application; no back end is started here, so only
 * what the screen builds at setup is checked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class ReviewsActivityTest {

    /** A product's reviews open with one tab for each review filter. */
    @Test
    fun productReviewsOpenWithTheFilterTabs() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReviewsActivity::class.java)
            .putExtra("CODE_PRODUCT_EXTRA", "ABC-1234").putExtra("REVIEW_TYPE", ReviewsType.PRODUCT)
        val activity = Robolectric.buildActivity(ReviewsActivity::class.java, intent).setup().get()

        val tabs = texts(activity.findViewById(R.id.review_tabs))
        // Tab order matters here: texts visits children depth-first, in index order.
        assertEquals(listOf("Todos", "Positivos", "Negativos", "Com fotos"), tabs)
    }

    /**
     * Empty TextViews are dropped, so views without a label add no entries to the list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
