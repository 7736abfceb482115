/*
 * Contract for formatting a postal code string for display.
 */
package br.com.talbetra.postalcode.usecase

interface FormatPostalCodeUseCase {
    fun execute(postalCode: String): String
}
