/*
 * Holds a login's uuid and method and, when invoked with a FirebaseLogger, passes it a
 * FaLoginDispatchAction that writes them into the login payload.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.firebase.FirebaseLogger

internal class FaLoginAction(private val uuid: String,
                             private val method: String):(FirebaseLogger)-> Unit{
    override fun invoke(fa: FirebaseLogger) {
        fa.dispatchLogin(FaLoginDispatchAction(uuid,method))
    }
}
