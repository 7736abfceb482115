/*
 * Passes the zip code unchanged to the repository and returns its Single of matching records
 * without sanitizing.
 */
package br.com.talbetra.domain.postalcode

import br.com.talbetra.model.domain.postalcode.ZipCodeDomain
import br.com.talbetra.repository.postalcode.PostalCodeRepository

import io.reactivex.Single

class GetZipCodeObjectUseCaseImpl(
    private val postalCodeRepository: PostalCodeRepository
) : GetZipCodeObjectUseCase {
    override fun execute(zipCode: String): Single<List<ZipCodeDomain>> {
        return postalCodeRepository.getZipCodeObject(zipCode)
    }
}
