/*
 * Feeds StoresMapper.handleResponse checkout responses whose coupon is valid or invalid. A fake
 * CheckoutCouponView records each callback as a string, so each test compares the exact sequence
 * of view calls the presenter makes. The presenter is built with a null first argument, Gson and a
 * StoresSuccessConsumer, and only the response path is exercised.
 */
package couponpresenter

import android.content.Context
import br.com.talbetra.model.config.StoreConfig
import com.google.gson.Gson
import common.CurrencyFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import talbetra.com.napps.model.checkout.CheckoutResponse
import talbetra.com.napps.model.checkout.Coupon
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.network.api.model.request.Message
import util.StoresSuccessConsumer

class StoresMapperTest {

    /**
     * Each recording callback appends its name and key arguments to calls. The getters return null
     * and record nothing.
     */
    private class FakeView : CheckoutCouponView {
        val calls = mutableListOf<String>()

        override fun saveCouponTemp(couponTemp: Coupon) { calls += "saveCouponTemp ${couponTemp.code}" }
        override fun onCouponApplied(message: String) { calls += "onCouponApplied $message" }
        override fun removeDiscount(key: String) { calls += "removeDiscount $key" }
        override fun addDiscount(name: String, discount: String, key: String) { calls += "addDiscount $name $discount $key" }
        override fun onCheckoutUpdated(checkoutResponse: CheckoutResponse, resetPayment: Boolean) { calls += "onCheckoutUpdated $resetPayment" }
        override fun onCouponError(errorMessage: String) { calls += "onCouponError $errorMessage" }
        override fun getGift() = null
        override fun getVoucher() = null
        override fun getPrefs(): Prefs_? = null
        override fun showLoading() { calls += "showLoading" }
        override fun hideLoading() { calls += "hideLoading" }
        override fun showNetworkError(numError: Int) { calls += "showNetworkError" }
        override fun getContext(): Context? = null
        override fun getStoreConfig(): StoreConfig? = null
    }

    private val view = FakeView()
    /**
     * JUnit builds a new test instance for each test, so view and presenter are new and calls
     * starts empty every time.
     */
    private val presenter = StoresMapper(null, view, Gson(), StoresSuccessConsumer(Gson()))

    /**
     * Builds a response whose coupon PROMO10 carries the given validity and message, with a total
     * discount of 1000 cents.
     */
    private fun checkout(valid: Boolean, message: String) = CheckoutResponse().apply {
        coupon = Coupon("PROMO10").apply {
            isValid = valid
            setMessage(Message(message = message))
        }
        totalDiscountInCents = 1000
    }

    @Test
    fun aValidCouponIsKeptShownAsADiscountAndResetsThePayments() {
        presenter.handleResponse(checkout(true, "Cupom aplicado"))

        // For a valid coupon the order is fixed: save the coupon, show its message, add a discount
        // row keyed "coupon" holding the 1000 cents formatted by CurrencyFormatter, then update
        // the checkout with resetPayment true.
        assertEquals(
            listOf(
                "saveCouponTemp PROMO10",
                "onCouponApplied Cupom aplicado",
                "addDiscount PROMO10 ${CurrencyFormatter.format(1000)} coupon",
                "onCheckoutUpdated true"
            ),
            view.calls
        )
    }

    @Test
    fun anInvalidCouponStopsTheLoadingAndShowsItsMessage() {
        presenter.handleResponse(checkout(false, "Cupom expirado"))

        // An invalid coupon ends the loading before its own message is shown as the error. Nothing
        // is saved and no discount is added.
        assertEquals(listOf("hideLoading", "onCouponError Cupom expirado"), view.calls)
    }
}
