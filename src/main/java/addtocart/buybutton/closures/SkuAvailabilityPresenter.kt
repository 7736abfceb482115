/*
 * Routes a SKU's available flag to the matching view method, showing either the available or the
 * unavailable state.
 */
package addtocart.buybutton.closures

import talbetra.com.napps.pdp.domain.SkuDomain

public class SkuAvailabilityPresenter(
  mView: BuyButtonMvpView
) : SkuAvailabilityListener {
  private val view: BuyButtonMvpView

  init {
    view = mView
  }

  public override fun onSkuAvailability(sku: SkuDomain?) {
    // A null SKU calls neither view method, leaving the view as it was.
    if (sku != null) {
      if (sku.available) {
        view.showAvailable()
      } else {
        view.showUnavailable()
      }
    }
  }
}
