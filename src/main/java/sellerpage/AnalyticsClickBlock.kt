/*
 * Logs a click in category "Lista" whose label starts with wishlist_ when wishlist is true, else
 * excluir_wishlist_, followed by the product type the activity's products presenter reports for
 * productId.
 */
package sellerpage

import br.com.talbetra.analytics.AnalyticsLogger
import talbetra.com.napps.sellerpage.SellerPageActivity

class AnalyticsClickBlock(private val wishlist: Boolean, private val activity: SellerPageActivity, private val productId: String) : (AnalyticsLogger) -> Unit {
    override fun invoke(logger: AnalyticsLogger) {
        logger.ga {
            click {
                category = "Lista"
                label = (if (wishlist) "wishlist_" else "excluir_wishlist_") +
                        activity.productsPresenter.analyticsDataForProduct(productId).productType
            }
        }
    }
}
