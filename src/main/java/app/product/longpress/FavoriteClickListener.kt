/*
 * Handles a click on a product's favorite icon. It flips the model's favorite state, animates the
 * icon to match the new state, and then reports the model and position. The kind decides how
 * binding and callback are cast. Kind 1 expects a grid binding and a ProductListItemView, whose
 * optional onFavoriteClick is called. Kind 0 expects a grid binding and a plain function, and any
 * other kind expects a vertical binding and a plain function.
 */
package app.product.longpress

import android.view.View
import br.com.talbetra.productlist.model.ProductItemViewModel
import app.binding.ProductItemGridBinding
import app.binding.VerticalProductItemBinding

/** Toggles a product's favorite state; [kind] selects the item layout the click comes from. */
class FavoriteClickListener(
    val model: ProductItemViewModel,
    val binding: Any,
    val callback: Any,
    val position: Int,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val holder = model
                val b = binding as ProductItemGridBinding
                val gridView = callback as ProductListItemView
                val pos = position

                // The toggle must come before pulseWishIcon so the icon reads the new favorite
                // value.
                holder.changeStatusFavorite()
                b.lstGridFavorite.pulseWishIcon(holder.favorite)
                // onFavoriteClick is nullable; when it is unset, the toggle and animation still
                // happen but no one is notified.
                gridView.onFavoriteClick?.invoke(holder, pos)
            }
            0 -> {
                val holder = model
                val b = binding as ProductItemGridBinding
                // This cast checks only that the callback is a two-argument function; wrong
                // parameter types fail when it is invoked.
                val listener = callback as (ProductItemViewModel, Int) -> Unit
                val pos = position

                holder.changeStatusFavorite()
                b.lstGridFavorite.pulseWishIcon(holder.favorite)
                listener.invoke(holder, pos)
            }
            else -> {
                val holder = model
                // This branch covers every kind other than 0 and 1, such as 2 or -1, and uses the
                // vertical layout's favorite view.
                val b = binding as VerticalProductItemBinding
                val listener = callback as (ProductItemViewModel, Int) -> Unit
                val pos = position

                holder.changeStatusFavorite()
                b.favorite.pulseWishIcon(holder.favorite)
                listener.invoke(holder, pos)
            }
        }
    }
}
