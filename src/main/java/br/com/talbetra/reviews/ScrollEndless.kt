package br.com.talbetra.reviews

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once the list is scrolled down to its last item, and not again until
 * addedItem says that page has arrived. The first page is 1, so the first ask is for page 2.
 */
class ScrollEndless(
    private val layoutManager: LinearLayoutManager,
    private val loadMore: (page: Int) -> Unit
) : RecyclerView.OnScrollListener() {

    private var page = 1
    private var loading = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (!loading && dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
            loading = true
            page++
            loadMore(page)
        }
    }

    fun addedItem() {
        loading = false
    }
}
