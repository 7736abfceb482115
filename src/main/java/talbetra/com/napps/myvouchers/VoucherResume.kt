/*
 * Holds the balances in cents and the vouchers loaded so far, and builds them from a network
 * response, replacing each absent field with zero or an empty string.
 */
package talbetra.com.napps.myvouchers

import talbetra.com.napps.network.api.model.response.voucher.VoucherMainResponse
import talbetra.com.napps.network.api.model.response.voucher.VoucherResponse

/**
 * Balances (cents) and the vouchers loaded so far.
 */
data class VoucherResume(
    val balance: Int,
    val waitingBalance: Int,
    val vouchers: MutableList<VoucherHistory>
)

/**
 * Absent keys become zero balances and an empty list.
 */
fun VoucherResumeFromResponse(response: VoucherMainResponse): VoucherResume = VoucherResume(
    response.activeBalanceInCents ?: 0,
    response.waitingActivationBalanceInCents ?: 0,
    response.vouchers.orEmpty().map { it.toVoucherHistory() }.toMutableList()
)

/**
 * reason takes descriptionReason and falls back to createReason, then to empty; with
 * descriptionReason null and createReason "X", reason is "X".
 */
private fun VoucherResponse.toVoucherHistory() = VoucherHistory(
    id ?: 0L,
    code.orEmpty(),
    balanceAmountInCents ?: 0,
    expirationDate.orEmpty(),
    createdDate.orEmpty(),
    descriptionReason ?: createReason.orEmpty(),
    rmaProcess.orEmpty(),
    status.orEmpty()
)
