/*
 * Callback that receives a SKU whose availability should be acted on; the SKU may be null.
 */
package addtocart.buybutton.closures

import talbetra.com.napps.pdp.domain.SkuDomain

public interface `SkuAvailabilityListener` {

    public fun onSkuAvailability(skuDomain: SkuDomain?)

}
