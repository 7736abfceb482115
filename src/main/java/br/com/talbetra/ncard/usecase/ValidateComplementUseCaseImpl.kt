/*
 * The complement is optional: blank input passes, and any other input must be at most 15
 * characters long.
 */
package br.com.talbetra.ncard.usecase

class ValidateComplementUseCaseImpl : ValidateComplementUseCase {
    @Suppress("MagicNumber")
    private val COMPLEMENT_MAX_LENGTH = 15

    override fun execute(complement: String) =
        complement.isBlank() || complement.length <= COMPLEMENT_MAX_LENGTH
}
