/*
 * Passes each DiscountState it receives straight to the presenter's view through setData, without
 * filtering.
 */
package app.dordetro

import kotlin.jvm.internal.Lambda
import productlist.dordetro.DiscountState

class SetDataAction(
        val receiver: DordeTroPresenter): Lambda<Unit>(1), (DiscountState) -> Unit {
    override fun invoke(p1: DiscountState) {
        receiver.view.setData(p1)
    }
}
