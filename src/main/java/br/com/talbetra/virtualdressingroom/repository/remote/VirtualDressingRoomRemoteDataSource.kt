/*
 * Declares two network calls: one fetches a user id and one checks a product against a session.
 */
package br.com.talbetra.virtualdressingroom.repository.remote

import io.reactivex.Single

interface VirtualDressingRoomRemoteDataSource {

    fun fetchVirtualDressingRoomUserId(): Single<String>

    fun fetchVirtualDressingRoomExistForProductUrl(sessionId: String, productGrandParentSku: String): Single<String>

}
