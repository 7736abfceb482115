/*
 * Declares a single check that reports whether a monthly income string is acceptable.
 */
package br.com.talbetra.ncard.usecase

interface ValidateMonthlyIncomeUseCase {
    fun execute(monthlyIncome: String): Boolean
}
