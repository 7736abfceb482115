/*
 * Callbacks reporting store loading start, success, error, more stores, and map display.
 */
package br.com.talbetra.feature_pickup_store.listeners

import br.com.talbetra.feature_pickup_store.model.StoreDomain

interface OnStoreLoad {
    fun onLoadStores()
    fun onLoadStoresSuccess()
    fun onLoadStoresError()
    fun onMoreStore()
    fun onMap(stores: List<StoreDomain>)
}
