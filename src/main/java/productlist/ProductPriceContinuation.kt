/*
 * Fetches a product's price only when the model has none yet, then hands the model to the callback
 * on the presenter's main dispatcher.
 */
package productlist

import br.com.talbetra.productlist.model.ProductItemViewModel
import kotlinx.coroutines.withContext

internal suspend fun getProductPrice(presenter: ProductItemPresenter, model: ProductItemViewModel, sellerId: Int, callback: (ProductItemViewModel) -> Unit) {
    if (!model.hasProductPrice()) {
        model.let { domainModel ->
            val code = domainModel.code

            // A seller id of 0 asks for the price without a seller
            when (sellerId) {
                0 -> presenter.productPriceUseCase(code)
                else -> presenter.productPriceBySellerUseCase(code, sellerId)
            }
        }?.let { model.addProductPrice(it) }
    }

    // This also runs when no price was fetched or the use case returned null, so the callback
    // still receives the model.
    withContext(presenter.dispatcherMain) {
        callback(model)
    }
}
