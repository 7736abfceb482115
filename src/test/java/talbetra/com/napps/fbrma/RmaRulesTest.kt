/*
 * Plain JVM tests of the bank data form's validation and of how a confirmed account refund becomes
 * an RMA request. Errors records each error BankDataPresenter reports, so a test checks both what
 * submit returns and which fields it flagged, and in what order. The last test feeds the BankData
 * from a valid submit into RmaConfirmationPresenter.buildRma.
 */
package talbetra.com.napps.fbrma

import com.google.gson.Gson
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import talbetra.com.napps.fbrma.rmaaccount.bankdata.BankDataPresenter
import talbetra.com.napps.fbrma.rmaaccount.bankdata.BankDataView
import talbetra.com.napps.fbrma.rmaaccount.model.BankData
import talbetra.com.napps.fbrma.rmaconfirmation.RmaConfirmationPresenter
import talbetra.com.napps.model.myorders.OrderProduct
import talbetra.com.napps.model.rma.RmaOrder
import rmaoptionbase.RmaOptionBaseActivity

class RmaRulesTest {

    private class Errors : BankDataView {
        val shown = mutableListOf<String>()
        override fun showAccountError() { shown += "account" }
        override fun showNameError() { shown += "name" }
        override fun showDigitError() { shown += "digit" }
        override fun showAgencyError() { shown += "agency" }
        override fun showBankError() { shown += "bank" }
        override fun showCpfError() { shown += "cpf" }
        override fun showAccountTypeError() { shown += "type" }
    }

    @Test
    fun anEmptyFormShowsEveryErrorAndGivesNoBankData() {
        val errors = Errors()
        // Arguments go bank, agency, account, digit, cpf, name, then the checked radio button id;
        // -1 is passed for none checked.
        val data = BankDataPresenter(errors).submit("", "", "", "", "", "", -1)
        assertEquals(BankData(), data)
        // An empty form reports all seven fields in a fixed order and returns a BankData equal to
        // a default one.
        assertEquals(listOf("bank", "agency", "account", "digit", "cpf", "name", "type"), errors.shown)
    }

    @Test
    fun aValidFormGivesTheAccountWithItsDigit() {
        val errors = Errors()
        val data = BankDataPresenter(errors).submit("Bank", "0001", "1234", "5", "529.982.247-25", "Ana",
            R.id.bank_data_account_type_saving_radioButton)
        assertTrue(errors.shown.isEmpty())
        // Account number and digit are joined by a hyphen: "1234" and "5" give "1234-5".
        assertEquals("1234-5", data.account)
        // The saving radio button id maps to BankDataPresenter.SAVING.
        assertEquals(BankDataPresenter.SAVING, data.accountType)
    }

    @Test
    fun aCancelSendsTheSelectedProductsWithTheirQuantityAndTheFormsAccountAsTheCustomersOwn() {
        val product = OrderProduct().apply { sku = "SKU-2"; quantity = 2 }
        val bank = BankDataPresenter(Errors()).submit("Bank", "0001", "1234", "5", "529.982.247-25", "Ana",
            R.id.bank_data_account_type_checking_radioButton)
        val rma = RmaConfirmationPresenter.buildRma(RmaOrder(), listOf(product),
            RmaOptionBaseActivity.OPTION_ACCOUNT_REFUND, bank)
        assertEquals("SKU-2", rma.products.single().returnedSku)
        // The product's quantity of 2 is carried over as it is, and its sku becomes returnedSku.
        assertEquals(2, rma.products.single().quantity)
        // Checked on the Gson output, because thirdPartyAccount is only asserted in its serialized
        // form.
        assertTrue(Gson().toJson(rma).contains("\"thirdPartyAccount\":false"))
    }
}
