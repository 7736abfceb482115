/*
 * Declares a single check that reports whether a street name is acceptable.
 */
package br.com.talbetra.ncard.usecase

interface ValidateStreetNameUseCase {
    fun execute(streetName: String): Boolean
}
