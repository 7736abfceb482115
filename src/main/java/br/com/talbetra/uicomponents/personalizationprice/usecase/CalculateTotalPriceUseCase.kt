/*
 * Contract for turning personalization input values into a total price string.
 */
package br.com.talbetra.uicomponents.personalizationprice.usecase

import kotlin.Pair

interface CalculateTotalPriceUseCase {
    fun execute(inputValues: Map<String, Pair<String, Int>>): String
}
