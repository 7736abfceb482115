/*
 * Hands the version code to WeltaLorRepository.insertVersionCode without validation; completion or
 * error comes from the repository's Completable.
 */
package br.com.talbetra.weltalor.domain.usecase

import br.com.talbetra.weltalor.repository.WeltaLorRepository

import io.reactivex.Completable

class SaveVersionCodeUseCaseImpl(
    private val repository: WeltaLorRepository
) : SaveVersionCodeUseCase {

    override fun execute(versionCode: Int): Completable {
        return repository.insertVersionCode(versionCode)
    }
}
