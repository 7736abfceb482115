/*
 * Passes the version and timestamp straight to WeltaLorRepository.insertLocalVersion, which stores
 * the timestamp as given, so it must already be absolute, like one from
 * CreateExpirationDateUseCaseImpl.
 */
package br.com.talbetra.weltalor.domain.usecase

import br.com.talbetra.weltalor.domain.model.WeltaLorVersion
import br.com.talbetra.weltalor.repository.WeltaLorRepository

import io.reactivex.Completable

class SaveLocalVersionUseCaseImpl(
    private val repository: WeltaLorRepository
) : SaveLocalVersionUseCase {

    override fun execute(remoteVersion: WeltaLorVersion, expirationDate: Long): Completable {
        return repository.insertLocalVersion(remoteVersion, expirationDate)
    }
}
