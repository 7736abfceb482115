/*
 * Defines the view and presenter roles for loading products, either by query or by seller with a
 * page size. The presenter also fetches a seller's price for one product, with a completion
 * callback, and supplies analytics data per product.
 */
package br.com.talbetra.productlist

import br.com.talbetra.productlist.analytics.ProductAnalyticData
import br.com.talbetra.uicomponents.productlist.ProductListModel

interface ProductsContract {

    interface View {
        fun showProducts(products: List<ProductListModel>)
        fun errorLoadingProducts()
    }

    interface Presenter {
        fun fetchProducts(query: String)
        fun fetchProducts(sellerId: Int, pageSize: Int)
        fun getProductPriceBySeller(product: ProductListModel, position: Int, callback: () -> Unit)

        fun analyticsDataForProduct(productId: String): ProductAnalyticData

        fun unBind()
    }
}
