/*
 * Records analytics for a product click, then opens it through onItemClick; onProductSelected must
 * be set, or the !! throws.
 */
package app.product.longpress

import android.view.View
import br.com.talbetra.productlist.model.ProductItemViewModel

class ProductAnalyticsClickListener(
    val holder: ProductListItemView,
    val model: ProductItemViewModel,
    val position: Int,
    val onItemClick: Function1<ProductItemViewModel, Unit>
) : View.OnClickListener {

    override fun onClick(view: View) {
        holder.trackProductSelection(
            model,
            position,
            holder.analyticsInfo,
            holder.position,
            holder.onProductSelected!!,
            holder.origin,
            holder.analyticsTag,
            System.currentTimeMillis()
        )
        // Runs after tracking, so a tracking exception stops the item from opening.
        onItemClick.invoke(model)
    }
}
