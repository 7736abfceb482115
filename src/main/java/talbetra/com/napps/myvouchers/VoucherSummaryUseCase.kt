package talbetra.com.napps.myvouchers

import com.shoestock.R

class VoucherSummaryUseCase(private val voucherFilter: VoucherFilter) {

    /**
     * A positive balance shows in green; zero or less in gray.
     */
    fun getColorByBalance(balance: Long): Int =
        if (balance > 0) R.color.color_success else R.color.gray60Color

    /**
     * The voucher that expires first among those within [days] days, or null when none does.
     */
    fun getNearExpirationVoucher(vouchers: List<VoucherHistory>, days: Int): VoucherHistory? =
        voucherFilter.expiringVouchers(vouchers, days)
            .minByOrNull { VoucherFilter.parseDate(it.voucherExpirationDate)?.time ?: Long.MAX_VALUE }
}
