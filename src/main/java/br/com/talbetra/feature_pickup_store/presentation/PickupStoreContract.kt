/*
 * Pairs a presenter interface with a view interface: the presenter receives analytics triggers and
 * a store-and-receiver validation request, and the view receives collection info to confirm and
 * analytics labels or screen names to send.
 */
package br.com.talbetra.feature_pickup_store.presentation

import br.com.talbetra.feature_pickup_store.model.CollectOnZenmeroInfo
import br.com.talbetra.feature_pickup_store.model.ReceiverData
import br.com.talbetra.feature_pickup_store.model.StoreDomain

interface PickupStoreContract {
    interface Presenter {
        /**
         * The receiver parameter is nullable, so implementations must handle a call with no
         * receiver.
         */
        fun checkButtonAnalytics(receiver: CollectOnZenmeroInfo.Receiver?)
        fun checkPageAnalytics(currentItem: Int)
        fun validate(store: StoreDomain, receiverData: ReceiverData)
    }

    interface View {
        fun confirmStoreInfo(collectOnZenmeroInfo: CollectOnZenmeroInfo)
        fun sendButtonAnalytics(label: String)
        fun sendPageAnalytics(screenName: String)
    }
}
