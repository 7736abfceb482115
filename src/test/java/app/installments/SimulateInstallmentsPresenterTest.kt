/*
 * Tests SimulateInstallmentsPresenter with a real RestClient and promo use case, but with a
 * FakeView that records each view call in order as a string, so each test asserts the exact call
 * sequence. Bank lists are built from JSON with Gson. Prompt texts come from the app's string
 * resources. Besides the empty-sku case, the tests call handleResponse or handleResponseError, or
 * set banks, in place of loadInstallments.
 */
package app.installments

import android.content.Context
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoDiscount
import br.com.talbetra.feature_payment_promo.usecase.GetPaymentPromoForSimulatedInstallmentsUseCaseImpl
import br.com.talbetra.model.config.StoreConfig
import br.com.talbetra.model.simulateinstallment.Bank
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talbetra.com.napps.model.api.RestClient
import talbetra.com.napps.splash.AppStartTest

/** The installments presenter's rules: when it asks, how it offers banks, and what a chosen bank lists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class SimulateInstallmentsPresenterTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Only the calls these rules check are recorded; the others do nothing, and getStoreConfig
     * returns null.
     */
    private inner class FakeView : SimulateInstallmentsView {
        val calls = mutableListOf<String>()
        override fun showInstallment(installment: String) {}
        override fun close() { calls += "close" }
        override fun showInstallmentWithPromo(installment: String, paymentPromo: PaymentPromoDiscount) {}
        override fun showBanks(bankNames: List<String>) { calls += "banks $bankNames" }
        override fun autoSelectBank() { calls += "autoSelectBank" }
        override fun showTitle(bankName: String?, flagName: String) {}
        override fun showOps() { calls += "ops" }
        override fun showFlags(flagCardNames: List<String>) { calls += "flags $flagCardNames" }
        override fun clearResults() { calls += "clear" }
        override fun showLoading() { calls += "loading" }
        override fun hideLoading() { calls += "hideLoading" }
        override fun showNetworkError(numError: Int) {}
        override fun getContext(): Context = app
        override fun getStoreConfig(): StoreConfig? = null
    }

    private val view = FakeView()
    private val presenter = SimulateInstallmentsPresenter(RestClient(), view, GetPaymentPromoForSimulatedInstallmentsUseCaseImpl())
    private val bankPrompt = app.getString(R.string.simulate_installments_select_bank)
    private val flagPrompt = app.getString(R.string.simulate_installments_select_flag)

    private fun banks(json: String): List<Bank> = Gson().fromJson(json, object : TypeToken<ArrayList<Bank>>() {}.type)

    @Test
    fun `without a sku the screen closes and nothing is asked`() {
        // An empty sku yields close and nothing before it, not even loading.
        presenter.loadInstallments("", "7", 19990)
        assertEquals(listOf("close"), view.calls)
    }

    @Test
    fun `a single bank is chosen by itself`() {
        // With one bank there is no prompt: the view is told to select it itself.
        presenter.handleResponse(banks("""[{"bank":"Banco Um","items":[{"name":"Visa"}]}]"""))
        assertEquals(listOf("hideLoading", "autoSelectBank"), view.calls)
    }

    @Test
    fun `several banks are offered after a prompt, with only the prompt for flags`() {
        // Banks are listed after the prompt in reply order, and the flags hold only their prompt
        // until a bank is picked; the second bank's JSON uses "name", yet the expected list still
        // shows Banco Dois.
        presenter.handleResponse(banks("""[{"bank":"Banco Um","items":[]},{"name":"Banco Dois","items":[]}]"""))
        assertEquals(listOf("hideLoading", "flags [$flagPrompt]", "banks [$bankPrompt, Banco Um, Banco Dois]"), view.calls)
    }

    @Test
    fun `a chosen bank lists its flags after a prompt, and the prompt position lists nothing`() {
        presenter.banks = banks("""[{"bank":"Banco Um","items":[{"name":"Visa"},{"name":"Elo"}]},{"bank":"Banco Dois","items":[{"name":"Amex"}]}]""")
        // Position 0 is the prompt, so nothing is recorded.
        presenter.onBankSelected(0)
        assertEquals(emptyList<String>(), view.calls)
        // Position 2 is Banco Dois, one past its list index because the prompt comes first: old
        // results are cleared, then its Amex follows the flag prompt.
        presenter.onBankSelected(2)
        assertEquals(listOf("clear", "flags [$flagPrompt, Amex]"), view.calls)
    }

    @Test
    fun `a failed request shows the error state`() {
        // A null error still hides the loading state and shows the error view.
        presenter.handleResponseError(null)
        assertEquals(listOf("hideLoading", "ops"), view.calls)
    }
}
