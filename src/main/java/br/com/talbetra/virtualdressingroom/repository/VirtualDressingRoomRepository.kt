/*
 * Defines how the dressing-room session id is stored locally and how the remote service is queried
 * with it.
 */
package br.com.talbetra.virtualdressingroom.repository

import io.reactivex.Single

interface VirtualDressingRoomRepository {
    fun fetchSessionId(): Single<String>

    fun saveSessionId(sessionId: String)

    fun hasSessionId(): Boolean

    fun localSessionId(): String

    fun removeSessionId()

    fun fetchProductIdIfExist(productGrandParentSku: String): Single<String>
}
