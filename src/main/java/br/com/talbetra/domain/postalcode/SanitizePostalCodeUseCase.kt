/*
 * Contract for normalizing a postal code string before use.
 */
package br.com.talbetra.domain.postalcode

interface SanitizePostalCodeUseCase {
    fun execute(postalCode: String): String
}
