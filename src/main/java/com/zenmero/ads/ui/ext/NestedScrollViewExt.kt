/*
 * Lets several scroll listeners share one NestedScrollView, whose own setter keeps just a single
 * OnScrollChangeListener. Each view's listeners sit in a list in a WeakHashMap keyed by the view,
 * so the list is held only as long as the view is. Adding a listener also installs a forwarder
 * that reads the current list on every scroll event. Because of this, remove and clear take effect
 * from the next event without touching the view again.
 */
package com.zenmero.ads.ui.ext

import androidx.core.widget.NestedScrollView
import java.util.WeakHashMap

private val nestedScrollListenersMap = WeakHashMap<NestedScrollView, MutableList<NestedScrollView.OnScrollChangeListener>>()

internal fun NestedScrollView.addOnScrollChangeListenerCompat(listener: NestedScrollView.OnScrollChangeListener) {
    scrollListeners.add(listener)
    // The view keeps only one listener, so it forwards each event to all registered ones.
    setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, sx, sy, osx, osy ->
        scrollListeners.forEach {
            it.onScrollChange(v, sx, sy, osx, osy)
        }
    })
}

internal fun NestedScrollView.removeOnScrollChangeListenerCompat(listener: NestedScrollView.OnScrollChangeListener) {
    scrollListeners.remove(listener)
}

internal fun NestedScrollView.clearOnScrollChangeListeners() {
    scrollListeners.clear()
}

@Suppress("LABEL_NAME_CLASH")
private var NestedScrollView.scrollListeners: MutableList<NestedScrollView.OnScrollChangeListener>
    get() = nestedScrollListenersMap[this] ?: mutableListOf<NestedScrollView.OnScrollChangeListener>().also {
        nestedScrollListenersMap[this] = it
    }
    set(value) {
        nestedScrollListenersMap[this] = value
    }
