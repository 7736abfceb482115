/*
 * Reports recommendation products as they scroll into view. On each scroll-state change it reads
 * the last visible position. When that position is past lastReportedPosition, it sends the newly
 * shown items with their positions and then moves the marker forward.
 */
package app.home.tracking

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.core.orZero
import br.com.talbetra.feature_logger.logger.HandlerLogger
import pellenia.ProductListAdapter
import talbetra.com.napps.recommendation.RecommendationView

class RecommendationScrollTracker(
	private val layoutManager: LinearLayoutManager,
	private val adapter: ProductListAdapter<*>?,
	private val listener: RecommendationView.ProductsListener?
) : RecyclerView.OnScrollListener() {

	/**
	 * Starting at 2 means the first report begins with the item at position 3.
	 */
	private var lastReportedPosition = 2
	private var lastVisiblePosition: Int = 0

	override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
		super.onScrollStateChanged(recyclerView, newState)

		lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

		if (listener != null && adapter != null) {
			// Stop listening once the last item has been reached.
			if (adapter.getItems().size.orZero() - 1 == lastVisiblePosition) {
				recyclerView.removeOnScrollListener(this)
			}

			val itemPositions = mutableListOf<Int>()

			// For example, going from 2 to 5 gives positions [2, 3, 4], while the items are
			// requested with bounds 3 and 6.
			for (i in lastReportedPosition until lastVisiblePosition) {
				itemPositions.add(i)
			}

			if (lastVisiblePosition > lastReportedPosition) {
				try {
					listener.onProductsShown(
						adapter.getItemsInRange(
							lastReportedPosition + 1,
							lastVisiblePosition + 1
						),
						itemPositions
					)
				} catch (e: Exception) {
					HandlerLogger.sendError(
						RecommendationScrollTracker::class.java,
						"Has problem with index array",
						e
					)
				}

				// The position is read again here, so a change during the callback is taken into
				// account.
				lastReportedPosition = layoutManager.findLastVisibleItemPosition()
			}
		}
	}
}
