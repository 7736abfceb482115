/*
 * Sends session-id storage to the local data source and network lookups to the remote one.
 */
package br.com.talbetra.virtualdressingroom.repository

import br.com.talbetra.virtualdressingroom.repository.remote.VirtualDressingRoomRemoteDataSource
import io.reactivex.Single
import talbetra.com.napps.localdatasource.virtualdressingroom.VirtualDressingRoomLocalDataSource

class VirtualDressingRoomRepositoryImpl(
    private val remoteDataSource: VirtualDressingRoomRemoteDataSource,
    private val localDataSource: VirtualDressingRoomLocalDataSource
) : VirtualDressingRoomRepository {

    override fun localSessionId(): String = localDataSource.getSessionId()

    override fun hasSessionId(): Boolean = localDataSource.hasSessionId()

    /**
     * This only returns the remote id, and nothing is stored until the caller passes it to
     * saveSessionId.
     */
    override fun fetchSessionId(): Single<String> = remoteDataSource.fetchVirtualDressingRoomUserId()

    override fun removeSessionId() {
        localDataSource.removeSessionId()
    }

    /**
     * The stored session id is read at call time, so the lookup uses whichever id was last saved.
     */
    override fun fetchProductIdIfExist(productGrandParentSku: String): Single<String> {
        return remoteDataSource.fetchVirtualDressingRoomExistForProductUrl(
            localDataSource.getSessionId(), productGrandParentSku
        )
    }

    override fun saveSessionId(sessionId: String) {
        localDataSource.saveSessionId(sessionId)
    }
}
