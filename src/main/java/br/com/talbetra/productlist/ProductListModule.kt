/*
 * Wraps a product list view in a frame layout and wires its clicks and lazy loading to lambdas
 * supplied by the caller. Favorite toggles also go to an injected wish-list presenter, which
 * receives this view as its parameter. The presenter reports add or remove failures back through
 * the two error methods, which show a toast and uncheck the item at that position. Setters return
 * the module so calls can be chained.
 */
package br.com.talbetra.productlist

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import br.com.talbetra.uicomponents.productlist.ProductListModel
import br.com.talbetra.uicomponents.productlist.ProductListView
import br.com.talbetra.uicomponents.productlist.ProductViewIntent
import br.com.talbetra.wishlist.add.WishListAddContract
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class ProductListModule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent, WishListAddContract.View {

    /**
     * Resolved on first use, which is the first wish-list click, with this view passed as the
     * presenter's parameter.
     */
    private val wishListAddPresenter: WishListAddContract.Interactor by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        parametersOf(this@ProductListModule)
    }

    /**
     * Found on first access, which comes after init has inflated the layout that contains it.
     */
    private val productListView: ProductListView by lazy {
        findViewById<ProductListView>(R.id.productListView)
    }

    /**
     * Handed over as a value when addShippingInfoRequestToAdapter runs, so assign it before that
     * call. Until then it is a no-op.
     */
    var getShippingInformation: ((ProductListModel, View, (View) -> Unit) -> Unit) = {_, _, _ ->}

    /**
     * Like the shipping lambda, it must be set before addPriceLayRequestToAdapter is called.
     */
    var getPriceLazy: ((ProductListModel, View, (ProductListModel, View) -> Unit) -> Unit) = {_, _, _ ->}

    private var onProductClicked: (ProductListModel, Int) -> Unit = { _, _ -> }

    private var onWishListClicked: (sku: String, isChecked: Boolean) -> Unit = { _, _ -> }

    /**
     * Reads the callback fields at click time, so handlers set after showStaticList still apply.
     */
    private val intents = object : ProductViewIntent {
        override fun productClick(productListModel: ProductListModel, position: Int) {
            onProductClicked(productListModel, position)
        }

        override fun wishListClick(sku: String, isChecked: Boolean, position: Int) {
            // The presenter is told first and the caller's handler second. A failure later comes
            // back through an error method with this same position.
            wishListAddPresenter.favoriteSelected(sku, isChecked, position)
            onWishListClicked(sku, isChecked)
        }
    }

    init {
        View.inflate(context, R.layout.module_product_list, this)
    }

    fun showStaticList(products: List<ProductListModel>): ProductListModule = apply {
        productListView.showProducts(products, intents)
    }

    fun addOnProductClick(onClick: (ProductListModel, Int) -> Unit): ProductListModule = apply {
        onProductClicked = onClick
    }

    fun addOnWishListClick(onClick: (sku: String, isChecked: Boolean) -> Unit): ProductListModule = apply {
        onWishListClicked = onClick
    }

    fun addShippingInfoRequestToAdapter(): ProductListModule = apply {
        productListView.addShippingInfoRequestToAdapter(getShippingInformation)
    }

    fun addPriceLayRequestToAdapter(): ProductListModule = apply {
        productListView.addPriceLazyRequestToAdapter(getPriceLazy)
    }

    override fun showErrorAddFavoriteItem(position: Int) {
        Toast.makeText(context, R.string.toast_wish_list_error_add_item, Toast.LENGTH_LONG).show()
        // Reverts the checkbox the user toggled, because the wish-list change did not take effect.
        productListView.undoCheckFavorite(position)
    }

    override fun showErrorRemoveFavoriteItem(position: Int) {
        Toast.makeText(context, R.string.toast_wish_list_error_remove_item, Toast.LENGTH_LONG).show()
        productListView.undoCheckFavorite(position)
    }
}
