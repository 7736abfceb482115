/*
 * Feeds a ScrollEndless listener direct onScrolled calls, with a layout manager whose last visible
 * position is set by hand over ten items, and records each page number it asks for. A request
 * comes only on a downward scroll that reaches the last item. Only one request is made while it is
 * pending, until addedItem is called.
 */
package br.com.talbetra.reviews

import android.app.Application
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScrollEndlessTest {

    private val context = RuntimeEnvironment.getApplication()
    private var lastVisible = 0
    /**
     * Reports ten items and whatever lastVisible holds, so no adapter or layout pass is needed.
     */
    private val manager = object : LinearLayoutManager(context) {
        override fun findLastVisibleItemPosition() = lastVisible
        override fun getItemCount() = 10
    }
    private val pages = mutableListOf<Int>()
    private val listener = ScrollEndless(manager) { pages += it }
    private val recycler = RecyclerView(context)

    @Test
    fun `reaching the last item asks for the next page once until it arrives`() {
        lastVisible = 9
        listener.onScrolled(recycler, 0, 5)
        listener.onScrolled(recycler, 0, 5)
        // The first request is page 2, and the second scroll adds nothing while that page is
        // pending.
        assertEquals(listOf(2), pages)

        listener.addedItem()
        listener.onScrolled(recycler, 0, 5)
        assertEquals(listOf(2, 3), pages)
    }

    @Test
    fun `scrolling above the end or upwards asks for nothing`() {
        lastVisible = 5
        listener.onScrolled(recycler, 0, 5)
        lastVisible = 9
        listener.onScrolled(recycler, 0, -5)

        assertEquals(emptyList<Int>(), pages)
    }
}
