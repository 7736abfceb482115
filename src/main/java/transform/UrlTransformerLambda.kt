package transform

import app.deeplink2.openProductDetail
import br.com.talbetra.productlist.model.ProductItemViewModel
import pellenia.ProductListAdapter
import pellenia.ProductListFragment
import tracking.ProductTrackingInfo

/**
 * The product list's product click (case id of the list fragment's lambdas): the clicked product's
 * detail opens. The item view has already tracked the selection.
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
    ) {
        fragment.requireContext().openProductDetail(productCode = { listItem.code })
    }
}
