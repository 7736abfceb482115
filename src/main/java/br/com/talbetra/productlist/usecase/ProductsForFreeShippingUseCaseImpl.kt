/*
 * Returns the list unchanged when the user is eligible for free shipping; otherwise it throws a
 * RuntimeException to stop the stream, which HandleExceptionForProductListUseCaseImpl treats as
 * recoverable.
 */
package br.com.talbetra.productlist.usecase

import br.com.talbetra.productlist.model.ProductItemViewModel
import br.com.talbetra.user.UserRepository

class ProductsForFreeShippingUseCaseImpl(
	private val userRepository: UserRepository
) : ProductsForFreeShippingUseCase {
	override fun execute(products: List<ProductItemViewModel>) = products.run {
		when {
			userRepository.eligibleFreeShipping.not() -> {
				throw RuntimeException("User not eligible no need to continue stream")
			}
			else -> this
		}
	}

}
