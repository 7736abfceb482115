/*
 * Holds a registration's uuid and timestamp and, when run with a FirebaseLogger, passes it a
 * FaRegisterDispatchAction that writes them into the register payload.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.firebase.FirebaseLogger

internal class FaRegisterAction(private val uuid: String,
                                private val timestamp: String):(FirebaseLogger)-> Unit{
    override fun invoke(fa: FirebaseLogger) {
        fa.dispatchRegister(FaRegisterDispatchAction(uuid,timestamp))
    }
}
