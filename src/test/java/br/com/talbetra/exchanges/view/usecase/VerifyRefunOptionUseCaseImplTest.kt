/*
 * Checks VerifyRefunOptionUseCaseImpl, which takes a type and a refund option. REFUND_MADE gains a
 * CARD or ACCOUNT suffix for card and account refunds and stays plain for VOUCHER; other types
 * come back unchanged whatever the option.
 */
package br.com.talbetra.exchanges.view.usecase

import org.junit.Assert.assertEquals
import org.junit.Test

class VerifyRefunOptionUseCaseImplTest {

    private val verify = VerifyRefunOptionUseCaseImpl()

    @Test
    fun refundMadeIsSplitByRefundOption() {
        assertEquals("REFUND_MADE_CARD", verify.execute("REFUND_MADE", "CARD_REFUND"))
        assertEquals("REFUND_MADE_ACCOUNT", verify.execute("REFUND_MADE", "ACCOUNT_REFUND"))
        assertEquals("REFUND_MADE", verify.execute("REFUND_MADE", "VOUCHER"))
    }

    @Test
    fun otherTypesIgnoreTheRefundOption() {
        assertEquals("IN_TRANSIT", verify.execute("IN_TRANSIT", "CARD_REFUND"))
    }
}
