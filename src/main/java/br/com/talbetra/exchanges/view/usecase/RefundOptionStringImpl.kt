/*
 * Picks the string resource that says how a refund is issued. Any option besides the three listed
 * gets the generic exchange label.
 */
package br.com.talbetra.exchanges.view.usecase

import br.com.talbetra.exchanges.R

class RefundOptionStringImpl : RefundOptionStringUseCase {

    override fun execute(refundOption: String): Int {
        return when (refundOption) {
            "ACCOUNT_REFUND" -> R.string.account_refund
            "CARD_REFUND" -> R.string.label_card_exchange
            "VOUCHER" -> R.string.label_voucher_exchange
            else -> R.string.label_exchange
        }
    }
}
