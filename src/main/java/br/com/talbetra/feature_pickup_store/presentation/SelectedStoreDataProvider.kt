/*
 * Supplies the chosen store together with its receiver data as one pair.
 */
package br.com.talbetra.feature_pickup_store.presentation

import br.com.talbetra.feature_pickup_store.model.ReceiverData
import br.com.talbetra.uicomponents.choosestore.model.Store

interface SelectedStoreDataProvider {
    fun selectedStoreData(): Pair<Store, ReceiverData>
}
