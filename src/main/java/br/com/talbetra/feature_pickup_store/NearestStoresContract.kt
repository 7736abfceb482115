/*
 * Defines the two sides of a presenter–view pair for listing stores near a postal code. The
 * presenter loads and sorts stores, and the view switches between loading, list, empty and error
 * states and shows or hides a map button.
 */
package br.com.talbetra.feature_pickup_store

import br.com.talbetra.feature_pickup_store.model.Sorted
import br.com.talbetra.feature_pickup_store.model.StoreDomain

interface NearestStoresContract {

    interface Presenter {
        /**
         * Each call takes the sort to apply, so changing the sort means loading the stores again.
         */
        fun loadNearStores(postalCode: String, sortedBy: Sorted)
        fun unbind()
        fun defaultSort(): Sorted
        fun sortOptions(): List<Sorted>
    }

    interface View {
        fun showErrorAlert()
        fun showEmptyView()
        fun errorLoadingStores()
        fun showMapButton(stores: List<StoreDomain>)
        fun hideMapButton()
        fun showLoading()
        fun layoutIsVisible(): Boolean
        fun showNearStores(stores: List<StoreDomain>)
    }
}
