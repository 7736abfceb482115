/*
 * Declares a single check that reports whether an email address is acceptable.
 */
package br.com.talbetra.ncard.usecase

interface ValidateEmailUseCase {
    fun execute(email: String): Boolean
}
