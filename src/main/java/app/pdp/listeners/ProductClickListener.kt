/*
 * Shared click listener for three product detail actions, chosen by what. Zero opens the
 * personalization sheet and tracks a size-selection action, one reloads the product, and any other
 * value tags the offer icon and opens the on-site offer screen.
 */
package app.pdp.listeners

import analytics.AnalyticsTracker
import android.content.Intent
import android.view.View
import br.com.talbetra.offeronsite.OnSiteTaggingTypeEnum
import talbetra.com.napps.offeronsite.OfferOnSiteActivity
import talbetra.com.napps.pdp.ProductDetailActivity

internal class ProductClickListener(
        private val activity: ProductDetailActivity,
        private val what: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (what) {
            0 -> activity.apply {
                // When there is no personalization sheet, nothing happens, not even tracking.
                if (personalizationSheet != null) {
                    personalizationSheet!!.open()
                    AnalyticsTracker.trackProductAction(this, "selecione_tamanho", departmentName)
                }
            }

            1 -> activity.apply {
                // Hides the stamps and shows the progress view before requesting the same product
                // code and seller again.
                binding.stampsContainer.visibility = View.GONE
                binding.ratingProgress.visibility = View.VISIBLE
                presenter.getProduct(productCode, sellerId)
            }

            else -> activity.apply {
                AnalyticsTracker.trackOnSiteTagging(OnSiteTaggingTypeEnum.SELECT_ICON.type)
                startActivity(Intent(this, OfferOnSiteActivity::class.java))
            }
        }
    }
}
