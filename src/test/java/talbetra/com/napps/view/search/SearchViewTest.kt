package talbetra.com.napps.view.search

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import search.CustomSearchView
import talbetra.com.napps.myorders.ChangePaymentActivity_
import talbetra.com.napps.splash.AppStartTest

/**
 * The preference center's layout holds SearchView_, whose view_search holds SearchTagView_: typing
 * swaps the mic for the clear button, and clear empties the field.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class SearchViewTest {

    @Test
    fun typingShowsTheClearButtonWhichEmptiesTheField() {
        // SearchView_ needs a BaseActivity as its context; any one hosts it.
        val activity = Robolectric.buildActivity(ChangePaymentActivity_::class.java).setup().get()
        val root = LayoutInflater.from(activity).inflate(R.layout.preference_center_fragment, null)
        val search = root.findViewById<CustomSearchView>(R.id.search_view)
        val input = search.findViewById<EditText>(R.id.custom_search_text)

        input.setText("tenis")
        assertEquals(View.GONE, search.findViewById<View>(R.id.custom_search_mic).visibility)

        search.findViewById<View>(R.id.custom_search_clear).performClick()
        assertEquals("", input.text.toString())
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.custom_search_mic).visibility)
    }
}
