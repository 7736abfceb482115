/*
 * Inflates the product list layout under the app theme with no fragment or activity, finds the
 * header as an AggregatesView and checks its refine-quantity text after two setFiltersQuantity
 * calls. A count of 3 shows the text "3" and is visible; setting 0 afterwards on the same view
 * turns it GONE.
 */
package talbetra.com.napps.lst

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pellenia.AggregatesView
import talbetra.com.napps.splash.AppStartTest

/**
 * The product list's layout holds ProductListHeaderView_, which holds FilterHeaderView_: the header
 * the fragment binds as its viewHolder shows the filter count.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class ProductListHeaderViewTest {

    @Test
    fun theListHeaderShowsTheFilterCountAndHidesAZeroCount() {
        // The bare application context is wrapped with AppTheme so the layout's theme attributes
        // resolve when it is inflated.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val root = LayoutInflater.from(context).inflate(R.layout.fragment_product_list, null)
        val header = root.findViewById<AggregatesView>(R.id.header_filter)
        val quantity = header.findViewById<TextView>(R.id.filter_refine_quantity)

        header.setFiltersQuantity(3)
        assertEquals("3", quantity.text.toString())
        assertEquals(View.VISIBLE, quantity.visibility)

        header.setFiltersQuantity(0)
        assertEquals(View.GONE, quantity.visibility)
    }
}
