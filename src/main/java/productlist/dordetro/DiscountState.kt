/*
 * Sealed discount states: integer amounts with a label resource defaulting to
 * buy_together_label_discount, a wrapped Throwable, or Empty.
 */
package productlist.dordetro

import com.shoestock.R

sealed class DiscountState {
    data class Success(
        val value: Int,
        val amountProductSelected: Int,
        val valueDiscount: Int,
        val valueTotalDiscount: Int,
        val labelDiscount: Int = R.string.buy_together_label_discount
    ) : DiscountState()

    data class Error(val error: Throwable) : DiscountState()

    object Empty : DiscountState()
}
