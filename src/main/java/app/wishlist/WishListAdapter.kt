/*
 * Pages wish-list products into a RecyclerView, choosing each row's type from a set of selected
 * products. Unselected products become WishlistItemView rows bound with their position and the
 * three caller actions. Selected products get the inflated empty layout, which onBindViewHolder
 * leaves unbound. Listeners are attached and dropped as rows enter and leave the window.
 */
package app.wishlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.wishlist.model.WishListViewModel
import br.com.talbetra.wishlist.model.WishProduct
import br.com.talbetra.wishlist.ui.WishlistItemView
import br.com.talbetra.wishlist.ui.model.WishProductAttributeSelected
import com.shoestock.R

internal class WishListAdapter(
    private val tapAction: (item: WishProduct?) -> Unit,
    private val removeAction: (item: WishProduct?) -> Unit,
    private val sendToCartAction: (WishProductAttributeSelected) -> Unit
) : PagingDataAdapter<WishProduct, RecyclerView.ViewHolder>(WishProductDiffCallback()) {

    /**
     * Read on every view-type lookup, so a change shows only when RecyclerView asks for the row's
     * type again, for example after the item is notified as changed.
     */
    val selectedProducts: MutableSet<WishProduct> = mutableSetOf()

    override fun getItemViewType(position: Int): Int {
        // A null placeholder gives a null sku, so it is typed as selected only if some selected
        // product also has a null sku.
        val product = getItem(position)
        // Products are matched by sku, not by full equality
        return if (selectedProducts.firstOrNull { it.sku == product?.sku } != null) {
            VIEW_TYPE_SELECTED_PRODUCT
        } else {
            VIEW_TYPE_PRODUCT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductViewHolder) {
            // Rows whose item is still a null placeholder are not bound.
            getItem(position)?.let {
                val item = WishListViewModel(
                    it,
                    position,
                    tapAction,
                    removeAction,
                    sendToCartAction
                )
                (holder.itemView as WishlistItemView).bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every type other than VIEW_TYPE_PRODUCT, including the selected type, gets the empty
        // layout.
        return if (viewType == VIEW_TYPE_PRODUCT) {
            ProductViewHolder(WishlistItemView(parent.context))
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.wishlist_empty_item, parent, false)
            EmptyViewHolder(view)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ProductViewHolder) {
            (holder.itemView as WishlistItemView).bindListeners()
        }
    }

    /**
     * Detaching undoes the bindListeners call made on attach, so a row scrolled back into view
     * gets its listeners again when it is next attached.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ProductViewHolder) {
            (holder.itemView as WishlistItemView).unbind()
        }
    }

    companion object {
        private const val VIEW_TYPE_SELECTED_PRODUCT = 1
        private const val VIEW_TYPE_PRODUCT = 2
    }

    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
