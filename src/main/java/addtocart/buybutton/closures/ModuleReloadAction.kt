/*
 * Zero-argument action that forwards to the module's onSecondaryClick, which is read from the
 * module each time it runs.
 */
package addtocart.buybutton.closures

import kotlin.jvm.functions.Function0
import talbetra.com.napps.addtocart.buybutton.BuyButtonModule
import kotlin.jvm.internal.Lambda

internal class ModuleReloadAction(
  private val module: BuyButtonModule
) : Function0<Unit>, Lambda<Unit>(0) {
  override fun invoke() {
    module.onSecondaryClick.invoke()
  }
}
