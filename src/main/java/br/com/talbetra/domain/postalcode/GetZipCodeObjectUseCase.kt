/*
 * Contract for looking up address records for a zip code as a Single.
 */
package br.com.talbetra.domain.postalcode

import br.com.talbetra.model.domain.postalcode.ZipCodeDomain

import io.reactivex.Single

interface GetZipCodeObjectUseCase {
    fun execute(zipCode: String): Single<List<ZipCodeDomain>>
}
