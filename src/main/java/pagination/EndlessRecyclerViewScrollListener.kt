package pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once the last visible row comes within VISIBLE_THRESHOLD rows of the end;
 * it asks again only after the list has grown.
 */
abstract class EndlessRecyclerViewScrollListener(private val layoutManager: LinearLayoutManager?) :
    RecyclerView.OnScrollListener() {

    private var previousTotal = 0
    private var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = layoutManager ?: return
        val total = manager.itemCount
        if (loading && total > previousTotal) {
            loading = false
            previousTotal = total
        }
        if (!loading && manager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= total) {
            loading = true
            onLoadMore(total)
        }
    }

    abstract fun onLoadMore(offset: Int)

    companion object {
        const val VISIBLE_THRESHOLD = 2
    }
}
