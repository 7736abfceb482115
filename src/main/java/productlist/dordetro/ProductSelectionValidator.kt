/*
 * Contract that validates a list of products, emitting the result as a Single.
 */
package productlist.dordetro

import io.reactivex.Single
import talbetra.com.napps.pdp.dordetro.presentation.view.model.ProductDordeTroViewModel

interface ProductSelectionValidator {
    fun execute(items: List<ProductDordeTroViewModel>): Single<List<ProductDordeTroViewModel>>
}
