/*
 * Declares postal-code lookups as RxJava Singles: fetching address data for a code and checking
 * free-shipping eligibility for the code alone, for one SKU-seller pair, or for a batch.
 */
package br.com.talbetra.repository.postalcode

import br.com.talbetra.model.domain.postalcode.EligibleSku
import br.com.talbetra.model.domain.postalcode.PostalCodeSkuSeller
import br.com.talbetra.model.domain.postalcode.ZipCodeDomain
import io.reactivex.Single

interface PostalCodeRepository {

    /**
     * Obtem as informacoes completas do CEP
     */
    fun getZipCodeObject(zipCode: String): Single<List<ZipCodeDomain>>
    fun postalCodeEligible(postalCode: String): Single<Boolean>
    fun postalCodeEligibleForSku(postalCode: String, postalCodeSkuSeller: PostalCodeSkuSeller): Single<EligibleSku>
    /**
     * Batch form: one call covers every pair and yields a single list.
     */
    fun postalCodeEligibleForSkuList(
        postalCode: String,
        postalCodeSkuSellerList: List<PostalCodeSkuSeller>
    ): Single<List<EligibleSku>>
}
