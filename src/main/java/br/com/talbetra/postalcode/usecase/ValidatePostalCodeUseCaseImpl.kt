/*
 * Accepts only codes exactly nine characters long, such as the formatter's output "12345-678".
 */
package br.com.talbetra.postalcode.usecase

class ValidatePostalCodeUseCaseImpl : ValidatePostalCodeUseCase {
    override fun execute(postalCode: String): Boolean {
        return postalCode.length == POSTAL_CODE_MINIMUM_LENGTH
    }
}
