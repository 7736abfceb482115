/*
 * Schedules a delayed callback for each RecyclerView position that comes into view while
 * scrolling. A callback that returns true marks its position as dispatched, so it is never
 * scheduled again. A false result drops the timer so a later scroll can try the position again.
 * Positions that have left the visible range have their pending timers cancelled on the next
 * scroll event. The map of timers and the set of dispatched positions are shared between the
 * scroll pass and the posted callbacks, which all run on the main thread.
 */
package br.com.talbetra.core.listener

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.core.util.DELAY_ONE_SECOND

class TimedViewEventScrollListener(
    val dispatchEventInPosition: (position: Int) -> Boolean,
    private val defaultDelay: Long = DELAY_ONE_SECOND
) : RecyclerView.OnScrollListener() {

    /**
     * One main-looper Handler per position. A key stays present while its callback is pending, and
     * also after a successful dispatch until that position scrolls out of view.
     */
    private val timedDispatchers: MutableMap<Int, Handler> = mutableMapOf()

    /**
     * This set is never cleared, so each position dispatches at most once for the life of this
     * listener.
     */
    private var dispatchedPositions = mutableSetOf<Int>()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // The cast throws if the RecyclerView uses a layout manager that is not a
        // LinearLayoutManager or one of its subclasses.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        val visiblePositions = mutableListOf<Int>()

        // Only positions that are neither scheduled nor already dispatched get a new timer
        for (position in firstVisibleItemPosition..lastVisibleItemPosition) {
            if (!timedDispatchers.containsKey(position) && !dispatchedPositions.contains(position)) {
                visiblePositions.add(position)
            }
        }

        visiblePositions.forEach { position ->
            val handler = Handler(Looper.getMainLooper()).also {
                timedDispatchers[position] = it
            }
            // With the default 1000 ms delay, an item that appears at t=0 fires at t=1000. If a
            // scroll at t=600 finds it off screen, the timer is cancelled before it fires.
            handler.postDelayed({
                if (dispatchEventInPosition(position)) {
                    dispatchedPositions.add(position)
                } else {
                    timedDispatchers[position]?.removeCallbacksAndMessages(null)
                    timedDispatchers.remove(position)
                }
            }, defaultDelay)
        }

        // Cancel pending timers of every position that is no longer visible
        recyclerView.adapter?.itemCount?.minus(1)?.let { lastPosition ->
            for (position in 0..lastPosition) {
                if (position !in firstVisibleItemPosition..lastVisibleItemPosition && timedDispatchers[position] != null) {
                    timedDispatchers[position]?.removeCallbacksAndMessages(null)
                    timedDispatchers.remove(position)
                }
            }
        }
    }

}
