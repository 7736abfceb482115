/*
 * Renders a vouchers summary panel showing the current balance colored by the use case, the
 * near-expiration amount and date, and the waiting balance. The use case and remote config come
 * from Koin. The layout is inflated in init before the child text views are looked up. showSummary
 * then fills those views from strings and voucher history passed in by the caller.
 */
package talbetra.com.napps.myvouchers.summary

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import br.com.talbetra.remoteconfig.RemoteConfig
import br.com.talbetra.ui.show
import com.shoestock.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import talbetra.com.napps.core.color
import talbetra.com.napps.myvouchers.VoucherHistory
import talbetra.com.napps.myvouchers.VoucherSummaryUseCase
import talbetra.com.napps.myvouchers.toCurrency
import talbetra.com.napps.myvouchers.toFormattedDate

class VouchersSummaryView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs), KoinComponent {

    /**
     * Resolved lazily from Koin on first access.
     */
    private val useCase: VoucherSummaryUseCase by inject()

    /**
     * Supplies the day window passed to getNearExpirationVoucher.
     */
    private val remoteConfig: RemoteConfig by inject()

    init {
        // Inflated into this view itself, so the views below are its children.
        inflate(context, R.layout.layout_vouchers_summary, this)
    }

    /**
     * Kotlin runs init and property initializers in declaration order, so inflate has already
     * added these children; declaring these fields above init would make findViewById return null
     * and fail the non-null TextView type.
     */
    private val voucher_summary_balance_value_textView: TextView =
        findViewById(R.id.voucher_summary_balance_value_textView)
    private val voucher_summary_near_expiration_value_textView: TextView =
        findViewById(R.id.voucher_summary_near_expiration_value_textView)
    private val voucher_summary_near_expiration_date_textView: TextView =
        findViewById(R.id.voucher_summary_near_expiration_date_textView)
    private val voucher_summary_near_expiration_date_title_textView: TextView =
        findViewById(R.id.voucher_summary_near_expiration_date_title_textView)
    private val voucher_summary_waiting_balance_value_textView: TextView =
        findViewById(R.id.voucher_summary_waiting_balance_value_textView)

    /**
     * balance and waitingBalance must parse as integers, or toInt throws NumberFormatException;
     * balance is also parsed as Long for the color lookup.
     */
    fun showSummary(balance: String, vouchers: List<VoucherHistory>, waitingBalance: String) {
        voucher_summary_balance_value_textView.text = balance.toInt().toCurrency()
        voucher_summary_balance_value_textView.setTextColor(
            context.color(useCase.getColorByBalance(balance.toLong()))
        )
        // also returns its non-null receiver, so the run branch executes only when no
        // near-expiration voucher is returned.
        useCase.getNearExpirationVoucher(vouchers, remoteConfig.voucherNearExpirationInDays())?.also { voucherHistorySummary ->
            voucher_summary_near_expiration_value_textView.text = vouchers.map { it.voucherValue }.sum().toCurrency()
            voucher_summary_near_expiration_date_textView.text =
                voucherHistorySummary.voucherExpirationDate.toFormattedDate()
            voucher_summary_near_expiration_date_textView.show()
            voucher_summary_near_expiration_date_title_textView.show()
        } ?: run {
            voucher_summary_near_expiration_value_textView.text = 0.toCurrency()
            voucher_summary_near_expiration_value_textView.setTextColor(
                context.color(R.color.gray60Color)
            )
        }
        // Parsed like balance, so for example "2500" becomes 2500.toCurrency().
        voucher_summary_waiting_balance_value_textView.text = waitingBalance.toInt().toCurrency()
    }
}
