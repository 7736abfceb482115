package orderwidget

import android.content.Context
import android.widget.LinearLayout
import com.shoestock.R
import common.CurrencyFormatter
import talbetra.com.napps.model.checkout.DepositData

/**
 * What the customer needs to pay an order by bank deposit: bank, agreement, reference, the date to
 * pay by and the amount. Built in code; onFinishInflate (called by whoever builds it) sets it up.
 */
class DepositInfoView(context: Context) : LinearLayout(context) {

    public override fun onFinishInflate() {
        orientation = VERTICAL
        super.onFinishInflate()
    }

    /**
     * Fields the deposit lacks get no row.
     */
    fun bind(depositData: DepositData) {
        removeAllViews()
        addRow(R.string.deposit_bank, depositData.code)
        addRow(R.string.deposit_agreement, depositData.agreement)
        addRow(R.string.deposit_reference, depositData.reference)
        addRow(R.string.deposit_expiration, depositData.expirationDate)
        addRow(R.string.deposit_amount, CurrencyFormatter.format(Math.round(depositData.totalAmount * 100).toInt()))
    }

    private fun addRow(label: Int, value: String?) {
        if (!value.isNullOrEmpty()) {
            addView(OrderInfoRowView(context).also { it.bind(context.getString(label), value) })
        }
    }
}
