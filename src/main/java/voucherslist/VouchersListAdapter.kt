/*
 * Callers fill the public items list directly. The adapter reads that list for both the count and
 * the binding, so after changing it a caller must notify the adapter itself before the rows
 * refresh.
 */
package voucherslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.shoestock.R
import talbetra.com.napps.myvouchers.VoucherHistory
import talbetra.com.napps.myvouchers.toCurrency
import talbetra.com.napps.myvouchers.toFormattedDate

/**
 * Rows of the voucher list; a tap on a row hands its voucher to [onVoucherClick].
 */
class VouchersListAdapter(
    private val onVoucherClick: (VoucherHistory) -> Unit
) : RecyclerView.Adapter<VouchersListAdapter.VoucherViewHolder>() {

    val items: MutableList<VoucherHistory> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VoucherViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_voucher_list, parent, false)
    )

    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        val voucher = items[position]
        holder.value.text = voucher.voucherValue.toCurrency()
        holder.reason.text = voucher.reason
        // Formats the expiration date and places it into the label resource.
        holder.expiration.text = holder.itemView.context.getString(
            R.string.label_voucher_expiration_date, voucher.voucherExpirationDate.toFormattedDate()
        )
        // A fresh listener on every bind captures this row's voucher, so a recycled view never
        // reports the voucher it showed before.
        holder.itemView.setOnClickListener { onVoucherClick(voucher) }
    }

    override fun getItemCount() = items.size

    /**
     * Looks the three text views up once per created view, not once per bind.
     */
    class VoucherViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val value: TextView = view.findViewById(R.id.voucher_item_value_textView)
        val reason: TextView = view.findViewById(R.id.voucher_item_reason_textView)
        val expiration: TextView = view.findViewById(R.id.voucher_item_expiration_textView)
    }
}
