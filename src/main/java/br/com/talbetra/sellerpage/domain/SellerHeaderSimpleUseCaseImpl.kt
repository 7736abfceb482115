/*
 * Stores a seller id, then on execute passes it to the repository's fetchSellerPageSimple and
 * returns that Single.
 */
package br.com.talbetra.sellerpage.domain

import br.com.talbetra.sellerpage.data.SellerPageRepository
import br.com.talbetra.sellerpage.domain.model.SellerPageSimple

import io.reactivex.Single

class SellerHeaderSimpleUseCaseImpl(
        private val repository: SellerPageRepository
) : SellerHeaderSimpleUseCase {

    /**
     * Stays 0 until setSellerId runs, so calling execute first requests seller 0.
     */
    private var sellerId: Int = 0

    override fun setSellerId(sellerId: Int): SellerHeaderSimpleUseCaseImpl {
        this.sellerId = sellerId
        return this
    }

    override fun execute(): Single<SellerPageSimple> =
            repository.fetchSellerPageSimple(sellerId)
}
