/*
 * Accepts an address number that is not blank and at most five characters long; its content is not
 * checked, so "12A" passes.
 */
package br.com.talbetra.ncard.usecase

class ValidateAddressNumberUseCaseImpl : ValidateAddressNumberUseCase {
    @Suppress("MagicNumber")
    private val MAX_NUMBERS = 5

    override fun execute(addressNumber: String): Boolean =
        addressNumber.isNotBlank() && addressNumber.length <= MAX_NUMBERS
}
