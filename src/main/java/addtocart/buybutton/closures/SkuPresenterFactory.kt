/*
 * Creates a new SkuAvailabilityPresenter on each call, passing the module as its view, so the
 * module must be a BuyButtonMvpView.
 */
package addtocart.buybutton.closures

import kotlin.jvm.functions.Function0
import talbetra.com.napps.addtocart.buybutton.BuyButtonModule
import kotlin.jvm.internal.Lambda

internal class SkuPresenterFactory(
  module: BuyButtonModule
) : Function0<SkuAvailabilityPresenter>, Lambda<SkuAvailabilityPresenter>(0) {
  private val module: BuyButtonModule

  init {
    this.module = module
  }

  public override fun invoke(): SkuAvailabilityPresenter = SkuAvailabilityPresenter(module)
}
