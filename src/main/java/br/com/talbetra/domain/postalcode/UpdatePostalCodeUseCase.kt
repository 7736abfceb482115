/*
 * Contract for storing the user's current postal code and location data.
 */
package br.com.talbetra.domain.postalcode

import br.com.talbetra.model.domain.postalcode.ZipCodeDomain

interface UpdatePostalCodeUseCase {
    fun execute(postalCode: String, eligibleFreeShipping: Boolean, domain: ZipCodeDomain?)
}
