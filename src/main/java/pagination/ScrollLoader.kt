package pagination

import androidx.core.widget.NestedScrollView

/**
 * Asks for the next page when a NestedScrollView is scrolled to its bottom. Pages are counted from
 * 1 (the first load), so the first request is page 2; isLoading stays true until the caller clears
 * it when the page has arrived.
 */
class ScrollLoader(private val loadPage: (Int) -> Unit) : NestedScrollView.OnScrollChangeListener {

    var isLoading = false
    private var page = 1

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val content = v.getChildAt(v.childCount - 1) ?: return
        val atBottom = scrollY >= content.measuredHeight - v.measuredHeight
        if (atBottom && scrollY > oldScrollY && !isLoading) {
            isLoading = true
            page++
            loadPage(page)
        }
    }
}
