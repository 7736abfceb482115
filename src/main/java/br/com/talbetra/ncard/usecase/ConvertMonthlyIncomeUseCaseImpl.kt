/*
 * Normalises an income string by deleting currency characters, dots and spaces, then turning its
 * comma into a decimal point.
 */
package br.com.talbetra.ncard.usecase

class ConvertMonthlyIncomeUseCaseImpl : ConvertMonthlyIncomeUseCase {

    @Suppress("RegExpRedundantEscape")
    private val monthlyEmptyRegex = "[R$. ]"

    /**
     * Inside the character class, $ and . are literal, so "R$ 1.234,56" becomes "1234,56" and then
     * "1234.56"; any other R is removed too.
     */
    override fun execute(monthlyIncome: String): String = monthlyIncome
        .replace(monthlyEmptyRegex.toRegex(), "")
        .replace(",", ".")
}
