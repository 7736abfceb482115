package talbetra.com.napps.sellerpage

import br.com.talbetra.uicomponents.productlist.ProductListModel

/**
 * Reads the model's code each time it is invoked, not at construction.
 */
class ProductCodeGetter(private val model: ProductListModel) : () -> String {
    override fun invoke(): String {
        return model.code
    }
}
