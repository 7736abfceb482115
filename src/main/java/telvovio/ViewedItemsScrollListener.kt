/*
 * Reports list impressions once per position. On each scroll it takes the visible range, drops
 * positions already seen and records the rest. It then sends the in-bounds positions with their
 * products and the current time in milliseconds.
 */
package telvovio

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import offers.DailyOfferProduct
import java.util.Date

class ViewedItemsScrollListener(
    private val productList: List<DailyOfferProduct>,
    private val sendViewItemListEvent: (
        productList: List<DailyOfferProduct>,
        impressionPosition: List<Int>,
        timeStamp: Long,
    ) -> Unit,
) : RecyclerView.OnScrollListener() {

    /**
     * Lives as long as the listener, so a position scrolled back into view is never reported
     * again.
     */
    private var viewedPositions = mutableSetOf<Int>()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Throws ClassCastException unless the list uses a LinearLayoutManager or a subclass of
        // it.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        // With nothing visible both finders return -1, so -1 is recorded as viewed and then
        // dropped by the bounds check; no event is sent when no valid position remains.
        val newVisiblePositions = (firstVisibleItem..lastVisibleItem).filterNot {
            it in viewedPositions
        }

        viewedPositions.addAll(newVisiblePositions)

        if (newVisiblePositions.isNotEmpty()) {
            val validPositions = mutableListOf<Int>()
            val visibleProducts = mutableListOf<DailyOfferProduct>()
            // Example: visible range 2..4 with {0,1,2} already seen gives new positions [3,4].
            // With four products only 3 is sent, yet 4 stays recorded and is never sent later.
            newVisiblePositions.map { position ->
                if (position >= 0 && position < productList.size) {
                    validPositions.add(position)
                    visibleProducts.add(productList[position])
                }
            }
            if (validPositions.isNotEmpty()) {
                sendViewItemListEvent(visibleProducts, validPositions, Date().time)
            }
        }
    }
}
