/*
 * Contract for storing a remote version together with its expiration timestamp.
 */
package br.com.talbetra.weltalor.domain.usecase

import br.com.talbetra.weltalor.domain.model.WeltaLorVersion

import io.reactivex.Completable

interface SaveLocalVersionUseCase {
    fun execute(remoteVersion: WeltaLorVersion, expirationDate: Long): Completable
}
