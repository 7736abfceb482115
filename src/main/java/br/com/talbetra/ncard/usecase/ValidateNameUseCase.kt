/*
 * Declares a single check that reports whether a person's name is acceptable.
 */
package br.com.talbetra.ncard.usecase

interface ValidateNameUseCase {
    fun execute(name: String): Boolean
}
