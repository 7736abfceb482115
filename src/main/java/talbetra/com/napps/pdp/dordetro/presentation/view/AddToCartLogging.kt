/*
 * Reports an add-to-cart analytics event when invoked with a FirebaseLogger, as a function object
 * passed where a logger callback is expected.
 */
package talbetra.com.napps.pdp.dordetro.presentation.view

import br.com.talbetra.analytics.firebase.FirebaseLogger
import br.com.talbetra.analytics.firebase.model.ItemDispatch
import br.com.talbetra.core.extensions.toPrice
import com.shoestock.R
import talbetra.com.napps.pdp.dordetro.presentation.view.model.AttributesViewModel

class AddToCartLogging(
    private val module: ButtonDordeTroModule,
    private val attributes: List<AttributesViewModel>,
) : (FirebaseLogger) -> Unit {
    override fun invoke(logger: FirebaseLogger) {
        logger.dispatchRmAddToCart {
            currency = module.context.getString(R.string.currency_code)
            // Sums the same converted full prices that are sent per item below, and an empty list
            // gives 0.0.
            totalPrice = attributes.sumByDouble { entry -> entry.priceFull.toPrice() }
            items = attributes.map {
                ItemDispatch(it.code, it.name, it.priceFull.toPrice())
            }
        }
    }
}
