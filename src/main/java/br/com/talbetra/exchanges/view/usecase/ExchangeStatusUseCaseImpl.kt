/*
 * Maps a tracking stage type to the string resource for its status label. It uses the same exact,
 * case-sensitive keys as ExchangeIconUseCaseImpl.
 */
package br.com.talbetra.exchanges.view.usecase

import br.com.talbetra.exchanges.R

class ExchangeStatusUseCaseImpl : ExchangeStatusUseCase {

    override fun execute(type: String): Int {
        when (type) {
            "SEPARATION" -> return R.string.separation
            "ACTIVE_VOUCHER" -> return R.string.active_voucher
            "OPENING_EXCHANGE_PROCESS" -> return R.string.opening_exchange_process
            "PRODUCT_RECEIVED" -> return R.string.product_received
            "REFUND_MADE_ACCOUNT" -> return R.string.account_refund
            "PRODUCT_REVIEWED" -> return R.string.product_reviewed
            "PRODUCT_SHIPPED" -> return R.string.product_shipped
            "REFUND_MADE_CARD" -> return R.string.refund_made
        }

        // Unmatched types, such as a plain REFUND_MADE, fall back to the delivered label.
        return R.string.product_delivered
    }
}
