/*
 * Asks DateRepository to convert the version's expirationInterval into a time amount, then adds
 * that amount to the repository's current time.
 */
package br.com.talbetra.weltalor.domain.usecase

import br.com.talbetra.core.date.DateRepository
import br.com.talbetra.weltalor.domain.model.WeltaLorVersion

class CreateExpirationDateUseCaseImpl(
    private val dateRepository: DateRepository
) : CreateExpirationDateUseCase {

    override fun execute(version: WeltaLorVersion): Long {
        val expirationTime = dateRepository.getRemoteTimeInMillis(version.expirationInterval)
        // Uses the same clock as IsExpirationDateExpiratedUseCaseImpl, so the two results can be
        // compared directly.
        return dateRepository.dateNowAsLong() + expirationTime
    }
}
