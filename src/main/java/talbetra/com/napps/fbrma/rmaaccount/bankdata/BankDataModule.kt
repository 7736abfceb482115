package talbetra.com.napps.fbrma.rmaaccount.bankdata

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import br.com.talbetra.uicomponents.text.MaskUtil

import com.shoestock.R

import kotlinx.android.synthetic.main.module_bank_data.view.*

import talbetra.com.napps.core.textString
import talbetra.com.napps.fbrma.rmaaccount.model.BankData

import q.LazyFactory

import wh.AccountTypeCheckedChangeListener
import wh.BankDataPresenter
import wh.DistrictsSuccessConsumer
import wh.StatesErrorConsumer
import wh.StatesSchedulerTransformer

import yp.KoinAccess

class BankDataModule(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0), StatesSchedulerTransformer, KoinAccess {

    private val presenter: BankDataPresenter by LazyFactory.create(DistrictsSuccessConsumer(getKoin(), null, currentScope(), StatesErrorConsumer(this)))

    companion object {
        const val defaultCode = 0
    }

    init {
        // The layout must be inflated before the synthetic view lookups below, or those views
        // would not exist yet.
        inflate(context, R.layout.module_bank_data, this)

        bank_data_account_type_radioGroup.setOnCheckedChangeListener(AccountTypeCheckedChangeListener(this))
        // The CPF mask reformats the text as the user types, so getBankData passes the masked text
        // on.
        bank_data_cpf_editText.addTextChangedListener(MaskUtil.insert(MaskUtil.CPF_MASK, bank_data_cpf_editText))
    }

    override fun showAccountError() {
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
     * The error goes on both radio buttons because it concerns the choice between them, not either
     * option alone.
     */
    override fun showAccountTypeError() {
        bank_data_account_type_checking_radioButton.error = context.getString(R.string.error_invalid_account_type)
        bank_data_account_type_saving_radioButton.error = context.getString(R.string.error_invalid_account_type)
    }

    /**
     * The presenter validates the fields and may call the show*Error methods. The account type
     * goes in as the checked radio id, which is -1 when none is selected.
     */
    fun getBankData(): BankData {

        return presenter.submit(
                bank_data_bank_editText.textString(), bank_data_agency_editText.textString(),
                bank_data_account_editText.textString(), bank_data_account_digit_editText.textString(),
                bank_data_cpf_editText.textString(), bank_data_name_editText.textString(),
                bank_data_account_type_radioGroup.checkedRadioButtonId
        )
    }

    fun setBank(bankName: String) {
        bank_data_bank_editText.setText(bankName)
        // Picking a bank clears any earlier bank error left on this field.
        bank_data_bank_editText.error = null
    }
}
