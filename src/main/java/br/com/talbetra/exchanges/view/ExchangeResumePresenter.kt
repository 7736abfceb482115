/*
 * Turns a RequestExchange into rows on the view, choosing one add call per refund entry or
 * exchanged product from the request's refund option. The presenter keeps no state beyond its
 * view, so every call only appends rows, and the view's bind clears old rows before calling
 * handleRequestExchange.
 */
package br.com.talbetra.exchanges.view

import br.com.talbetra.exchanges.domain.model.ExchangeProduct
import br.com.talbetra.exchanges.domain.model.RefundInformation
import br.com.talbetra.exchanges.domain.model.RequestExchange

internal class ExchangeResumePresenter(
    private val view: ExchangeResumeContract.View
): ExchangeResumeContract.Interaction {

    override fun handleRequestExchange(request: RequestExchange) {
        // A refund option other than these four strings matches no branch, so nothing is added.
        when (request.refundOption) {
            "CARD_REFUND" -> cardRefund(request.refundsInformation)
            "ACCOUNT_REFUND" -> accountRefund(request.refundsInformation)
            "VOUCHER" -> voucherRefund(request.refundsInformation, request.tracking.lastStage.type)
            "NONE" -> productRefund(request.exchangePriceInCents, request.exchangeProducts, request.tracking.deliveryTrackingURL)
        }
    }

    override fun accountRefund(refundsInformation: List<RefundInformation>) {
        refundsInformation.forEach {
            view.addAccountRefund(it.refundOption, it.valueInCents)
        }
    }

    override fun cardRefund(refundsInformation: List<RefundInformation>) {
        refundsInformation.forEach {
            view.addCardRefund(it.brand, it.lastFourDigits, it.valueInCents)
        }
    }

    /**
     * Every product row gets the same exchange-wide priceInCents and url; an empty product list
     * adds no rows.
     */
    override fun productRefund(priceInCents: Int, exchangeProducts: List<ExchangeProduct>, url: String) =
            exchangeProducts.forEach {
                view.addProductRefund(it.product, priceInCents, url)
            }

    /**
     * Voucher entries reuse the account row, passing the tracking's last stage type so the view
     * can decide whether to show its voucher button.
     */
    private fun voucherRefund(refundsInformation: List<RefundInformation>, lastStage: String) {
        refundsInformation.forEach {
            view.addAccountRefund(it.refundOption, it.valueInCents, lastStage)
        }
    }

}
