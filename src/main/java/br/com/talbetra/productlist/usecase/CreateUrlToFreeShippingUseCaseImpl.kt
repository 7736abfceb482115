/*
 * Appends the user's sanitized postal code, and optionally a free-shipping flag, to a product-list
 * URL, but only when the code is non-empty, the user is eligible and both toggles are on;
 * otherwise the URL comes back unchanged.
 */
package br.com.talbetra.productlist.usecase

import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.domain.postalcode.SanitizePostalCodeUseCase
import br.com.talbetra.user.UserRepository
import talbetra.com.napps.checkout.domain.CreateUrlToFreeShippingUseCase

class CreateUrlToFreeShippingUseCaseImpl(
	private val toggleRepository: ToggleRepository,
	private val userRepository: UserRepository,
	private val sanitizePostalCodeUseCase: SanitizePostalCodeUseCase
) : CreateUrlToFreeShippingUseCase {

	private fun isEnableToggle(): Boolean =
		toggleRepository.freeShippingFilter() && toggleRepository.postalCodePromotionToggle()

	override fun execute(isFreeShipping: Boolean, url: String): String {
		val postalCode = sanitizePostalCodeUseCase.execute(userRepository.currentPostalCode)
		val isEligibleFreeShipping = userRepository.eligibleFreeShipping

		return when {
			// Example: url "list?q=a", zip "12345" and isFreeShipping true give
			// "list?q=a&zipCode=12345&freeShipping=true"; a URL without "?" gets "?zipCode=12345"
			// instead.
			postalCode.isNotEmpty() && isEligibleFreeShipping && isEnableToggle() -> {
				handleUrl(url, postalCode, isFreeShipping)
			}
			else -> url
		}
	}

	// Appends the zip code query parameter and, when requested, the free shipping flag
	fun handleUrl(url: String, zipCode: String, isFreeShipping: Boolean): String =
		url.plus(if (url.contains("?")) "&" else "?")
			.plus("zipCode=$zipCode")
			.run {
				when {
					isFreeShipping -> plus("&freeShipping=true")
					else -> this
				}
			}
}
