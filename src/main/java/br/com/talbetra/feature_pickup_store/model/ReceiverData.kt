/*
 * The receiver details outcome: a name and document, disabled, or an error.
 */
package br.com.talbetra.feature_pickup_store.model

sealed class ReceiverData {
    data class Ok(
        val receiverName: String,
        val receiverDocument: String
    ) : ReceiverData()

    object Disable : ReceiverData()
    object Error : ReceiverData()
}
