/*
 * Copies the chosen postal code, free-shipping flag and the record's location fields into the user
 * repository, or clears location data when no record exists.
 */
package br.com.talbetra.domain.postalcode

import br.com.talbetra.model.domain.postalcode.ZipCodeDomain
import br.com.talbetra.user.UserRepository

class UpdatePostalCodeUseCaseImpl(
    private val userRepository: UserRepository
) : UpdatePostalCodeUseCase {
    override fun execute(postalCode: String, eligibleFreeShipping: Boolean, domain: ZipCodeDomain?) {
        domain?.run {
            userRepository.eligibleFreeShipping = eligibleFreeShipping
            userRepository.currentPostalCode = postalCode
            userRepository.currentCityCode = ibgeCode
            userRepository.currentUF = state
        } ?: kotlin.run {
            userRepository.currentCityCode = 0
            userRepository.currentUF = null
        }
    }
}
