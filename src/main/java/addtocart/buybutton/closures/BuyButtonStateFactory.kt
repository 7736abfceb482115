/*
 * Builds the buy box state object for the module's container, choosing the state class from the
 * module's button type.
 */
package addtocart.buybutton.closures

import app.buybox.BuyBoxStateAlt
import app.buybox.BuyBoxStateDefault
import app.buybox.NoOpStyleHolder
import app.buybox.StyleVariant
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout
import java.util.Objects
import kotlin.jvm.functions.Function0
import talbetra.com.napps.addtocart.buybutton.BuyButtonModule
import kotlin.jvm.internal.Lambda

internal class BuyButtonStateFactory(
  private val module: BuyButtonModule
) : Function0<Any>, Lambda<Any>(0) {
  override fun invoke(): Any {
    val styleHolder: NoOpStyleHolder = module.styleFactory
    val buttonType: StyleVariant = module.buttonType
    val container: NStyleRelativeLayout = module.containerButton
    // Throws NullPointerException when the module has no style factory, even though the holder is
    // not otherwise used.
    Objects.requireNonNull(styleHolder)
    // Each variant maps to one state class wrapping the same container; for example,
    // AlternateVariant yields BuyBoxStateAlt(container).
    return when (buttonType) {
      is StyleVariant.DefaultVariant -> BuyBoxStateDefault(container)
      is StyleVariant.AlternateVariant -> BuyBoxStateAlt(container)
    }
  }
}
