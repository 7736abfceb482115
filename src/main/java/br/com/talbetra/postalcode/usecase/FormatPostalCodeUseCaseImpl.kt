/*
 * Adds a dash to an eight-character code at index 5, so "12345678" becomes "12345-678"; any other
 * length is returned unchanged.
 */
package br.com.talbetra.postalcode.usecase

class FormatPostalCodeUseCaseImpl : FormatPostalCodeUseCase {

    override fun execute(postalCode: String): String {
        return postalCode
            .takeIf { it.length == POSTAL_CODE_UNFORMATTED_MAX_DIGITS }
            ?.let { StringBuilder(it).insert(POSTAL_CODE_DASH_INDEX, DASH).toString() }
            ?: postalCode
    }
}
