/*
 * Counts a rating as on time when it is 4.0 or more, so 4.0 gives true and 3.99 gives false.
 */
package br.com.talbetra.sellerpage.usecase

internal class OnTimeDeliveryUseCaseImpl : OnTimeDeliveryUseCase {
    override fun execute(rating: Float): Boolean {
        return rating >= 4.0f
    }
}
