/*
 * Validates income on a cleaned copy of the input. Whatever RegexUtils.removeCurrencyRegex()
 * matches is removed first. The rest must be non-blank, at most 15 characters long and matched in
 * full by onlyNumbersRegex().
 */
package br.com.talbetra.ncard.usecase

import br.com.talbetra.core.validator.RegexUtils

class ValidateMonthlyIncomeUseCaseImpl : ValidateMonthlyIncomeUseCase {
    @Suppress("MagicNumber")
    private val INCOME_MAX_LENGTH = 15

    override fun execute(monthlyIncome: String): Boolean {
        val cleanIncome =
            RegexUtils.removeCurrencyRegex().replace(monthlyIncome, "")

        // Blankness and length are judged after removal, so input made only of removed characters
        // fails.
        return cleanIncome.isNotBlank() &&
            cleanIncome.length <= INCOME_MAX_LENGTH &&
            RegexUtils.onlyNumbersRegex().matches(cleanIncome)
    }
}
