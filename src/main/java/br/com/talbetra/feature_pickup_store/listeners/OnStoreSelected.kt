/*
 * Callbacks fired when a store is selected or unselected.
 */
package br.com.talbetra.feature_pickup_store.listeners

interface OnStoreSelected {
    fun onStoreSelect()
    fun onStoreUnselect()
}
