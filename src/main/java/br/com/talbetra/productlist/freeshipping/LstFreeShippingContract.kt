/*
 * Defines the view and presenter roles for reacting to a postal code change: the presenter
 * compares postal codes and drives the view's refresh calls.
 */
package br.com.talbetra.productlist.freeshipping

import br.com.talbetra.productlist.model.ProductItemViewModel

interface LstFreeShippingContract {

    interface View {
        fun currentPostalCode(): String
        fun updatePostalCode()
        fun reloadProductListForPostalCode()
        fun updateProductList(products: List<ProductItemViewModel>)
    }

    interface Presenter {
        fun checkIfPostalCodeChanged()
    }

}
