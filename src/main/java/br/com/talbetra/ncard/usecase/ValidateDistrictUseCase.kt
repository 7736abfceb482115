/*
 * Declares a single check that reports whether a district is acceptable.
 */
package br.com.talbetra.ncard.usecase

interface ValidateDistrictUseCase {
    fun execute(district: String): Boolean
}
