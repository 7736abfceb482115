/*
 * Mutable CreationExtras that starts as a copy of the given extras; set adds or replaces an entry,
 * and get returns null for absent keys.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

// Entries are kept in the map inherited from CreationExtras
class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {

    init {
        this.map.putAll(initialExtras.map)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? {
        return this.map[key] as? T
    }

    fun <T> set(key: Key<T>, value: T) {
        this.map[key] = value
    }
}
