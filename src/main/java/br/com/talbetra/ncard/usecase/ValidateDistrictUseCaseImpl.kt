/*
 * Accepts a district that is not blank and at most 15 characters long; its characters are not
 * checked.
 */
package br.com.talbetra.ncard.usecase

class ValidateDistrictUseCaseImpl : ValidateDistrictUseCase {

    @Suppress("MagicNumber")
    private val DISTRICT_MAX_LENGTH = 15

    override fun execute(district: String) =
        district.isNotBlank() && district.length <= DISTRICT_MAX_LENGTH
}
