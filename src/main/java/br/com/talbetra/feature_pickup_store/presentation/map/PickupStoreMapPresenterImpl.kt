/*
 * Tracks the store picked on the map and confirms it together with receiver data. storeSelected
 * should run first: it keeps the pick, enables the continue button and shows the store with its
 * delivery label transformed. returnSelectedStore then validates that kept pick and the given
 * receiver, and confirms only when both pass. setupForStores only disables the button, and only
 * for an empty list.
 */
package br.com.talbetra.feature_pickup_store.presentation.map

import br.com.talbetra.core.extensions.ifFalse
import br.com.talbetra.feature_pickup_store.model.CollectOnZenmeroInfoFromChooseStore
import br.com.talbetra.feature_pickup_store.model.ReceiverData
import br.com.talbetra.feature_pickup_store.model.StoreDomain
import br.com.talbetra.feature_pickup_store.model.transformDateDeliveryLabel
import br.com.talbetra.feature_pickup_store.usecase.ValidateSelectedStoreUseCase
import br.com.talbetra.feature_pickup_store.usecase.ValidateStoreReceiverUseCase
import br.com.talbetra.shipping.domain.ShippingTransformLabelsUseCase

import timber.log.Timber

class PickupStoreMapPresenterImpl(
    private val view: PickupStoreMapContract.View,
    private val validateSelectedStoreUseCase: ValidateSelectedStoreUseCase,
    private val validateStoreReceiverUseCase: ValidateStoreReceiverUseCase,
    private val transformLabelsUseCase: ShippingTransformLabelsUseCase
) : PickupStoreMapContract.Presenter {

    /**
     * Until storeSelected runs, returnSelectedStore validates this default instance.
     */
    private var storeSelected: StoreDomain = StoreDomain()

    override fun returnSelectedStore(receiverData: ReceiverData) {
        val validStore = validateSelectedStoreUseCase.execute(storeSelected).ifFalse {
            Timber.e("Selected store invalid : %s", storeSelected)
        }

        // Unlike the store check above, a rejected receiver is not logged here.
        val validReceiverData = validateStoreReceiverUseCase.execute(receiverData)

        if (validStore && validReceiverData) {
            view.confirmStoreInfo(
                CollectOnZenmeroInfoFromChooseStore(
                    store = storeSelected,
                    receiverData = receiverData
                )
            )
        }
    }

    override fun setupForStores(stores: List<StoreDomain>) {
        // A non-empty list leaves the button as it is, and only storeSelected enables it.
        if (stores.isEmpty()) {
            view.disableContinueButton()
        }
    }

    override fun storeSelected(storeSelected: StoreDomain) {
        this.storeSelected = storeSelected
        view.enableContinueButton()
        view.showStoreData(storeSelected.transformDateDeliveryLabel(transformLabelsUseCase))
    }
}
