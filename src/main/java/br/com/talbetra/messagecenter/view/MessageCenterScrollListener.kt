/*
 * A RecyclerView listener that acts only in onScrollStateChanged. When the state becomes idle, it
 * passes the fully visible first and last positions to the callback given at construction.
 */
package br.com.talbetra.messagecenter.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports the first and last visible positions once scrolling stops.
 */
class MessageCenterScrollListener(
    private val onVisibleRange: (firstVisible: Int, lastVisible: Int) -> Unit,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // The check comes before the state test, so lists with another layout manager never
        // report.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Only completely visible rows count. When no row is fully visible, both values are
            // RecyclerView.NO_POSITION.
            onVisibleRange(
                layoutManager.findFirstCompletelyVisibleItemPosition(),
                layoutManager.findLastCompletelyVisibleItemPosition(),
            )
        }
    }
}
