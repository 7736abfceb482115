/*
 * Maps a tracking stage type string to its drawable resource id with exact, case-sensitive
 * matching. The REFUND_MADE_CARD and REFUND_MADE_ACCOUNT keys are the refined types that
 * VerifyRefunOptionUseCaseImpl produces.
 */
package br.com.talbetra.exchanges.view.usecase

import br.com.talbetra.exchanges.R

class ExchangeIconUseCaseImpl : ExchangeIconsUseCase {

    override fun execute(type: String): Int {
        when (type) {
            "SEPARATION" -> return R.drawable.ic_separation
            "ACTIVE_VOUCHER" -> return R.drawable.ic_active_voucher
            "OPENING_EXCHANGE_PROCESS" -> return R.drawable.ic_opening_exchange_process
            "PRODUCT_RECEIVED" -> return R.drawable.ic_product_received
            "REFUND_MADE_ACCOUNT" -> return R.drawable.ic_refund_account
            "PRODUCT_REVIEWED" -> return R.drawable.ic_product_reviewed
            "PRODUCT_SHIPPED" -> return R.drawable.ic_product_shipped
            "REFUND_MADE_CARD" -> return R.drawable.ic_refund_made
        }

        // Any type not matched above, including plain REFUND_MADE, gets the delivered icon.
        return R.drawable.ic_product_delivered
    }
}
