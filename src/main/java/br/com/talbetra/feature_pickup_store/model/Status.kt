/*
 * States for the store list: the loaded stores, an error message, and signals that show or hide
 * errors and loading.
 */
package br.com.talbetra.feature_pickup_store.model

sealed class Status {
    data class Ok(val stores: List<StoreDomain>) : Status()
    data class Error(val message: String) : Status()
    object HideError : Status()
    object StoreError : Status()
    object HideStoreError : Status()
    object ShowLoading : Status()
    object HideLoading : Status()
}
