/*
 * Dialog callback that records a go-to-cart analytics event and then runs the module's onClick
 * action.
 */
package addtocart.buybutton.closures

import analytics.AnalyticsTracker
import android.content.Context
import android.content.DialogInterface
import com.shoestock.R
import talbetra.com.napps.addtocart.buybutton.BuyButtonModule
import kotlin.jvm.internal.Lambda

internal class GoToCartDialogHandler(
  private val module: BuyButtonModule
) : (DialogInterface) -> Unit, Lambda<Unit>(1) {
  override fun invoke(parameter0: DialogInterface) {
    val context: Context? = module.context
    // When there is no context, tracking is skipped but onClick still runs.
    if (context != null) {
      AnalyticsTracker.track(context, context.getString(R.string.go_to_cart))
    }
    module.onClick.invoke()
  }
}
