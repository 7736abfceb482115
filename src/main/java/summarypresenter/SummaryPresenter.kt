package summarypresenter

import com.shoestock.R
import common.CurrencyFormatter
import summary.SummaryView
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.model.checkout.CheckoutResponse
import talbetra.com.napps.model.myorders.OrderDetail
import talbetra.com.napps.model.myorders.OrderShipping

/**
 * Lays out an order's values on the summary. All amounts are in cents.
 */
class SummaryPresenter(@JvmField val view: SummaryView) {

    /**
     * Subtotal, then the discount and gift card (when above zero) taken off, the shipping of all
     * deliveries (free when zero) and the total: products - discount + shipping - gift card.
     */
    fun bindValues(productsInCents: Int, discountInCents: Int, giftCardInCents: Int, shippings: List<OrderShipping>?) {
        val context = view.context
        val freightInCents = shippings.orEmpty().sumOf { it.freightPriceInCents }
        view.addRow(context.getString(R.string.summary_subtotal), CurrencyFormatter.format(productsInCents), false)
        if (discountInCents > 0) {
            view.addRow(context.getString(R.string.summary_discount), "- " + CurrencyFormatter.format(discountInCents), false)
        }
        view.addRow(
            context.getString(R.string.summary_freight),
            if (freightInCents > 0) CurrencyFormatter.format(freightInCents) else context.getString(R.string.shipping_label_free_freight),
            false
        )
        if (giftCardInCents > 0) {
            view.addRow(context.getString(R.string.summary_gift_card), "- " + CurrencyFormatter.format(giftCardInCents), false)
        }
        val totalInCents = productsInCents - discountInCents + freightInCents - giftCardInCents
        view.addRow(context.getString(R.string.summary_total), CurrencyFormatter.format(totalInCents), true)
    }

    /**
     * A checkout's subtotal, its discount (when above zero), its shipping (free when zero) and the
     * total the checkout gives.
     */
    fun bindCheckout(response: CheckoutResponse) {
        val context = view.context
        val freightInCents = response.freightTotalPrice?.finalInCents ?: 0
        view.addRow(context.getString(R.string.summary_subtotal), CurrencyFormatter.format(response.itemsTotalPrice?.finalInCents ?: 0), false)
        if (response.totalDiscountInCents > 0) {
            view.addRow(context.getString(R.string.summary_discount), "- " + CurrencyFormatter.format(response.totalDiscountInCents), false)
        }
        view.addRow(
            context.getString(R.string.summary_freight),
            if (freightInCents > 0) CurrencyFormatter.format(freightInCents) else context.getString(R.string.shipping_label_free_freight),
            false
        )
        view.addRow(context.getString(R.string.summary_total), CurrencyFormatter.format(response.totalPrice?.finalInCents ?: 0), true)
    }

    /**
     * The store's Multiplus toggle: reward points are shown only while it is on.
     */
    fun isMultiplusEnabled(): Boolean =
        CustomApplication.getInstance().storeConfig?.configuration?.app?.toggle?.toggleAndroid?.multiplus?.isEnabled == true

    /**
     * A card payment in installments shows how many and of what value.
     */
    fun bindPaymentInfo(orderDetail: OrderDetail) {
        val payment = orderDetail.payments.orEmpty()
            .firstOrNull { it.paymentType == "CREDIT_CARD" && it.installmentsNumber > 1 } ?: return
        val context = view.context
        view.addRow(
            context.getString(R.string.payment_credit_card_title),
            context.resources.getQuantityString(
                R.plurals.payment_amount, payment.installmentsNumber,
                payment.installmentsNumber, CurrencyFormatter.format(payment.installmentValueInCents)
            ),
            false
        )
    }

    /**
     * The header tells the latest date a delivery of the order is due by.
     */
    fun bindShippingInfo(orderDetail: OrderDetail) {
        val date = orderDetail.shippings.orEmpty().mapNotNull { it.deliveryDateMax }.maxOrNull() ?: return
        view.showHeader(view.context.getString(R.string.order_detail_delivery_date, date))
    }
}
