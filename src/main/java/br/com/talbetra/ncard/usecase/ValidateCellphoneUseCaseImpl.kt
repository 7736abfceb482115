/*
 * Accepts a phone when exactly 11 digits remain after dropping all other characters, so "(11)
 * 91234-5678" passes.
 */
package br.com.talbetra.ncard.usecase

class ValidateCellphoneUseCaseImpl : ValidateCellphoneUseCase {

    private val phoneLength = 11

    override fun execute(cellphone: String): Boolean =
        cellphone.replace("[^0-9]".toRegex(), "").length == phoneLength
}
