/*
 * Contract for turning a raw postal code into its sanitized form.
 */
package br.com.talbetra.postalcode.usecase

interface SanitizePostalCodeUseCase {
    fun execute(postalCode: String): String
}
