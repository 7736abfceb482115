/*
 * Loads the local wish list, then fetches the product list and marks the products found in the
 * wish list as favorites.
 */
package br.com.talbetra.productlist.usecase

import br.com.talbetra.productlist.repository.ProductLstRepository
import br.com.talbetra.wishlist.WishListRepository
import io.reactivex.Single
import talbetra.com.napps.network.api.model.response.SearchResponse

class GetProductLstUseCaseImpl(
	private val repository: ProductLstRepository,
	private val wishListRepository: WishListRepository
) : GetProductLstUseCase {
	override fun execute(productListUrl: String): Single<SearchResponse> {
		// An empty URL fails the Single at once, before either repository is called.
		if (productListUrl.isEmpty()) return Single.error(Throwable("Url dont empty"))

		return wishListRepository.getLocalWishList(0).flatMap { wishlist ->
			return@flatMap repository.getProductsList(url = productListUrl)
				.map { response: SearchResponse -> response.matcher(wishlist) }

		}
	}
}
