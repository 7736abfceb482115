/*
 * Returns the text view from the module's current binding on each invocation, reading the binding
 * then rather than keeping the view from construction.
 */
package addtocart.buybutton.closures

import br.com.talbetra.ui.custom.customview.NStyleTextView
import kotlin.jvm.functions.Function0
import talbetra.com.napps.addtocart.buybutton.BuyButtonModule
import kotlin.jvm.internal.Lambda

internal class BuyButtonTextGetter(
  module: BuyButtonModule
) : Function0<NStyleTextView>, Lambda<NStyleTextView>(0) {
  private val module: BuyButtonModule

  init {
    this.module = module
  }

  public override fun invoke(): NStyleTextView = module.binding.textView
}
