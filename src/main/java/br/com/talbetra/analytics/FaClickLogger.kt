/*
 * When invoked with a FirebaseLogger, forwards the event name and Bundle captured at construction
 * to sendData unchanged, exactly as SendDataLogger does.
 */
package br.com.talbetra.analytics

import android.os.Bundle
import br.com.talbetra.analytics.firebase.FirebaseLogger

internal class FaClickLogger(
    private val nameEvent: String,
    private val data: Bundle
) : (FirebaseLogger) -> Unit {
    override fun invoke(firebaseLogger: FirebaseLogger) {
        firebaseLogger.sendData(nameEvent, data)
    }
}
