/*
 * Keeps cached store lists in a HashMap for the life of the instance.
 */
package br.com.talbetra.feature_pickup_store.data.memorydatasource

import br.com.talbetra.feature_pickup_store.model.StoreDomain

class LocationMemoryDataSourceImpl : LocationMemoryDataSource {
    private val items = HashMap<String, List<StoreDomain>>()

    override fun addStore(key: String, value: List<StoreDomain>) {
        items[key] = value
    }

    /**
     * A miss gives an empty list, so an absent key and a stored empty list look the same.
     */
    override fun getStore(key: String): List<StoreDomain> =
        items.getOrDefault(key, emptyList())
}
