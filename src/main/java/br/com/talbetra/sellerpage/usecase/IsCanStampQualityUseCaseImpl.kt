/*
 * Fetches the simple seller page for an id from the repository and emits only its qualifiedStamp
 * flag.
 */
package br.com.talbetra.sellerpage.usecase

import br.com.talbetra.sellerpage.data.SellerPageRepository

import io.reactivex.Single

internal class IsCanStampQualityUseCaseImpl(
        private val repository: SellerPageRepository
) : IsCanStampQualityUseCase {
    override fun execute(sellerId: Int): Single<Boolean> {
        // The map runs only when the fetch succeeds. Repository errors pass through the Single
        // unchanged.
        return repository.fetchSellerPageSimple(sellerId).map { it.qualifiedStamp }
    }
}
