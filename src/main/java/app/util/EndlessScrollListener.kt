package app.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once the list is scrolled to within visibleThreshold items of its end.
 * The first page is 1, so the first call asks for page 2; a shrunken list (a new search) starts
 * the count again. layoutManager is replaced whenever the list gets a new manager.
 */
abstract class EndlessScrollListener(var layoutManager: LinearLayoutManager?) : RecyclerView.OnScrollListener() {
    private val visibleThreshold = 5
    private var currentPage = 1
    private var previousTotalItemCount = 0
    private var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = layoutManager ?: return
        val totalItemCount = manager.itemCount
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 1
            previousTotalItemCount = totalItemCount
            loading = totalItemCount == 0
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        if (!loading && manager.findLastVisibleItemPosition() + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage)
            loading = true
        }
    }

    abstract fun onLoadMore(page: Int)
}
