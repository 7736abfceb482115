/*
 * Sums the prices of inputs whose text is non-empty.
 */
package br.com.talbetra.uicomponents.personalizationprice.usecase

import kotlin.Pair

class CalculateTotalPriceUseCaseImpl : CalculateTotalPriceUseCase {
    /**
     * For example, {a=(Ana,500), b=("",300)} gives "500", and an empty map gives "0".
     */
    override fun execute(inputValues: Map<String, Pair<String, Int>>): String =
        inputValues.filter { it.value.first != "" }
        .map { it.value.second }
        .sum()
        .toString()
}
