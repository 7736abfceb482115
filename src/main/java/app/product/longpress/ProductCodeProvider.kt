/*
 * Wraps a product model as a function that returns its current code.
 */
package app.product.longpress

import br.com.talbetra.productlist.model.ProductItemViewModel

class ProductCodeProvider(private val model:ProductItemViewModel) : () -> String {
    override fun invoke() = model.code
}
