/*
 * Contract that turns a Float rating into a yes or no decision, computed synchronously.
 */
package br.com.talbetra.sellerpage.usecase

interface OnTimeDeliveryUseCase {
    fun execute(rating: Float): Boolean
}
