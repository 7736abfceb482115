/*
 * Declares the receiver screen's two sides: a view that shows field errors and toggles the
 * receiver fields, and an interactor that turns input into ReceiverData.
 */
package br.com.talbetra.feature_pickup_store.presentation

import br.com.talbetra.feature_pickup_store.model.ReceiverData

interface ChooseReceiverContract {

    interface View {
        fun showReceiverNameError()
        fun showReceiverDocumentError()
        fun enableReceiverView()
        fun disableReceiverView()
    }

    interface Interactor {
        fun handleReceiverData(switchOn: Boolean, name: String, document: String): ReceiverData
        fun handleSwitchChecked(switchOn: Boolean)
    }
}
