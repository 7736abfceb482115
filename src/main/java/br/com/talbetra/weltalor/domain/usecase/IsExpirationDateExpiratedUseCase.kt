/*
 * Contract for testing whether a stored expiration timestamp has passed.
 */
package br.com.talbetra.weltalor.domain.usecase

interface IsExpirationDateExpiratedUseCase {
    fun execute(expirationDate: Long): Boolean
}
