/*
 * Contract for checking whether a postal code string is acceptable.
 */
package br.com.talbetra.postalcode.usecase

interface ValidatePostalCodeUseCase {
    fun execute(postalCode: String): Boolean
}
