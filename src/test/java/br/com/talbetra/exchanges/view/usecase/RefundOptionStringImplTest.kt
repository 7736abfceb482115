/*
 * Checks that RefundOptionStringImpl maps each refund option code to its own string resource, with
 * an unlisted code, the empty one here, getting the generic label_exchange.
 */
package br.com.talbetra.exchanges.view.usecase

import br.com.talbetra.exchanges.R
import org.junit.Assert.assertEquals
import org.junit.Test

class RefundOptionStringImplTest {

    @Test
    fun eachRefundOptionGetsItsOwnLabel() {
        val labels = listOf("ACCOUNT_REFUND", "CARD_REFUND", "VOUCHER", "").map { RefundOptionStringImpl().execute(it) }
        assertEquals(listOf(R.string.account_refund, R.string.label_card_exchange, R.string.label_voucher_exchange, R.string.label_exchange), labels)
    }
}
