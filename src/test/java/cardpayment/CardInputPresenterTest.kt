/*
 * Checks CardInputPresenter's card validation and its feedback while typing, under Robolectric. A
 * view fake records field errors by key and logs flag and spacing calls in order. A hand-built
 * RangeBin supplies full-number patterns, prefix patterns for typing and a bin range. validate
 * returns whether every field passed, sets fieldsValid to match and reports each failure through
 * the view.
 */
package cardpayment

import android.content.Context
import br.com.talbetra.model.config.StoreConfig
import br.com.talbetra.remoteconfig.model.RangeBin
import com.google.gson.Gson
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talbetra.com.napps.model.checkout.CheckoutResponse
import talbetra.com.napps.model.checkout.CreditCard
import talbetra.com.napps.model.checkout.Installment
import talbetra.com.napps.model.checkout.schedule.PaymentCheckout
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.model.simulateInstallment.Bank
import talbetra.com.napps.splash.AppStartTest
import util.StoresSuccessConsumer

@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class CardInputPresenterTest {

    /**
     * errors is keyed by the field names the presenter reports. Store config, prefs, voucher and
     * gift are all null, so validation runs without store data.
     */
    private class FakeView : CardPaymentView {
        val errors = mutableMapOf<String, String>()
        val calls = mutableListOf<String>()
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showNetworkError(numError: Int) {}
        override fun getContext(): Context = RuntimeEnvironment.getApplication()
        override fun getStoreConfig(): StoreConfig? = null
        override fun showLegalMessage(message: String) {}
        override fun setupInstallmentSpinner() {}
        override fun setInstallmentError(error: String) { errors["installment"] = error }
        override fun setBankError(error: String) { errors["bank"] = error }
        override fun processPayment() {}
        override fun getPrefs(): Prefs_? = null
        override fun getVoucher(): PaymentCheckout? = null
        override fun getGift(): PaymentCheckout? = null
        override fun showBanks(bankNames: List<String>, banks: List<Bank>, lastPosSelected: Int) {}
        override fun showInstallments(installments: List<String>, list: List<Installment>, lastPosSelected: Int) {}
        override fun showPromo(total: Int, quantity: Int) {}
        override fun hidePromo() {}
        override fun showCardFlag(res: Int) { calls += "flag:$res" }
        override fun hideCardFlag() { calls += "noFlag" }
        override fun insertSpace(pos: Int) { calls += "space:$pos" }
        override fun fillCardData(card: CreditCard) {}
        override fun setCvv(value: String) {}
        override fun setDocumentNumber(value: String) {}
        override fun showFieldError(key: String, value: String) { errors[key] = value }
        override fun setCheckoutResponse(checkoutResponse: CheckoutResponse) {}
    }

    /**
     * The first five strings are full-number patterns: 16 digits starting with 4, 16 starting 51
     * to 55, 15 starting 34 or 37, and two others. The blank strings match no brand, the five
     * short patterns are the prefixes checked while typing, and the nested list is one bin range,
     * 506699 to 506778.
     */
    private val rangeBin = RangeBin(
        emptyList(), "^4\\d{15}$", "^5[1-5]\\d{14}$", "^3[47]\\d{13}$", "^3(0[0-5]|[68])\\d{11}$", "^606282\\d{10}$",
        "", "", "", "", "", "", "",
        "^4", "^5[1-5]", "^3[47]", "^3(0[0-5]|[68])", "^606282",
        arrayListOf(arrayListOf(506699, 506778))
    )
    private val view = FakeView()
    /**
     * JUnit builds a new test instance for each test, so view.errors and view.calls start empty
     * every time.
     */
    private val presenter = CardInputPresenter(null, view, StoresSuccessConsumer(Gson()))
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun aWellFormedCardPasses() {
        // Spaces grouping the number are ignored, and installment position 0 counts as a choice.
        val valid = presenter.validate("4111 1111 1111 1111", "Ana Silva", "123", "12/99", 0, -99999, emptyList(), rangeBin)

        assertTrue(valid)
        assertTrue(presenter.fieldsValid)
        assertEquals(emptyMap<String, String>(), view.errors)
    }

    @Test
    fun aWrongCheckDigitAnEmptyHolderAndAShortCvvAreEachFlagged() {
        // One call reports all three failures instead of stopping at the first. The changed last
        // digit breaks the card number's check digit, a blank holder counts as empty, and two
        // digits is too short for this card's cvv.
        val valid = presenter.validate("4111 1111 1111 1112", " ", "12", "12/99", 0, -99999, emptyList(), rangeBin)

        assertFalse(valid)
        assertFalse(presenter.fieldsValid)
        assertEquals(context.getString(R.string.card_invalid_number), view.errors["cardNumber"])
        assertEquals(context.getString(R.string.error_invalid_name), view.errors["cardName"])
        assertEquals(context.getString(R.string.error_invalid_field), view.errors["cardCVV"])
    }

    @Test
    fun americanExpressTakesAFourDigitCvv() {
        // The number matches the 15-digit pattern starting 34 or 37, so a three-digit cvv is its
        // only error and four digits pass.
        assertFalse(presenter.validate("3782 822463 10005", "Ana Silva", "123", "12/99", 0, -99999, emptyList(), rangeBin))
        assertTrue(view.errors.keys == setOf("cardCVV"))

        view.errors.clear()
        assertTrue(presenter.validate("3782 822463 10005", "Ana Silva", "1234", "12/99", 0, -99999, emptyList(), rangeBin))
    }

    @Test
    fun aPastOrMalformedExpiryAndNoInstallmentAreFlagged() {
        // 01/20 is already past and 13/99 has no month 13; installment position -1 is the case of
        // nothing chosen.
        assertFalse(presenter.validate("4111111111111111", "Ana Silva", "123", "01/20", -1, -99999, emptyList(), rangeBin))
        assertEquals(setOf("cardExpiration", "installment"), view.errors.keys)

        view.errors.clear()
        assertFalse(presenter.validate("4111111111111111", "Ana Silva", "123", "13/99", 0, -99999, emptyList(), rangeBin))
        assertEquals(setOf("cardExpiration"), view.errors.keys)
    }

    @Test
    fun aCardOfNoKnownBrandOrWithoutRulesIsInvalid() {
        // A number matching no pattern fails, and so does a well-formed number when no RangeBin is
        // given.
        assertFalse(presenter.isValidCardNumber("9111111111111111", emptyList(), rangeBin))
        assertFalse(presenter.isValidCardNumber("4111111111111111", emptyList(), null))
    }

    @Test
    fun typingShowsTheBrandFlagAndSpacesTheDigitsInFours() {
        // 41111 matches the prefix for 4 and shows the visa flag, with a space after the fourth
        // digit. 5066991 falls inside the bin range and shows the elo flag, yet records no space
        // call. 9 matches nothing, so the flag is hidden.
        presenter.onNumberChanged("41111", emptyList(), rangeBin)
        presenter.onNumberChanged("5066991", emptyList(), rangeBin)
        presenter.onNumberChanged("9", emptyList(), rangeBin)

        assertEquals(
            listOf("flag:${R.drawable.visa}", "space:4", "flag:${R.drawable.elo}", "noFlag"),
            view.calls
        )
    }
}
