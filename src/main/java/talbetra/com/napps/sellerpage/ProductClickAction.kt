/*
 * Wraps a callback and its product model and view as a no-argument function that passes them on
 * when invoked.
 */
package talbetra.com.napps.sellerpage

import android.view.View
import br.com.talbetra.uicomponents.productlist.ProductListModel

class ProductClickAction(
    private val callback: (productListModel: ProductListModel, view: View) -> Unit,
    private val model: ProductListModel,
    private val view: View
) : () -> Unit {
    override fun invoke() {
        callback.invoke(model, view)
    }
}
