package talbetra.com.napps.myvouchers

import java.io.Serializable

/**
 * One voucher of the customer's list; passed to the details screen as the "VOUCHER_DETAIL" extra.
 * Amounts are integer cents.
 */
data class VoucherHistory(
    val id: Long,
    val code: String,
    val voucherValue: Int,
    val voucherExpirationDate: String,
    val createdDate: String,
    val reason: String,
    val rmaNumber: String,
    val status: String
) : Serializable {

    companion object {
        const val STATUS_WAITING_ACTIVATION = "WAITING_ACTIVATION"
    }
}
