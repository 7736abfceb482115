/*
 * Builds the block list for one voucher by walking its movements in the order given. CREDIT and
 * DEBIT entries become Credit and Debit blocks, and any other type adds nothing. Afterwards the
 * last movement's status and balance choose the closing blocks. The three constructor values are
 * supplied by VouchersModule. today is a parameter so the expiration window can be computed
 * against a fixed date.
 */
package talbetra.com.napps.myvouchers

import com.shoestock.R
import talbetra.com.napps.network.api.model.response.voucher.VoucherDetailResponse
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Turns a voucher's movements into the blocks of the details screen: one block per credit or
 * debit, then one or two for the voucher's current status (taken from the last movement).
 *
 * @param orderLinkPattern link to an order, with the order code as its only argument.
 */
class VoucherDetailMapper(
    private val orderLinkPattern: String,
    private val nearExpirationInDays: Int,
    private val showAnotherStore: Boolean
) {

    /**
     * The input order is kept. An empty list returns an empty result, with no status block.
     */
    fun map(movements: List<VoucherDetailResponse>, today: Calendar = Calendar.getInstance()): List<VoucherDetailViewModel> {
        val models = ArrayList<VoucherDetailViewModel>()
        movements.forEach { movement ->
            val store = movement.shipping?.orderId?.storeId.orEmpty()
            // With a pattern such as "orders/%s" and code "A1", the link is "orders/A1". A missing
            // code gives "orders/".
            val orderLink = String.format(orderLinkPattern, movement.shipping?.orderId?.code.orEmpty())
            // This when has no else branch, so movements of any other type are skipped without a
            // block.
            when (movement.type) {
                TYPE_CREDIT -> models.add(
                    VoucherDetailViewModel.Credit(
                        movement.createdDate.orEmpty(),
                        movement.valueInCents ?: 0,
                        movement.descriptionReason ?: movement.createReason.orEmpty(),
                        movement.expirationDate.orEmpty(),
                        store,
                        orderLink
                    )
                )
                TYPE_DEBIT -> models.add(
                    VoucherDetailViewModel.Debit(movement.createdDate.orEmpty(), movement.valueInCents ?: 0, store, orderLink)
                )
            }
        }
        // Only the last movement decides the status, so the caller's order matters.
        val last = movements.lastOrNull() ?: return models
        val expirationDate = last.expirationDate.orEmpty()
        val balance = last.voucherBalanceInCents ?: 0
        // An unknown or null status adds no closing block.
        when (last.voucherStatus) {
            STATUS_EXPIRED -> models.add(VoucherDetailViewModel.NoValue(R.string.voucher_detail_expired, expirationDate))
            STATUS_CANCELED -> models.add(VoucherDetailViewModel.Amount(R.string.voucher_detail_canceled, last.createdDate.orEmpty(), balance))
            STATUS_WAITING_ACTIVATION -> models.add(VoucherDetailViewModel.Dated(R.string.voucher_detail_waiting_activation, last.createdDate.orEmpty()))
            STATUS_ACTIVE -> {
                // A null balance counts as 0, so it also gives the "used" block, dated by the last
                // movement's creation date.
                if (balance <= 0) {
                    models.add(VoucherDetailViewModel.NoValue(R.string.voucher_detail_used, last.createdDate.orEmpty()))
                } else {
                    models.add(VoucherDetailViewModel.Balance(R.string.voucher_detail_balance, expirationDate, balance))
                    val days = daysUntil(expirationDate, today)
                    // The window is inclusive at both ends. With nearExpirationInDays 7, expiring
                    // in 0 to 7 days gives Expiring with that count. At 8 days, at a past date
                    // (negative) or with an unreadable date (null), StoreOptions is shown instead.
                    if (days != null && days in 0..nearExpirationInDays) {
                        models.add(VoucherDetailViewModel.Expiring(R.string.voucher_detail_expiring, days, showAnotherStore))
                    } else {
                        models.add(VoucherDetailViewModel.StoreOptions(R.string.voucher_detail_store_options, showAnotherStore))
                    }
                }
            }
        }
        return models
    }

    /**
     * Whole days from today to the date; null when the date can't be read.
     */
    private fun daysUntil(date: String, today: Calendar): Int? {
        // Only the first ten characters are parsed, so any time part of the API string is ignored.
        val expiration = VoucherFilter.parseDate(date) ?: return null
        // The clone leaves the caller's Calendar untouched, and the copy is moved back to midnight
        // so it lines up with the parsed date, which is also a midnight.
        val start = (today.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Both ends are midnights, so the difference is a whole number of days. An expiration
        // three days ahead is 3 × 86,400,000 ms, giving 3. Yesterday gives -1.
        return TimeUnit.MILLISECONDS.toDays(expiration.time - start.timeInMillis).toInt()
    }

    companion object {
        const val TYPE_CREDIT = "CREDIT"
        const val TYPE_DEBIT = "DEBIT"
        const val STATUS_ACTIVE = "ACTIVE"
        const val STATUS_EXPIRED = "EXPIRED"
        const val STATUS_CANCELED = "CANCELED"
        /**
         * Shares the literal with VoucherHistory so the list filter and the details screen agree
         * on this status.
         */
        const val STATUS_WAITING_ACTIVATION = VoucherHistory.STATUS_WAITING_ACTIVATION
    }
}
