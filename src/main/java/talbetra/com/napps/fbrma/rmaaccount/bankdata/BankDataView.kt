package talbetra.com.napps.fbrma.rmaaccount.bankdata

/**
 * The bank data form's field errors.
 */
interface BankDataView {
    fun showAccountError()
    fun showNameError()
    fun showDigitError()
    fun showAgencyError()
    fun showBankError()
    fun showCpfError()
    fun showAccountTypeError()
}
