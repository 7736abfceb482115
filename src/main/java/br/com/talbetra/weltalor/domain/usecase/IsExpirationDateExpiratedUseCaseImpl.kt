/*
 * Compares a stored timestamp with DateRepository's current time.
 */
package br.com.talbetra.weltalor.domain.usecase

import br.com.talbetra.core.date.DateRepository

class IsExpirationDateExpiratedUseCaseImpl(
    private val dateRepository: DateRepository
) : IsExpirationDateExpiratedUseCase {

    override fun execute(expirationDate: Long): Boolean {
        val nowInMillis = dateRepository.dateNowAsLong()
        // The comparison is strict: at now 1000, an expirationDate of 1000 is not expired, but at
        // now 1001 it is.
        return expirationDate < nowInMillis
    }
}
