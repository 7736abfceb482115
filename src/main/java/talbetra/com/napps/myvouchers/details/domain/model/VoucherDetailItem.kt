/*
 * Holds a single voucher entry; id defaults to -1 and store to an empty string when omitted.
 */
package talbetra.com.napps.myvouchers.details.domain.model

import androidx.annotation.Keep

@Keep
data class VoucherDetailItem(
    val id: Int = -1,
    val type: String,
    val valueUsed: Int,
    val valueBalanced: Int,
    val createDate: String,
    val store: String = "",
    val order: String
) {
    /**
     * String constants reachable as VoucherDetailItem.CREDIT and so on, without an instance.
     */
    companion object {
        const val CREDIT = "CREDIT"
        const val BALANCE = "BALANCE"
        const val DEBIT = "DEBIT"
    }
}
