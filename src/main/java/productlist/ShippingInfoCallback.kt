/*
 * When shipping information arrives, the first result's label and free-shipping flag are copied
 * onto the item, or both are cleared if the list is empty; the view is then told the item was long
 * pressed.
 */
package productlist

import br.com.talbetra.model.domain.affiliate.ShippingInformationDomain
import br.com.talbetra.productlist.model.ProductItemViewModel

internal class ShippingInfoCallback(
    private val item: ProductItemViewModel,
    private val presenter: ProductItemPresenter) : (List<ShippingInformationDomain>) -> Unit {

    override fun invoke(result: List<ShippingInformationDomain>) {

        if (result.isNotEmpty()) {
            // A null label is stored as an empty string.
            item.shippingInfo = result[0].label ?: ""
            item.freeShippingEnable = result[0].freeShipping
        } else {
            item.shippingInfo = ""
            item.freeShippingEnable = false
        }
        presenter.view.onProductLongPressed(item)
    }
}
