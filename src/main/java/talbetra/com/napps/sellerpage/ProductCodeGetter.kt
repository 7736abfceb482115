package talbetra.com.napps.sellerpage

import br.com.talbetra.uicomponents.productlist.ProductListModel

/**
 * Reads the model's code each time it is invoked, not at construction, and may return null.
 */
class ProductCodeGetter(private val model: ProductListModel) : () -> Any? {
    override fun invoke(): Any? {
        return model.code
    }
}
