/*
 * Defines the map screen's presenter and view roles. The presenter receives the store list, the
 * user's pick and the receiver data. The view responds by toggling the continue button, showing
 * store data or confirming the pickup info.
 */
package br.com.talbetra.feature_pickup_store.presentation.map

import br.com.talbetra.feature_pickup_store.model.CollectOnZenmeroInfo
import br.com.talbetra.feature_pickup_store.model.ReceiverData
import br.com.talbetra.feature_pickup_store.model.StoreDomain

interface PickupStoreMapContract {
    interface View {
        fun confirmStoreInfo(info: CollectOnZenmeroInfo)
        fun disableContinueButton()
        fun enableContinueButton()
        fun showStoreData(storeDomain: StoreDomain)
    }

    interface Presenter {
        fun storeSelected(storeDomain: StoreDomain)
        fun returnSelectedStore(receiverData: ReceiverData)
        fun setupForStores(listStores: List<StoreDomain>)
    }
}
