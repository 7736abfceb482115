package transform

import br.com.talbetra.productlist.model.ProductItemViewModel
import pellenia.ProductListAdapter
import pellenia.ProductListFragment
import tracking.ProductTrackingInfo

/**
 * The product list's product click (case id of the list fragment's lambdas): called by the item
 * view's trackProductSelection, which then opens the product itself (pushRecommendationEvent), so
 * nothing is opened here. The case's click tracking is in CallbackAdapter, which is not built.
 */
class UrlTransformerLambda(val fragment: ProductListFragment, val id: Int) : ProductListAdapter.ProductClickListener {
    override fun onProductClick(
        searchOption: String?,
        trackingInfo: ProductTrackingInfo?,
        searchTerm: String?,
        listItem: ProductItemViewModel,
        clickAction: Int,
        variant: Int,
        flag: Long
    ) = Unit
}
