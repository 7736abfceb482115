/*
 * Declares free-shipping eligibility checks by postal code, for the code alone, for one SKU and
 * seller, or for many pairs in one call, each returned as an RxJava Single.
 */
package br.com.talbetra.postalcode.repository

import br.com.talbetra.postalcode.model.EligibleSku
import br.com.talbetra.postalcode.model.PostalCodeSkuSeller
import io.reactivex.Single

interface PostalCodeRepository {
    fun postalCodeEligible(postalCode: String): Single<Boolean>
    fun postalCodeEligibleForSku(
        postalCode: String,
        postalCodeSkuSeller: PostalCodeSkuSeller
    ): Single<EligibleSku>

    fun postalCodeEligibleForSkuList(
        postalCode: String,
        postalCodeSkuSellerList: List<PostalCodeSkuSeller>
    ): Single<List<EligibleSku>>
}
