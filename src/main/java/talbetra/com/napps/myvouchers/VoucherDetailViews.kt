/*
 * One view class per VoucherDetailViewModel block. Each is a FrameLayout that inflates a fixed
 * layout. NoValue, Amount and Balance share view_voucher_detail_price, so they differ only in how
 * that layout is filled.
 */
package talbetra.com.napps.myvouchers

import android.content.Context
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.shoestock.R

/**
 * A block of the voucher details screen: inflates its layout into itself, so the screen finds the
 * block's views by id right after construction.
 */
open class VoucherDetailBlockView(context: Context, @LayoutRes layout: Int) : FrameLayout(context) {
    init {
        // Passing this as root attaches the layout's views as children of this FrameLayout.
        // Because this runs in the base class's init, the views exist before any subclass
        // initializer runs.
        inflate(context, layout, this)
    }
}

class CreditVoucherView(context: Context) : VoucherDetailBlockView(context, R.layout.view_voucher_detail_credit)

class DebitVoucherView(context: Context) : VoucherDetailBlockView(context, R.layout.view_voucher_detail_debit)

/**
 * Same layout as AmountVoucherView and BalanceVoucherView.
 */
class NoValueVoucherView(context: Context) : VoucherDetailBlockView(context, R.layout.view_voucher_detail_price)

class AmountVoucherView(context: Context) : VoucherDetailBlockView(context, R.layout.view_voucher_detail_price)

class DatedVoucherView(context: Context) : VoucherDetailBlockView(context, R.layout.view_voucher_detail_dated)

class StoreOptionsVoucherView(context: Context) : VoucherDetailBlockView(context, R.layout.view_voucher_detail_store_options)

class BalanceVoucherView(context: Context) : VoucherDetailBlockView(context, R.layout.view_voucher_detail_price)

class ExpiringVoucherView(context: Context) : VoucherDetailBlockView(context, R.layout.view_voucher_detail_expiring)
