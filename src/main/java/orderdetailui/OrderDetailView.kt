/*
 * Declares the calls that fill the order detail screen: status and tracking stages, product and
 * info rows, address, payments with their method-specific instructions (billet code, OXXO billet,
 * deposit, cash on delivery), a footer, and cancel or return buttons. @JvmSuppressWildcards keeps
 * Java implementers' signatures as List<TrackingStage> and List<OrderPayment> rather than wildcard
 * types.
 */
package orderdetailui

import talbetra.com.napps.core.BaseContract
import talbetra.com.napps.model.checkout.Address
import talbetra.com.napps.model.checkout.DepositData
import br.com.talbetra.model.config.TrackingStage
import talbetra.com.napps.model.myorders.OrderDetail
import talbetra.com.napps.model.myorders.OrderDetailResponse
import talbetra.com.napps.model.myorders.OrderPayment
import talbetra.com.napps.model.myorders.OrderProduct
import talbetra.com.napps.model.rma.RmaOrder

/**
 * The order detail screen as its presenter drives it.
 */
@JvmSuppressWildcards
interface OrderDetailView : BaseContract.BaseView {
    fun reset()
    fun showError()
    fun showStatus(trackingStage: TrackingStage, shippingServiceDetail: String?)
    fun showTrackingStages(orderStages: List<TrackingStage>, orderCode: String?, orderDetail: OrderDetail)
    /**
     * product may be null, so implementations must accept a null product.
     */
    fun addProductView(product: OrderProduct?, showDivider: Boolean, isInstallment: Boolean)
    fun showDivider()
    fun addInfoRow(key: String, value: String)
    fun showOrderDetail(orderDetailResponse: OrderDetailResponse)
    fun showAddress(address: Address)
    fun showPayments(payments: List<OrderPayment>)
    fun showBilletCode(billetCode: String)
    fun showOxxoBillet(billetCode: String, oxxoPaymentInfo: String)
    fun showDeposit(depositData: DepositData)
    fun showCashOnDeliveryInfo(cashOnDeliveryInfo: String)
    fun showFooter()
    fun checkPaymentStatus(orderCode: String)
    fun showCancelButton(sku: String, rmaOrder: RmaOrder, isFullProductCancel: Boolean, lastItem: Boolean)
    fun showItemCancelButton(rmaOrder: RmaOrder)
    /**
     * rmaOrder may be null here, unlike showCancelButton, where it is required.
     */
    fun showReturnButton(sku: String, rmaOrder: RmaOrder?, isFullProductReturn: Boolean)
}
