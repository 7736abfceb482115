/*
 * Checks eligibility by stripping hyphens first, so "12345-678" and "12345678" reach the
 * repository as the same value.
 */
package br.com.talbetra.domain.postalcode

import br.com.talbetra.repository.postalcode.PostalCodeRepository

import io.reactivex.Single

class PostalCodeEligibleUseCaseImpl(
    private val postalCodeRepository: PostalCodeRepository,
    private val sanitizePostalCodeUseCase: SanitizePostalCodeUseCase
) : PostalCodeEligibleUseCase {
    override fun execute(zipCode: String): Single<Boolean> =
        postalCodeRepository
            .postalCodeEligible(
                sanitizePostalCodeUseCase
                    .execute(zipCode)
            )
}
