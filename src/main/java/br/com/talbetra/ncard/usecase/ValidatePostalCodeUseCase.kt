/*
 * Declares a single check that reports whether a postal code is acceptable.
 */
package br.com.talbetra.ncard.usecase

interface ValidatePostalCodeUseCase {
    fun execute(postalCode: String): Boolean
}
