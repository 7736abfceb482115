/*
 * View contract the presenter reports to. It receives attribute lists to show, add-to-cart
 * outcomes and discount states, some of them forwarded by the action wrappers.
 */
package app.dordetro

import talbetra.com.napps.core.BaseContract
import talbetra.com.napps.pdp.dordetro.presentation.view.model.AttributesViewModel
import productlist.dordetro.AddToCartResult
import productlist.dordetro.DiscountState

interface DordeTroButtonView : BaseContract.BaseView {

    fun showAttributes(attributes: MutableList<AttributesViewModel>)

    fun showStatus(addToCartResult: AddToCartResult)

    fun setData(data: DiscountState)
}
