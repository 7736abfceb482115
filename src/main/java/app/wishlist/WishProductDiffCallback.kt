/*
 * Tells the paging adapter how to diff wish products.
 */
package app.wishlist

import androidx.recyclerview.widget.DiffUtil
import br.com.talbetra.wishlist.model.WishProduct

internal class WishProductDiffCallback : DiffUtil.ItemCallback<WishProduct>() {
    override fun areContentsTheSame(oldItem: WishProduct, newItem: WishProduct): Boolean =
        oldItem == newItem

    /**
     * Items with the same sku count as one product, so DiffUtil then compares their contents with
     * equals and rebinds only if they differ.
     */
    override fun areItemsTheSame(oldItem: WishProduct, newItem: WishProduct): Boolean =
        oldItem.sku == newItem.sku
}
