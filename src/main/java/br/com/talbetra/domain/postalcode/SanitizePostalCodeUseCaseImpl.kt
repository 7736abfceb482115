/*
 * Removes every hyphen, so "12345-678" becomes "12345678"; other characters stay.
 */
package br.com.talbetra.domain.postalcode

class SanitizePostalCodeUseCaseImpl : SanitizePostalCodeUseCase {
    override fun execute(postalCode: String): String {
        return postalCode.replace("-", "")
    }
}
