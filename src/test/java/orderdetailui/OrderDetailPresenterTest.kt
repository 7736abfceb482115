/*
 * Drives OrderDetailPresenter through handleResponse, loadOrder and setRmaRule, with a FakeView
 * that logs each call as a short string and collects the RmaOrder passed to each cancel or return
 * button. Small builders create products, deliveries and responses, and each test compares the
 * whole call sequence. Rules are given both after and before the order, to show that the buttons
 * come out either way. The Robolectric runner supplies the application that the view returns as
 * its context.
 */
package orderdetailui

import android.content.Context
import br.com.talbetra.model.config.StoreConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talbetra.com.napps.model.api.RestClient
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.checkout.Address
import talbetra.com.napps.model.checkout.DepositData
import br.com.talbetra.model.config.TrackingStage
import talbetra.com.napps.model.myorders.OrderDetail
import talbetra.com.napps.model.myorders.OrderDetailResponse
import talbetra.com.napps.model.myorders.OrderPayment
import talbetra.com.napps.model.myorders.OrderProduct
import talbetra.com.napps.model.myorders.OrderShipping
import talbetra.com.napps.model.rma.RmaOrder
import talbetra.com.napps.model.rma.RmaProductRule
import talbetra.com.napps.model.rma.RmaRule
import talbetra.com.napps.model.rma.RmaShippingRule
import talbetra.com.napps.splash.AppStartTest
import utils.RmaTypeTitles

