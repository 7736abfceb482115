/*
 * Turns pickup-store screen events into view calls. The analytics methods pick an event name from
 * a receiver or a tab position. validate runs both use cases and hands the view a combined store
 * and receiver result only when both pass. The presenter keeps no state between calls.
 */
package br.com.talbetra.feature_pickup_store.presentation

import br.com.talbetra.core.extensions.ifFalse
import br.com.talbetra.feature_pickup_store.model.CollectOnZenmeroInfo
import br.com.talbetra.feature_pickup_store.model.CollectOnZenmeroInfoFromChooseStore
import br.com.talbetra.feature_pickup_store.model.ReceiverData
import br.com.talbetra.feature_pickup_store.model.StoreDomain
import br.com.talbetra.feature_pickup_store.usecase.ValidateSelectedStoreUseCase
import br.com.talbetra.feature_pickup_store.usecase.ValidateStoreReceiverUseCase

import timber.log.Timber

class PickupStorePresenterImpl(
    private val view: PickupStoreContract.View,
    private val validateSelectedStoreUseCase: ValidateSelectedStoreUseCase,
    private val validateStoreReceiverUseCase: ValidateStoreReceiverUseCase
) : PickupStoreContract.Presenter {
    /**
     * A null receiver sends the first event name, and any non-null receiver sends the second.
     */
    override fun checkButtonAnalytics(receiver: CollectOnZenmeroInfo.Receiver?) {
        if (receiver == null) {
            view.sendButtonAnalytics("continuar_retirada_propria")
        } else {
            view.sendButtonAnalytics("continuar_retirada_outros")
        }
    }

    /**
     * Position 0 sends the first page name, and every other position, including negative ones,
     * sends the second.
     */
    override fun checkPageAnalytics(position: Int) {
        if (position == 0)
            view.sendPageAnalytics("lojas_proximas")
        else
            view.sendPageAnalytics("demais_localidades")
    }

    /**
     * Both use cases always run before the check below, so a bad store and a bad receiver are each
     * logged in one call. On any failure the view receives nothing.
     */
    override fun validate(store: StoreDomain, receiverData: ReceiverData) {
        val validStore = validateSelectedStoreUseCase.execute(store).ifFalse {
            Timber.e("Selected store invalid : %s", store)
        }

        val validReceiverData = validateStoreReceiverUseCase.execute(receiverData).ifFalse {
            Timber.e("Selected receiver invalid :%s", receiverData)
        }

        if (validStore && validReceiverData) {
            view.confirmStoreInfo(
                CollectOnZenmeroInfoFromChooseStore(
                    store = store,
                    receiverData = receiverData
                )
            )
        }
    }

}
