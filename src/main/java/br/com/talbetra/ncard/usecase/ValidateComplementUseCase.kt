/*
 * Declares a single check that reports whether an address complement is acceptable.
 */
package br.com.talbetra.ncard.usecase

interface ValidateComplementUseCase {
    fun execute(complement: String): Boolean
}
