/*
 * Per-provider login behaviour that the manager uses for connect, disconnect and result handling.
 */
package br.com.talbetra.login

import android.content.Intent

interface SocialLoginStrategy {
    fun connect()
    fun disconnect()
    fun handleResult(requestCode: Int, data: Intent, dataProcessed: (data: SocialLoginData) -> Unit)
    fun provider() : String
}