@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class OrderDetailPresenterTest {

    /**
     * Each entry encodes the arguments that matter, such as status:<stage>, product:<sku> and
     * cancel:<sku>:<full cancel>:<last item>.
     */
    private class FakeView : OrderDetailView {
        val calls = mutableListOf<String>()
        /**
         * Filled in the order the buttons are shown, so the type and delivery id of each RmaOrder
         * can be checked.
         */
        val orders = mutableListOf<RmaOrder>()
        override fun showLoading() { calls += "showLoading" }
        override fun hideLoading() { calls += "hideLoading" }
        override fun showNetworkError(numError: Int) { calls += "showNetworkError" }
        override fun getContext(): Context = RuntimeEnvironment.getApplication()
        override fun getStoreConfig(): StoreConfig? = null
        override fun reset() { calls += "reset" }
        override fun showError() { calls += "showError" }
        override fun showStatus(trackingStage: TrackingStage, shippingServiceDetail: String?) { calls += "status:${trackingStage.stage}" }
        override fun showTrackingStages(orderStages: List<TrackingStage>, orderCode: String?, orderDetail: OrderDetail) { calls += "tracking:${orderStages.size}" }
        override fun addProductView(product: OrderProduct?, showDivider: Boolean, isInstallment: Boolean) { calls += "product:${product?.sku}" }
        override fun showDivider() { calls += "divider" }
        override fun addInfoRow(key: String, value: String) { calls += "row:$value" }
        override fun showOrderDetail(orderDetailResponse: OrderDetailResponse) { calls += "summary" }
        override fun showAddress(address: Address) { calls += "address" }
        override fun showPayments(payments: List<OrderPayment>) { calls += "payments:${payments.size}" }
        override fun showBilletCode(billetCode: String) { calls += "billet:$billetCode" }
        override fun showOxxoBillet(billetCode: String, oxxoPaymentInfo: String) { calls += "oxxo:$billetCode" }
        override fun showDeposit(depositData: DepositData) { calls += "deposit" }
        override fun showCashOnDeliveryInfo(cashOnDeliveryInfo: String) { calls += "cashOnDelivery" }
        override fun showFooter() { calls += "footer" }
        override fun checkPaymentStatus(orderCode: String) { calls += "checkPayment:$orderCode" }
        override fun showCancelButton(sku: String, rmaOrder: RmaOrder, isFullProductCancel: Boolean, lastItem: Boolean) {
            calls += "cancel:$sku:$isFullProductCancel:$lastItem"; orders += rmaOrder
        }
        override fun showItemCancelButton(rmaOrder: RmaOrder) { calls += "cancelItem:${rmaOrder.prodSku}" }
        override fun showReturnButton(sku: String, rmaOrder: RmaOrder?, isFullProductReturn: Boolean) {
            // A null rmaOrder fails the test here.
            calls += "return:$sku:$isFullProductReturn"; orders += rmaOrder!!
        }
    }

    private fun product(sku: String, quantity: Int) = OrderProduct().apply { this.sku = sku; this.quantity = quantity }

    private fun shipping(deliveryId: String, vararg products: OrderProduct) = OrderShipping().apply {
        this.deliveryId = deliveryId
        this.products = products.toList()
    }

    private fun response(vararg shippings: OrderShipping) = OrderDetailResponse().apply {
        // Deliveries keep the order they are given in.
        orderDetail = OrderDetail().apply { this.shippings = arrayListOf(*shippings) }
    }

    @Test
    fun deliveriesShowTheirTrackingStatusAndProductsWithAFooterForSeveralDeliveries() {
        val view = FakeView()
        // Only the first two stages have a dateTime. The status shown is SHIPPED, the last of
        // those stages.
        val first = shipping("D1", product("A", 1), product("B", 1)).apply {
            trackingStages = listOf(
                TrackingStage("CREATED", null, null).apply { dateTime = "2026-01-01" },
                TrackingStage("SHIPPED", null, null).apply { dateTime = "2026-01-02" },
                TrackingStage("DELIVERED", null, null)
            )
        }

        OrderDetailPresenter(RestClient(), view).handleResponse(response(first, shipping("D2", product("C", 1))))

        // Only the first delivery has stages, so tracking appears once. A divider separates the
        // two deliveries' products, and the footer closes the list.
        assertEquals(
            listOf("hideLoading", "tracking:3", "status:SHIPPED", "product:A", "product:B", "divider", "product:C",
                "summary", "payments:0", "footer"),
            view.calls
        )
    }

    @Test
    fun aPaymentSlipShowsItsCodeAndTheOrderAsksForItsPaymentStatus() {
        val view = FakeView()
        // This test calls loadOrder, so the presenter gets the app's RestClient_ instance instead
        // of a bare RestClient.
        val presenter = OrderDetailPresenter(RestClient_.getInstance_(RuntimeEnvironment.getApplication()), view)
        val slip = OrderPayment().apply {
            paymentType = "BILLING_SLIP"
            bankSlipData = talbetra.com.napps.model.checkout.BankSlipData().apply { number = "2379 0001" }
        }
        presenter.loadOrder("P-9")
        // loadOrder keeps P-9 as the order code. The calls are cleared so only handleResponse's
        // calls are compared.
        view.calls.clear()

        presenter.handleResponse(response().apply { orderDetail.payments = arrayListOf(slip) })

        // The order code in checkPayment comes from loadOrder, since the response itself carries
        // no code.
        assertEquals(listOf("hideLoading", "summary", "payments:1", "billet:2379 0001", "checkPayment:P-9"), view.calls)
        // The bank slip payment is kept on the presenter.
        assertEquals(slip, presenter.orderPayment)
    }

    @Test
    fun rulesArrivingAfterTheOrderOfferCancelInCancellableDeliveriesAndReturnForExchangeableProducts() {
        val view = FakeView()
        val presenter = OrderDetailPresenter(RestClient(), view)
        presenter.handleResponse(response(shipping("D1", product("A", 2)), shipping("D2", product("B", 1), product("C", 1))))
        // The order arrives first, and its calls are cleared so only the calls caused by the rules
        // are compared.
        view.calls.clear()

        presenter.setRmaRule(RmaRule().apply {
            shippingsRule = listOf(
                RmaShippingRule("D1").apply { isAllowCancel = true; products = listOf(RmaProductRule("A").apply { quantityAvailable = 1 }) },
                RmaShippingRule("D2").apply { products = listOf(RmaProductRule("B").apply { isAllowExchange = true; quantityAvailable = 1 }) }
            )
        })

        // D1 allows cancelling, but only 1 of A's 2 units is available, so the cancel is neither
        // full nor the last item, and an item cancel is added. In D2, B allows exchange with 1 of
        // its 1 unit, so its return is full. C has no rule and gets no button.
        assertEquals(listOf("cancel:A:false:false", "cancelItem:A", "return:B:true"), view.calls)
        assertEquals(listOf(RmaTypeTitles.TYPE_CANCEL, RmaTypeTitles.TYPE_RETURN), view.orders.map { it.type })
        // The return's RmaOrder carries the id of B's delivery.
        assertEquals("D2", view.orders[1].deliveryId)
    }

    @Test
    fun cancellingTheOnlyItemIsCancellingTheWholeOrder() {
        val view = FakeView()
        val presenter = OrderDetailPresenter(RestClient(), view)
        presenter.setRmaRule(RmaRule().apply { shippingsRule = listOf(RmaShippingRule("D1").apply { isAllowCancel = true }) })

        // Here the rules come first. A single delivery with one product of quantity 1 makes the
        // cancel both full and the last item, and the order is kept as lastItemOrder.
        presenter.handleResponse(response(shipping("D1", product("A", 1))))

        assertEquals("cancel:A:true:true", view.calls.last())
        assertNotNull(presenter.lastItemOrder)
    }

    @Test
    fun anOrderMissingFromTheAnswerOrAFailedLoadShowsTheError() {
        val view = FakeView()
        val presenter = OrderDetailPresenter(RestClient(), view)

        presenter.handleResponse(OrderDetailResponse())
        // A response with no order detail and a null error each end the loading and then show the
        // error.
        presenter.handleResponseError(null)

        assertEquals(listOf("hideLoading", "showError", "hideLoading", "showError"), view.calls)
    }
}
