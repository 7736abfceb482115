/*
 * Declares a single check that reports whether an RG string is acceptable.
 */
package br.com.talbetra.ncard.usecase

interface ValidateRgUseCase {
    fun execute(rg: String): Boolean
}
