/*
 * Checks the card-value rule that CardFormPresenter applies when an order is paid with two cards,
 * measured against an order total stored in the Koin-provided PaymentRepository. The presenter
 * comes from Koin with a view fake whose methods do nothing, so only the field errors that
 * validate returns are observed.
 */
package cardform

import cardstate.CardFormState
import com.google.gson.Gson
import creditcard.CreditCardData
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.PaymentRepository
import talbetra.com.napps.model.checkout.CheckoutResponse
import talbetra.com.napps.splash.AppStartTest

@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class CardFormPresenterTest {

    private class FakeView : CardFormView {
        override fun hideCardFlag() {}
        override fun focusCardNumber() {}
        override fun showFirstCardWarning(warning: String) {}
        override fun showCardFlag(drawableId: Int) {}
        override fun showPromoDiscount(priceDiscount: Int, installments: Int) {}
        override fun hidePromoDiscount() {}
        override fun renderState(viewState: CardFormState) {}
        override fun goBack() {}
        override fun setInstallments(installments: List<Installment>) {}
        override fun setInstallmentSelected(position: Int) {}
        override fun setPaymentValueAmount(value: Int) {}
        override fun showError() {}
        override fun setError(fieldErrors: List<FieldError>) {}
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showSecondCardMessage(missingPrice: Int, warning: String) {}
    }

    /**
     * Calls differ only in valueInCents, so any change in the cardValue error comes from the
     * amount alone.
     */
    private fun card(valueInCents: Int) =
        CreditCardData("4111111111111111", "Ana Silva", "123", "CARD_1", "12/99", 1, valueInCents, 5000, false)

    @Test
    fun theFirstOfTwoCardsMustPayMoreThanZeroAndLessThanTheOrderTotal() {
        // Saved first, so validate compares against a total of 10000 cents; the JSON sets only
        // totalPrice.finalInCents.
        KoinJavaComponent.get<PaymentRepository>(PaymentRepository::class.java)
            .saveCheckoutResponse(Gson().fromJson("""{"totalPrice": {"finalInCents": 10000}}""", CheckoutResponse::class.java))
        val presenter = KoinJavaComponent.get<CardFormPresenter>(CardFormPresenter::class.java, null) { parametersOf(FakeView()) }

        // With the second argument true, 10000 (the whole total) and 0 are both refused and 4000
        // passes; with false, even the full total raises no cardValue error.
        assertTrue(presenter.validate(card(10000), true).any { it.field == "cardValue" })
        assertTrue(presenter.validate(card(0), true).any { it.field == "cardValue" })
        assertFalse(presenter.validate(card(4000), true).any { it.field == "cardValue" })
        assertFalse(presenter.validate(card(10000), false).any { it.field == "cardValue" })
    }
}
