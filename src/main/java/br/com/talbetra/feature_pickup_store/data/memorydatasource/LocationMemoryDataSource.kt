/*
 * A key-value store for store lists, used by the repository as a cache.
 */
package br.com.talbetra.feature_pickup_store.data.memorydatasource

import br.com.talbetra.feature_pickup_store.model.StoreDomain

interface LocationMemoryDataSource {
    fun addStore(key: String, value: List<StoreDomain>)
    fun getStore(key: String): List<StoreDomain>
}
