/*
 * Contract for turning a ProductItemViewModel into the ProductListModel used by the product list
 * UI components.
 */
package br.com.talbetra.productlist.model

import br.com.talbetra.uicomponents.productlist.ProductListModel

interface ProductModelMapper {
    fun productListModelFromProductItemViewModel(
        productItemViewModel: ProductItemViewModel
    ): ProductListModel
}
