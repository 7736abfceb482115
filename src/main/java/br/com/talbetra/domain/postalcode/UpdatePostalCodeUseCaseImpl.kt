package br.com.talbetra.domain.postalcode

import br.com.talbetra.model.domain.postalcode.ZipCodeDomain
import br.com.talbetra.user.UserRepository

class UpdatePostalCodeUseCaseImpl(
    private val userRepository: UserRepository
) : UpdatePostalCodeUseCase {
    override fun execute(postalCode: String, eligibleFreeShipping: Boolean, domain: ZipCodeDomain?) {
        domain?.run {
            userRepository.setEligibleFreeShipping(eligibleFreeShipping)
            userRepository.setCurrentPostalCode(postalCode)
            userRepository.setCurrentCityCode(ibgeCode)
            userRepository.setCurrentUF(state)
        } ?: kotlin.run {
            userRepository.setCurrentCityCode(0)
            userRepository.setCurrentUF(null)
        }
    }
}
