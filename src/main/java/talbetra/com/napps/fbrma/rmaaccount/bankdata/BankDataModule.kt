/*
 * A custom LinearLayout that inflates the bank-data form, finds its fields, and passes their raw
 * text to an injected presenter. getBankData() gathers the bank, agency, account, digit, CPF and
 * holder-name strings plus the checked account-type button id, and returns whatever BankData
 * presenter.submit builds. The presenter is created with this view, which implements the
 * show*Error callbacks that each put one error string on one field. Errors on the account-type
 * buttons are cleared when any option is checked, and the bank error is cleared when setBank fills
 * the bank field.
 */
package talbetra.com.napps.fbrma.rmaaccount.bankdata

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import br.com.talbetra.uicomponents.text.MaskUtil

import com.shoestock.R

import talbetra.com.napps.core.textString
import talbetra.com.napps.fbrma.rmaaccount.model.BankData

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class BankDataModule(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0), BankDataView, KoinComponent {

    /**
     * Koin resolves the presenter lazily on first use and passes this view as its parameter, so
     * the first getBankData call creates it.
     */
    private val presenter: BankDataPresenter by inject { parametersOf(this) }

    private val bank_data_bank_editText: EditText
    private val bank_data_agency_editText: EditText
    private val bank_data_account_editText: EditText
    private val bank_data_account_digit_editText: EditText
    private val bank_data_cpf_editText: EditText
    private val bank_data_name_editText: EditText
    private val bank_data_account_type_radioGroup: RadioGroup
    private val bank_data_account_type_checking_radioButton: RadioButton
    private val bank_data_account_type_saving_radioButton: RadioButton

    companion object {
        const val defaultCode = 0
    }

    init {
        // The layout must be inflated before the view lookups below, or those views
        // would not exist yet.
        inflate(context, R.layout.module_bank_data, this)
        bank_data_bank_editText = findViewById(R.id.bank_data_bank_editText)
        bank_data_agency_editText = findViewById(R.id.bank_data_agency_editText)
        bank_data_account_editText = findViewById(R.id.bank_data_account_editText)
        bank_data_account_digit_editText = findViewById(R.id.bank_data_account_digit_editText)
        bank_data_cpf_editText = findViewById(R.id.bank_data_cpf_editText)
        bank_data_name_editText = findViewById(R.id.bank_data_name_editText)
        bank_data_account_type_radioGroup = findViewById(R.id.bank_data_account_type_radioGroup)
        bank_data_account_type_checking_radioButton = findViewById(R.id.bank_data_account_type_checking_radioButton)
        bank_data_account_type_saving_radioButton = findViewById(R.id.bank_data_account_type_saving_radioButton)

        // Choosing an account type clears the error shown on both options.
        bank_data_account_type_radioGroup.setOnCheckedChangeListener { _, _ ->
            bank_data_account_type_checking_radioButton.error = null
            bank_data_account_type_saving_radioButton.error = null
        }
        // Attaches the watcher built by MaskUtil.insert with CPF_MASK, so every edit of the CPF
        // field passes through it.
        bank_data_cpf_editText.addTextChangedListener(MaskUtil.insert(MaskUtil.CPF_MASK, bank_data_cpf_editText))
    }

    override fun showAccountError() {
        // Error text comes from string resources, so it follows the device locale.
        bank_data_account_editText.error = context.getString(R.string.error_invalid_account)
    }

    override fun showNameError() {
        bank_data_name_editText.error = context.getString(R.string.error_invalid_name)
    }

    override fun showDigitError() {
        bank_data_account_digit_editText.error = context.getString(R.string.error_invalid_digit)
    }

    override fun showAgencyError() {
        bank_data_agency_editText.error = context.getString(R.string.error_invalid_agency)
    }

    override fun showBankError() {
        bank_data_bank_editText.error = context.getString(R.string.error_invalid_bank)
    }

    override fun showCpfError() {
        bank_data_cpf_editText.error = context.getString(R.string.error_invalid_cpf)
    }

    /**
     * Both radio buttons carry the same error because no single option is at fault, and the group
     * listener in init clears them together.
     */
    override fun showAccountTypeError() {
        bank_data_account_type_checking_radioButton.error = context.getString(R.string.error_invalid_account_type)
        bank_data_account_type_saving_radioButton.error = context.getString(R.string.error_invalid_account_type)
    }

    /**
     * Reads each field's text at call time; checkedRadioButtonId is -1 when no account type is
     * chosen, and that id goes to the presenter unchanged.
     */
    fun getBankData(): BankData {

        return presenter.submit(
                bank_data_bank_editText.textString(), bank_data_agency_editText.textString(),
                bank_data_account_editText.textString(), bank_data_account_digit_editText.textString(),
                bank_data_cpf_editText.textString(), bank_data_name_editText.textString(),
                bank_data_account_type_radioGroup.checkedRadioButtonId
        )
    }

    /**
     * Fills the bank field from outside the form and drops any error that showBankError left on
     * it.
     */
    fun setBank(bankName: String) {
        bank_data_bank_editText.setText(bankName)
        bank_data_bank_editText.error = null
    }
}
