/*
 * Declares a single check that reports whether a cellphone number is acceptable.
 */
package br.com.talbetra.ncard.usecase

interface ValidateCellphoneUseCase {
    fun execute(cellphone: String): Boolean
}
