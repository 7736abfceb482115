/*
 * Forwards the event name and Bundle given at construction to a FirebaseLogger's sendData call,
 * behaving exactly like FaClickLogger.
 */
package br.com.talbetra.analytics

import android.os.Bundle
import br.com.talbetra.analytics.firebase.FirebaseLogger

internal class SendDataLogger(
    private val nameEvent: String,
    private val data: Bundle
) : (FirebaseLogger) -> Unit {
    override fun invoke(firebaseLogger: FirebaseLogger) {
        firebaseLogger.sendData(nameEvent, data)
    }
}
