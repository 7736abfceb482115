/*
 * Declares a single check that reports whether a CPF string is valid.
 */
package br.com.talbetra.ncard.usecase

interface ValidateCpfUseCase {

    fun execute(cpf: String): Boolean
}
