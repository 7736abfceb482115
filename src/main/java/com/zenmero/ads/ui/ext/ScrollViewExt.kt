/*
 * Does the same for the platform ScrollView, whose View.setOnScrollChangeListener also keeps only
 * one listener. Each view gets a weakly keyed list of listeners, and the installed forwarder walks
 * that list at scroll time, so a later removal or clear is seen on the next event.
 */
package com.zenmero.ads.ui.ext

import android.view.View
import android.widget.ScrollView
import java.util.WeakHashMap

private val scrollViewListenersMap = WeakHashMap<ScrollView, MutableList<View.OnScrollChangeListener>>()

internal fun ScrollView.addOnScrollChangeListenerCompat(listener: View.OnScrollChangeListener) {
    scrollListeners.add(listener)
    // The view keeps only one listener, so it forwards each event to all registered ones.
    setOnScrollChangeListener { v, sx, sy, osx, osy ->
        scrollListeners.forEach {
            it.onScrollChange(v, sx, sy, osx, osy)
        }
    }
}

internal fun ScrollView.removeOnScrollChangeListenerCompat(listener: View.OnScrollChangeListener) {
    scrollListeners.remove(listener)
}

internal fun ScrollView.clearOnScrollChangeListeners() {
    scrollListeners.clear()
}

@Suppress("LABEL_NAME_CLASH")
private var ScrollView.scrollListeners: MutableList<View.OnScrollChangeListener>
    get() = scrollViewListenersMap[this] ?: mutableListOf<View.OnScrollChangeListener>().also {
        scrollViewListenersMap[this] = it
    }
    set(value) {
        scrollViewListenersMap[this] = value
    }
