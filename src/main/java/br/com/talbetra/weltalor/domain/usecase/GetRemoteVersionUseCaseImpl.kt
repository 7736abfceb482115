/*
 * Delegates straight to WeltaLorRepository.getRemoteVersion with no caching, mapping or error
 * handling, so failures reach the subscriber unchanged.
 */
package br.com.talbetra.weltalor.domain.usecase

import br.com.talbetra.weltalor.domain.model.WeltaLorVersion
import br.com.talbetra.weltalor.repository.WeltaLorRepository

import io.reactivex.Single

class GetRemoteVersionUseCaseImpl(
    private val repository: WeltaLorRepository
) : GetRemoteVersionUseCase {

    override fun execute(): Single<WeltaLorVersion> {
        return repository.getRemoteVersion()
    }
}
