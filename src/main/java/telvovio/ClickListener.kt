/*
 * Dispatches a row click to the behaviour for one of four item kinds, chosen by the type code.
 * Each branch casts owner, item and extra to the types it expects, reports the selection to
 * analytics or tracking, and then passes the item onward. A wrong combination of arguments fails
 * with a ClassCastException only when the click happens.
 */
package telvovio

import android.view.View
import br.com.talbetra.productlist.model.ProductItemViewModel
import app.deeplink2.openProductDetail
import talbetra.com.napps.core.BaseAnalytics_
import talbetra.com.napps.core.CustomApplication
import offers.DailyOfferProduct
import app.product.longpress.ProductCodeProvider
import app.product.longpress.ProductItemCompactView
import app.product.longpress.ProductItemVerticalView
import app.product.longpress.ProductListItemView
import java.util.Date

// Shared click handler: type selects the item kind, and owner, item and extra are cast to match it
class ClickListener(val owner: Any, val item: Any, val i: Int, val extra: Any, val type: Int) : View.OnClickListener {
  @Suppress("UNCHECKED_CAST")
  override fun onClick(v: View) {
    when (type) {
      // Daily offer: notifies the adapter's callback with the position and current time, logs a
      // Home tap event tagged with the SKU, then opens product detail.
      0 -> {
        val onProductClick = owner as (DailyOfferProduct, Int, Long) -> Unit
        val product = item as DailyOfferProduct
        val holder = extra as TelvoVioViewHolder
        onProductClick(product, i, System.currentTimeMillis())
        val application = holder.binding.root.context.applicationContext as CustomApplication
        BaseAnalytics_.getInstance_(application).pushEvent("Home", "Tap", "Oferta_Dia_" + product.sku)
        val context = holder.binding.root.context
        context.openProductDetail(productCode = SkuProvider(product))
      }
      1 -> {
        val view = owner as ProductItemCompactView
        val data = item as ProductItemViewModel
        val onItemClick = extra as (ProductItemViewModel) -> Unit
        // actionSelectProduct must be set before the click, since the !! throws otherwise; it
        // receives the view's name, target, payment label, the item, both positions and the
        // current time.
        view.actionSelectProduct!!.invoke(
          view.productName.orEmpty(),
          view.analyticsTarget,
          view.paymentLabel.orEmpty(),
          data,
          view.position,
          i,
          Date().time
        )
        view.context.openProductDetail(productCode = ProductCodeProvider(data))
        onItemClick(data)
      }
      2 -> {
        val view = owner as ProductListItemView
        val data = item as ProductItemViewModel
        val onItemClick = extra as (ProductItemViewModel) -> Unit
        // onProductSelected must be non-null here; the selection is tracked before onItemClick
        // runs.
        view.trackProductSelection(
          data,
          i,
          view.analyticsInfo,
          view.position,
          view.onProductSelected!!,
          view.origin,
          view.analyticsTag,
          Date().time
        )
        onItemClick(data)
      }
      else -> {
        // Any type other than 0, 1 or 2 lands here and expects a ProductItemVerticalView owner.
        val view = owner as ProductItemVerticalView
        val data = item as ProductItemViewModel
        val onItemClick = extra as (ProductItemViewModel) -> Unit
        view.trackSelection(
          data,
          i,
          view.source,
          view.position,
          view.onProductSelected!!,
          view.listName.orEmpty(),
          view.sourceTag,
          Date().time
        )
        onItemClick(data)
      }
    }
  }
}
