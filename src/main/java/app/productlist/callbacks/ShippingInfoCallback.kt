/*
 * Copies the first shipping label from a result list onto the product list model, then invokes the
 * callback with the held view.
 */
package app.productlist.callbacks

import android.view.View
import br.com.talbetra.model.domain.affiliate.ShippingInformationDomain
import br.com.talbetra.uicomponents.productlist.ProductListModel

class ShippingInfoCallback(
    val productListModel: ProductListModel,
    val callback: (view: View) -> Unit,
    val view: View
) : (List<ShippingInformationDomain>) -> Unit {
    override fun invoke(shippingInformationDomain: List<ShippingInformationDomain>) {
        // An empty list or a null first label both leave an empty string, and later labels are
        // ignored. The model is set before the callback runs.
        productListModel.shippingInfo = if (shippingInformationDomain.isEmpty()) {
            ""
        } else {
            shippingInformationDomain[0].label ?: ""
        }
        callback(view)
    }
}
