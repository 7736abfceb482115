/*
 * Declares a use case that yields a fulfillment image URL string.
 */
package br.com.talbetra.domain.fulfillment

interface GetFulfillmentImageUrlUseCase {
    operator fun invoke(): String
}
