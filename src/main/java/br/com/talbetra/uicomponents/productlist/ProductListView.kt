/*
 * A FrameLayout that inflates a vertical RecyclerView, adds a divider and owns one
 * ProductListAdapter that starts with an empty list. Hosts pass the price and shipping loaders
 * through the addâ€¦ToAdapter methods. They then call showProducts, which stores the click intent
 * and replaces the data. undoCheckFavorite forwards to the adapter to revert one row's favorite
 * state.
 */
package br.com.talbetra.uicomponents.productlist

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.uicomponents.R

class ProductListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val recyclerView by lazy {
        findViewById<RecyclerView>(R.id.recyclerView)
    }

    /**
     * The adapter is created with the view, so loaders can be attached before any products are
     * shown.
     */
    private val productListAdapter = ProductListAdapter(values = emptyList())

    init {
        // The recyclerView lookup is lazy and runs on first access, so inflating first lets it
        // find R.id.recyclerView in the new layout.
        inflate(context, R.layout.view_product_list, this)
        recyclerView.init()

        /*
            Add Divider in recyclerview
         */
        val drawable = ContextCompat.getDrawable(context, R.drawable.recyclerview_grid_divider)
        // The divider is added only when the drawable resolves. If it is null, the list shows no
        // divider.
        drawable?.let {
            recyclerView.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL).apply {
                setDrawable(drawable)
            })
        }
    }

    private fun RecyclerView.init() {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false).apply {
            isItemPrefetchEnabled = true
        }
        adapter = productListAdapter
        // Inside this extension, recyclerView names the property, which is the same view as the
        // receiver.
        recyclerView.setHasFixedSize(true)
    }

    fun addPriceLazyRequestToAdapter(getPriceLazy: (
        product: ProductListModel,
        productView: View,
        onPriceUpdated: (product: ProductListModel, productView: View) -> Unit
    ) -> Unit) {
        productListAdapter.getPriceLazy = getPriceLazy
    }

    fun addShippingInfoRequestToAdapter(getShippingInformation: (
        product: ProductListModel,
        productView: View,
        onShippingLabelUpdated: (productView: View) -> Unit
    ) -> Unit) {
        productListAdapter.getShippingInformation = getShippingInformation
    }

    fun showProducts(
        products: List<ProductListModel>,
        intent: ProductViewIntent
    ) {
        // Any previous intent is replaced. Each call also redraws all rows through addAll.
        productListAdapter.addIntent(intent)
        productListAdapter.addAll(products)
    }

    fun undoCheckFavorite(position: Int) {
        productListAdapter.undoFavorite(position)
    }
}
