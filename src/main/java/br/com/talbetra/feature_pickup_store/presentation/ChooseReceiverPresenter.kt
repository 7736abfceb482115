/*
 * Validates the optional receiver's name and document and drives the view's field visibility.
 * Errors are pushed to the view as a side effect of validation.
 */
package br.com.talbetra.feature_pickup_store.presentation

import br.com.talbetra.core.validator.RegexUtils
import br.com.talbetra.feature_pickup_store.model.ReceiverData

class ChooseReceiverPresenter(val view: ChooseReceiverContract.View) :
    ChooseReceiverContract.Interactor {

    /**
     * With the switch off this returns false without checking the document or showing an error.
     */
    private fun validateReceiverDocument(document: String, switchOn: Boolean): Boolean {
        if (!switchOn) return false
        return RegexUtils.receiverDocument(document)
            .also { valid ->
                if (!valid) view.showReceiverDocumentError()
            }
    }

    private fun validateReceiverName(name: String, switchOn: Boolean): Boolean {
        if (!switchOn) return false
        return RegexUtils.validatePersonName(name)
            .also { valid ->
                if (!valid) view.showReceiverNameError()
            }
    }

    override fun handleReceiverData(
        switchOn: Boolean,
        name: String,
        document: String
    ): ReceiverData {
        // Both checks run before the when, so a bad name and a bad document each get an error in
        // one pass.
        val validName = validateReceiverName(name, switchOn)
        val validDocument = validateReceiverDocument(document, switchOn)
        // The switch is checked first, so Disable wins even though validation returned false.
        // Example: switch on, bad name, good document gives a name error and Error.
        return when {
            !switchOn -> ReceiverData.Disable
            validName && validDocument -> ReceiverData.Ok(name, document)
            else -> ReceiverData.Error
        }
    }

    override fun handleSwitchChecked(switchOn: Boolean) {
        if (switchOn) {
            view.enableReceiverView()
        } else {
            view.disableReceiverView()
        }
    }
}
