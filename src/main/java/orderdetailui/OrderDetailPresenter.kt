package orderdetailui

import com.shoestock.R
import talbetra.com.napps.core.BasePresenter
import talbetra.com.napps.model.api.RestClient
import talbetra.com.napps.model.myorders.OrderDetail
import talbetra.com.napps.model.myorders.OrderDetailResponse
import talbetra.com.napps.model.myorders.OrderPayment
import talbetra.com.napps.model.myorders.OrderProduct
import talbetra.com.napps.model.myorders.OrderShipping
import talbetra.com.napps.model.rma.RmaOrder
import talbetra.com.napps.model.rma.RmaOrderId
import talbetra.com.napps.model.rma.RmaProductRule
import talbetra.com.napps.model.rma.RmaRule
import talbetra.com.napps.model.rma.RmaShippingRule
import utils.RmaTypeTitles

/**
 * Loads one order and lays it out on the view: status and tracking of each delivery, its products,
 * summary, address and payments. The order's return and cancel rules arrive apart (setRmaRule);
 * once both are there, each product gets its cancel or return button.
 */
class OrderDetailPresenter(api: RestClient, view: OrderDetailView) :
    BasePresenter<OrderDetailResponse, OrderDetailView>(api, view) {

    @JvmField
    var rmaRule: RmaRule? = null

    /** The order's first payment, which the change of payment method starts from. */
    @JvmField
    var orderPayment: OrderPayment? = null

    /** The order's only item, while cancelling it cancels the whole order. */
    @JvmField
    var lastItemOrder: RmaOrder? = null

    private var orderCode: String? = null
    private var orderDetail: OrderDetail? = null

    fun setRmaRule(rmaRule: RmaRule?) {
        this.rmaRule = rmaRule
        val detail = orderDetail
        if (rmaRule != null && detail != null) {
            bindRmaButtons(detail, rmaRule)
        }
    }

    fun loadOrder(orderCode: String?) {
        this.orderCode = orderCode
        orderDetail = null
        mView.reset()
        mView.showLoading()
        execute(mApi.getServices()!!.getOrderDetail(orderCode))
    }

    override fun handleResponse(result: OrderDetailResponse?) {
        mView.hideLoading()
        val detail = result?.orderDetail
        if (detail == null) {
            mView.showError()
            return
        }
        orderDetail = detail
        val payments = detail.payments.orEmpty()
        orderPayment = payments.firstOrNull()
        val isInstallment = payments.any { it.installmentsNumber > 1 }
        val context = mView.context

        detail.saleDate?.let { mView.addInfoRow(context.getString(R.string.order_detail_sale_date), it) }
        val shippings = detail.shippings.orEmpty()
        shippings.forEachIndexed { index, shipping ->
            if (index > 0) {
                mView.showDivider()
            }
            val stages = shipping.trackingStages.orEmpty()
            // The tracking view gives each stage its colour, which the status shows.
            if (stages.isNotEmpty()) {
                mView.showTrackingStages(stages, orderCode, detail)
                if (index == 0) {
                    val current = stages.lastOrNull { !it.dateTime.isNullOrEmpty() } ?: stages[0]
                    mView.showStatus(current, shipping.serviceName)
                }
            }
            val products = shipping.products.orEmpty()
            products.forEachIndexed { position, product ->
                mView.addProductView(product, position < products.size - 1, isInstallment)
            }
        }

        mView.showOrderDetail(result)
        result.customer?.address?.let { mView.showAddress(it) }
        mView.showPayments(payments)
        for (payment in payments) {
            val code = payment.bankSlipData?.number
            when (payment.paymentType) {
                "BILLING_SLIP" -> if (code != null) mView.showBilletCode(code)
                "OXXO" -> if (code != null) mView.showOxxoBillet(code, context.getString(R.string.order_detail_oxxo_info))
                "DEPOSIT" -> payment.depositData?.let { mView.showDeposit(it) }
                "CASH_ON_DELIVERY" -> mView.showCashOnDeliveryInfo(context.getString(R.string.order_detail_cash_on_delivery_info))
            }
        }
        // Items sent apart: the footer tells the customer.
        if (shippings.size > 1) {
            mView.showFooter()
        }
        orderCode?.let { mView.checkPaymentStatus(it) }
        rmaRule?.let { bindRmaButtons(detail, it) }
    }

    override fun handleResponseError(errorResult: OrderDetailResponse?) {
        mView.hideLoading()
        mView.showError()
    }

    /**
     * A delivery whose rule allows cancelling gets a cancel button per product (and a per-item
     * cancel for a product of several units); otherwise a product whose rule allows an exchange
     * gets a return button. A product is handled whole when all its units are available.
     */
    private fun bindRmaButtons(detail: OrderDetail, rule: RmaRule) {
        val shippings = detail.shippings.orEmpty()
        val itemCount = shippings.sumOf { shipping -> shipping.products.orEmpty().sumOf { it.quantity } }
        for (shipping in shippings) {
            val shippingRule = rule.shippingsRule?.firstOrNull { it == RmaShippingRule(shipping.deliveryId) } ?: continue
            for (product in shipping.products.orEmpty()) {
                val sku = product.sku ?: continue
                val productRule = shippingRule.products?.firstOrNull { it == RmaProductRule(sku) }
                val wholeProduct = productRule == null || productRule.quantityAvailable >= product.quantity
                if (shippingRule.isAllowCancel) {
                    val rmaOrder = rmaOrder(detail, shipping, product, RmaTypeTitles.TYPE_CANCEL)
                    val lastItem = itemCount == 1
                    if (lastItem) {
                        lastItemOrder = rmaOrder
                    }
                    mView.showCancelButton(sku, rmaOrder, wholeProduct, lastItem)
                    if (product.quantity > 1) {
                        mView.showItemCancelButton(rmaOrder)
                    }
                } else if (productRule != null && productRule.isAllowExchange) {
                    mView.showReturnButton(sku, rmaOrder(detail, shipping, product, RmaTypeTitles.TYPE_RETURN), wholeProduct)
                }
            }
        }
    }

    private fun rmaOrder(detail: OrderDetail, shipping: OrderShipping, product: OrderProduct, type: Int): RmaOrder {
        val orderId = detail.orderId
        return RmaOrder().apply {
            this.orderId = RmaOrderId(orderId?.code ?: orderCode, orderId?.storeId, orderId?.country)
            prodName = product.productName
            prodSku = product.sku
            prodImage = product.images?.defaultImage
            prodQtd = product.quantity
            orderDate = detail.saleDate
            sellerId = shipping.sellerId
            deliveryId = shipping.deliveryId
            products = shipping.products
            this.type = type
        }
    }
}
