/*
 * Declares a single operation that turns a monthly income string into another string.
 */
package br.com.talbetra.ncard.usecase

interface ConvertMonthlyIncomeUseCase {
    fun execute(monthlyIncome: String): String
}
