/*
 * Passes a product list through unchanged only when it has two or more items and each has
 * non-empty attributes; both failures share one message.
 */
package productlist.dordetro

import io.reactivex.Single
import talbetra.com.napps.pdp.dordetro.presentation.view.model.ProductDordeTroViewModel

class SkuAttributesValidator() : ProductSelectionValidator {
    override fun execute(
        items: List<ProductDordeTroViewModel>
    ): Single<List<ProductDordeTroViewModel>> {
        return when {
            // An empty or single-item list fails before any attributes are checked.
            items.size <= 1 -> {
                Single.error(Throwable("Not contains sku on attributes"))
            }

            items.any { it.attributes.isNullOrEmpty() } -> {
                Single.error(Throwable("Not contains sku on attributes"))
            }

            else -> Single.just(items)
        }
    }
}
