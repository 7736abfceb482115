/*
 * Contract for checking whether a zip code qualifies, emitted as a Single.
 */
package br.com.talbetra.domain.postalcode

import io.reactivex.Single

interface PostalCodeEligibleUseCase {
    fun execute(zipCode: String): Single<Boolean>
}
