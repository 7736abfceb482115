/*
 * Declares a single check that reports whether a city name is acceptable.
 */
package br.com.talbetra.ncard.usecase

interface ValidateCityUseCase {
    fun execute(cityName: String): Boolean
}
