package br.com.talbetra.exchanges.view

import android.content.Context
import br.com.talbetra.exchanges.domain.model.ExchangeProduct
import br.com.talbetra.exchanges.domain.model.Product
import br.com.talbetra.exchanges.domain.model.RefundInformation
import br.com.talbetra.exchanges.domain.model.RequestExchange

/**
 * Contract between the exchange resume view and its presenter
 */
interface ExchangeResumeContract {

    interface View {

        fun getContext(): Context

        /**
         * Amounts are in cents. With the default empty lastStage, no voucher button is shown.
         */
        fun addAccountRefund(refundOption: String, valueInCents: Int, lastStage: String = "")

        fun addCardRefund(brand: String, lastFourDigits: String, valueInCents: Int)

        /**
         * The presenter passes the same exchange total to every product of a request.
         */
        fun addProductRefund(product: Product, priceInCents: Int, url: String)
    }

    interface Interaction {

        /**
         * Updates the information from the [RequestExchange] domain to bind the information into the view
         */
        fun handleRequestExchange(request: RequestExchange)

        fun accountRefund(refundsInformation: List<RefundInformation>)

        fun cardRefund(refundsInformation: List<RefundInformation>)

        fun productRefund(priceInCents: Int, exchangeProducts: List<ExchangeProduct>, url: String)
    }
}
