/*
 * Strips every hyphen, so "12345-678" becomes "12345678"; other characters are kept.
 */
package br.com.talbetra.postalcode.usecase

class SanitizePostalCodeUseCaseImpl : SanitizePostalCodeUseCase {
    override fun execute(postalCode: String): String {
        return postalCode.replace("-", "")
    }
}
