/*
 * Returns, on each call, the root LinearLayout of the given module's binding, with no inflation.
 */
package buybox.promotion

import android.widget.LinearLayout
import talbetra.com.napps.buybox.promotion.BuyBoxPromotionModule

class RootLayoutProvider(
    private val module: BuyBoxPromotionModule
) : () -> LinearLayout {
    override fun invoke(): LinearLayout = module.binding.rootView
}
