/*
 * Holds one voucher's status, dates, reason, cents balance and item entries.
 */
package talbetra.com.napps.myvouchers.details.domain.model

import androidx.annotation.Keep

@Keep
data class VoucherDetail(
    val voucherStatus: String,
    val expirationDate: String,
    val createDate: String,
    val descriptionReason: String,
    val balanceInCents: Int,
    val voucherDetailsItems: List<VoucherDetailItem>,
) {
    /**
     * Returns the first item's store; first() throws NoSuchElementException when
     * voucherDetailsItems is empty.
     */
    fun voucherStoreGenerated(): String {
        return voucherDetailsItems.first().store
    }
}
