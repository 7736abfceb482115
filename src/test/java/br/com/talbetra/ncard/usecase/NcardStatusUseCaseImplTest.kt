/*
 * Checks the status mapping: PRE_APPROVED turns into SURPRISED only when the first argument is
 * true, and other statuses come back unchanged.
 */
package br.com.talbetra.ncard.usecase

import org.junit.Assert.assertEquals
import org.junit.Test

class NcardStatusUseCaseImplTest {

    private val status = NcardStatusUseCaseImpl()

    @Test
    fun preApprovedBecomesSurprisedOnlyForSurprisedCustomers() {
        assertEquals("SURPRISED", status.execute(true, "PRE_APPROVED"))
        assertEquals("PRE_APPROVED", status.execute(false, "PRE_APPROVED"))
    }

    @Test
    fun otherStatusesPassThrough() {
        assertEquals("APPROVED", status.execute(true, "APPROVED"))
    }
}
