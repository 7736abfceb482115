/*
 * Callback that copies the captured uuid and timestamp onto the DispatchRegister it receives. The
 * timestamp stays a String and is neither parsed nor formatted here.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.firebase.model.DispatchRegister

internal class FaRegisterDispatchAction( private val uuid: String,
                                         private val timestamp: String):(DispatchRegister)->Unit {
    override fun invoke(dispatch: DispatchRegister) {
        dispatch.uuid = uuid
        dispatch.timestamp = timestamp
    }
}
