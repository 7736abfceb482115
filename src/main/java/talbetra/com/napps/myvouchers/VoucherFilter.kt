package talbetra.com.napps.myvouchers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Which vouchers the list and the summary show.
 */
class VoucherFilter {

    fun notWaitingActivationVouchers(vouchers: List<VoucherHistory>): List<VoucherHistory> =
        vouchers.filter { it.status != VoucherHistory.STATUS_WAITING_ACTIVATION }

    /**
     * Active vouchers whose expiration date falls from today up to [days] days ahead.
     */
    fun expiringVouchers(vouchers: List<VoucherHistory>, days: Int): List<VoucherHistory> {
        val today = startOfToday()
        val limit = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, days) }
        return notWaitingActivationVouchers(vouchers).filter { voucher ->
            val expiration = parseDate(voucher.voucherExpirationDate) ?: return@filter false
            !expiration.before(today.time) && !expiration.after(limit.time)
        }
    }

    private fun startOfToday() = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    companion object {
        const val DATE_PATTERN = "yyyy-MM-dd"

        /**
         * Reads the date part (first ten characters) of the API's date strings; null when unreadable.
         */
        fun parseDate(date: String) = try {
            SimpleDateFormat(DATE_PATTERN, Locale.US).parse(date.take(DATE_PATTERN.length))
        } catch (exception: ParseException) {
            null
        }
    }
}
