/*
 * Declares a single check that reports whether a birth city is acceptable.
 */
package br.com.talbetra.ncard.usecase

interface ValidateBirthCityUseCase {
    fun execute(birthCity: String): Boolean
}
