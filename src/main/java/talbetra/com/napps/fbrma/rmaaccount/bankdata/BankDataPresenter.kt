/*
 * Every check runs even after one fails, so all faulty fields show their errors in a single
 * submit.
 */
package talbetra.com.napps.fbrma.rmaaccount.bankdata

import br.com.talbetra.uicomponents.text.TextUtils
import com.shoestock.R
import talbetra.com.napps.fbrma.rmaaccount.model.BankData

/**
 * Checks the refund account form. Every empty field, an invalid CPF and a missing account type
 * show their error; with any error the answer is the empty BankData().
 */
class BankDataPresenter(private val view: BankDataView) {

    fun submit(bank: String, agency: String, account: String, digit: String, cpf: String, name: String, accountTypeId: Int): BankData {
        var valid = true
        if (bank.isBlank()) { view.showBankError(); valid = false }
        if (agency.isBlank()) { view.showAgencyError(); valid = false }
        if (account.isBlank()) { view.showAccountError(); valid = false }
        if (digit.isBlank()) { view.showDigitError(); valid = false }
        if (!TextUtils.isValidCpf(cpf)) { view.showCpfError(); valid = false }
        if (name.isBlank()) { view.showNameError(); valid = false }
        // The checked radio button's id picks the type. Any other id, including none checked,
        // gives null.
        val accountType = when (accountTypeId) {
            R.id.bank_data_account_type_checking_radioButton -> CHECKING
            R.id.bank_data_account_type_saving_radioButton -> SAVING
            else -> null
        }
        if (accountType == null) { view.showAccountTypeError(); valid = false }
        // Checking accountType again also lets Kotlin treat it as non-null for the constructor
        // below.
        if (!valid || accountType == null) return BankData()
        // Account "12345" with digit "6" is stored as "12345-6".
        return BankData(bank, agency, "$account-$digit", cpf, name, accountType)
    }

    companion object {
        const val CHECKING = "CHECKING"
        const val SAVING = "SAVING"
    }
}
