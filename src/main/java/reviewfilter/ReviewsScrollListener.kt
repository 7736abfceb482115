/*
 * Scroll listener for endless paging. After loading is set true elsewhere, a scroll near the list
 * end requests page currentPage + 1 through moveMoreAction and clears loading again.
 */
package reviewfilter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ReviewsScrollListener(var layoutManager: LinearLayoutManager, val visibleThreshold: Int = 5, val minItemsPerPage: Int = 10, val moveMoreAction: (Int) -> Unit):
        RecyclerView.OnScrollListener() {
    /**
     * Must be set true elsewhere before each page request can fire.
     */
    var loading = false
    var currentPage = 1

    // Requests the next page once the list is scrolled close to its end
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if (dy == 0 || !loading ) {
            return
        } else if ((layoutManager.itemCount / currentPage) < minItemsPerPage) {
            return
        }

        // For example, with 30 items, last visible position 25 and threshold 5, the check 30 <= 30
        // holds and the next page is requested.
        if (layoutManager.itemCount <= (layoutManager.findLastVisibleItemPosition() + visibleThreshold)) {
            loading = false
            moveMoreAction.invoke(++currentPage)
        }
    }
}
