/*
 * Sort options for the store list, each carrying the string resource for its label.
 */
package br.com.talbetra.feature_pickup_store.model

import br.com.talbetra.feature_pickup_store.R

enum class Sorted(val stringId: Int) {
    TIME(R.string.label_sort_time),
    DISTANCE(R.string.label_sort_distance)
}
