/*
 * Inflates the buy button layout for the given parent and wraps the root and its two required
 * children in a RelativeTextImageBinding. The buy button is looked up first and the loading image
 * second. If either is absent, the method throws NullPointerException naming that child's
 * resource.
 */
package addtocart.buybutton.closures

import android.view.View
import android.view.ViewGroup
import app.binding.RelativeTextImageBinding
import br.com.talbetra.banner.presentation.ui.carousel.CarouselHelper
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.shoestock.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import androidx.viewbinding.ViewBindings

internal class BuyButtonViewFactory(
  private val parent: ViewGroup
) : Function0<RelativeTextImageBinding>, Lambda<RelativeTextImageBinding>(0) {
  public override fun invoke(): RelativeTextImageBinding {
    // With attachToRoot false, the parent only supplies layout params, so the caller must add the
    // returned root itself.
    val view: View = CarouselHelper.createInflater(parent, "from(context)").inflate(R.layout.module_buy_button, parent, false)
    val layout: NStyleRelativeLayout = view as NStyleRelativeLayout
    // Id of the view being looked up, reported if it is missing
    var id: Int = R.id.buybox_buy_button
    val buyButton: NStyleTextView? = ViewBindings.findChildViewById<NStyleTextView>(view, R.id.buybox_buy_button)
    if (buyButton != null) {
      id = R.id.query_shipping_loading_image
      val loadingImage: NStyleImageView? = ViewBindings.findChildViewById<NStyleImageView>(view, R.id.query_shipping_loading_image)
      if (loadingImage != null) {
        // The root layout fills both of the binding's first two slots.
        return RelativeTextImageBinding(layout, layout, buyButton, loadingImage)
      }
    }
    // id still holds the lookup that failed; for example, it is the loading image id when only the
    // buy button was found.
    val resourceName: String = view.getResources().getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }
}
