/*
 * Routes a click either to selection tracking followed by opening the product, or to a favorite
 * toggle. The public constructor serves kind 0, where view is a ProductListItemView, and kind 1,
 * where view is a ProductItemVerticalView; in both, onItemClick is a one-argument function. The
 * internal constructor fixes kind 2, storing the icon as view and the vertical view in
 * onItemClick. The fields are typed Any and cast in onClick by kind, so a kind that doesn't match
 * the stored objects throws ClassCastException on click.
 */
package app.product.longpress

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.talbetra.productlist.model.ProductItemViewModel
import java.util.Date

/** Handles item clicks (tracking and opening the product) or, for [kind] 2, the favorite icon. */
class ProductItemClickListener : View.OnClickListener {
    /**
     * Any value other than 0 or 1 takes the favorite branch, which needs the internal
     * constructor's field layout.
     */
    val kind: Int
    val view: Any
    val model: ProductItemViewModel
    val position: Int
    /**
     * Holds either the selection callback or, for kind 2, the ProductItemVerticalView whose
     * onFavoriteClick is notified.
     */
    val onItemClick: Any

    constructor(
        view: ConstraintLayout,
        model: ProductItemViewModel,
        position: Int,
        onItemClick: (ProductItemViewModel) -> Unit,
        kind: Int
    ) {
        this.kind = kind
        this.view = view
        this.model = model
        this.position = position
        this.onItemClick = onItemClick
    }

    internal constructor(
        model: ProductItemViewModel,
        image: ImageView,
        gridView: ProductItemVerticalView,
        position: Int
    ) {
        kind = 2
        this.model = model
        view = image
        onItemClick = gridView
        this.position = position
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val gridView = view as ProductListItemView
                val holder = model
                val pos = position
                val callback = onItemClick as (ProductItemViewModel) -> Unit

                // The timestamp is the wall-clock time in milliseconds at the moment of the click.
                gridView.trackProductSelection(
                    holder,
                    pos,
                    gridView.analyticsInfo,
                    gridView.position,
                    gridView.onProductSelected!!,
                    gridView.origin,
                    gridView.analyticsTag,
                    Date().time
                )
                callback.invoke(holder)
            }
            1 -> {
                val gridView = view as ProductItemVerticalView
                val holder = model
                val pos = position
                val callback = onItemClick as (ProductItemViewModel) -> Unit

                // The vertical view tracks through its own method, passing an empty string when
                // listName is null.
                gridView.trackSelection(
                    holder,
                    pos,
                    gridView.source,
                    gridView.position,
                    gridView.onProductSelected!!,
                    gridView.listName.orEmpty(),
                    gridView.sourceTag,
                    Date().time
                )
                callback.invoke(holder)
            }
            else -> {
                val holder = model
                val image = view as ImageView
                val gridView = onItemClick as ProductItemVerticalView
                val pos = position

                // The toggle comes first so the animation and the callback both see the new
                // favorite state.
                holder.changeStatusFavorite()
                image.pulseWishIcon(holder.favorite)
                gridView.onFavoriteClick?.invoke(holder, pos)
            }
        }
    }
}
