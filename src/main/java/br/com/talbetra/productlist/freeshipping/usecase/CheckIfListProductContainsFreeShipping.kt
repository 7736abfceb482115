/*
 * Contract for marking which products in a list get free shipping, emitting the resulting list
 * through a Single.
 */
package br.com.talbetra.productlist.freeshipping.usecase

import br.com.talbetra.productlist.model.ProductItemViewModel
import io.reactivex.Single

interface CheckIfListProductContainsFreeShipping {

    fun execute(items: List<ProductItemViewModel>, isOnSession: Boolean): Single<List<ProductItemViewModel>>
}
