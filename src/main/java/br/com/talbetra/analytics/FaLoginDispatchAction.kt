/*
 * Callback that copies the captured uuid and method onto whichever DispatchLogin it is invoked
 * with, overwriting earlier values.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.firebase.model.DispatchLogin

internal class FaLoginDispatchAction ( private val uuid: String,
                             private val method: String):(DispatchLogin)->Unit {
    override fun invoke(dispatch: DispatchLogin) {
        dispatch.uuid = uuid
        dispatch.method = method
    }
}
