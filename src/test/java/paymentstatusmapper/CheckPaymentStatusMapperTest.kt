/*
 * Tests how CheckPaymentStatusMapper turns a CheckPaymentStatusResponse into a CheckPaymentStatus.
 * Null fields and a last-request date that cannot be read become defaults, while readable values
 * are kept.
 */
package paymentstatusmapper

import org.junit.Assert.assertEquals
import org.junit.Test
import talbetra.com.napps.myorders.orderdetail.checkpayment.CheckPaymentStatus
import talbetra.com.napps.network.api.model.response.CheckPaymentStatusResponse

class CheckPaymentStatusMapperTest {

    @Test
    fun missingValuesReadAsNotAllowedWithNoTriesAndNoLastRequest() {
        // Null allowed, tries and date map to false, 0 tries, and -1L for the last request.
        val status = CheckPaymentStatusMapper.apply(CheckPaymentStatusResponse(null, null, "P-1", null))

        assertEquals(CheckPaymentStatus(false, -1L, 0), status)
    }

    @Test
    fun anUnreadableLastRequestDateReadsAsNoLastRequest() {
        // "yesterday" cannot be read as a date, so the last request is -1L, while true and 2 tries
        // are kept.
        val status = CheckPaymentStatusMapper.apply(CheckPaymentStatusResponse(true, 2, "P-1", "yesterday"))

        assertEquals(CheckPaymentStatus(true, -1L, 2), status)
    }
}
