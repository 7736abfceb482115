/*
 * Checks that one loaded checkout fills the native checkout screen's shipping, payment and summary
 * modules. The activity is fully set up first. A CheckoutResponse parsed by Gson from JSON is then
 * given to the presenter's onCheckoutLoaded, and the views each module built are inspected
 * afterwards.
 */
package talbetra.com.napps.checkout

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shipping.ShippingGroupView
import talbetra.com.napps.checkout.payment.PaymentModule
import talbetra.com.napps.model.checkout.CheckoutResponse
import talbetra.com.napps.splash.AppStartTest

/**
 * The native checkout screen, opened as the app declares it, given a checkout as its presenter
 * receives one from the checkout update call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class CheckoutActivityTest {

    @Test
    fun aLoadedCheckoutFillsTheDeliveryPaymentAndSummaryCards() {
        // setup() runs create, start and resume, so the modules exist before the presenter hands
        // them data.
        val activity = Robolectric.buildActivity(CheckoutActivity_::class.java).setup().get()
        val response = Gson().fromJson(
            """{"address":{"id":"7","streetName":"Rua Um","streetNumber":"10","city":"Sao Paulo"},
               "itemsTotalPrice":{"finalInCents":15000},"freightTotalPrice":{"finalInCents":990},
               "totalPrice":{"finalInCents":15990},
               "payments":[{"method":"CREDIT_CARD"},{"method":"BILLING_SLIP"}],
               "selectedPaymentItem":{"type":"BILLING_SLIP"},
               "sellerFreightItems":[{"seller":{"name":"Loja"},
                   "selectedShipping":{"shippingType":"NORMAL","priceInCents":990},
                   "shippings":[{"shippingType":"NORMAL","priceInCents":990},
                                {"shippingType":"EXPRESS","priceInCents":1990}]}]}""",
            CheckoutResponse::class.java
        )

        activity.getPresenter().onCheckoutLoaded(response, false)

        // The first child of the shipping layout is the group for the only seller; its two options
        // match the two shippings in the JSON.
        val group = activity.shippingModule.shippingModuleLayout.getChildAt(0) as ShippingGroupView
        assertEquals(2, group.optionsContainer.childCount)
        val payments = activity.paymentModule as PaymentModule
        assertEquals(2, payments.paymentOptions.childCount)
        // The chosen option follows selectedPaymentItem (BILLING_SLIP), not the first entry in
        // payments (CREDIT_CARD).
        assertEquals("BILLING_SLIP", payments.selectedOption.payment.method)
        // The summary module keeps the very response it was given, so equals on the parsed object
        // holds.
        assertEquals(response, activity.summaryModule.checkoutResponse)
        assertEquals(3, activity.summaryModule.rowsContainer.childCount)
    }
}
